/*
 * Records one-time events in a private preferences file. The first query for a key answers true
 * and stores false, so every later query for that key answers false, even after the app restarts.
 */
package com.game.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstInstallDetector {
    // 存储文件名称
    private static final String PREF_NAME = "MyAppPrefs";
    // 键名
    //检测是否是第一次安装
    public static final String KEY_SDK_INSTALL = "isFirstSdkInstall";
    //检测是否是第一次创建SDK
    public static final String KEY_SDK_CREATE_WINDOWN = "isFirstCreateSDK";
    //检测是否是第一次创建登陆窗口
    public static final String KEY_SDK_SHOW_WINDOWN = "isFirstSdkShowWindow";

    /**
     * 判断是否是第一次发生某个事件
     * @param context     Android Context
     * @param key         表示事件类型的键
     * @return            true 表示第一次发生，false 表示已经发生过
     */
    public static boolean isFirstOccurrence(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A key that was never written defaults to true, and that default is what makes the first
        // call report a first occurrence.
        boolean isFirstOccurrence = sharedPreferences.getBoolean(key, true);

        if (isFirstOccurrence) {
            // 如果是第一次发生该事件，则将状态保存到 Shared Preferences
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, false);
            // apply() writes to disk asynchronously, but the in-memory value changes at once, so
            // an immediate second call already sees false.
            editor.apply();
        }

        return isFirstOccurrence;
    }
}
