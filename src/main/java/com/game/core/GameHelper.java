/*
 * Keeps the activity last passed to init in a static field and declares the two static native
 * entry points that carry calls into the script. callLuaFunction only sends, while callFunc also
 * returns the script's string answer.
 */
package com.game.core;

import android.app.Activity;

/**
 * Bridge to the script, which runs inside the engine's native library.
 */
public class GameHelper {
    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    /**
     * Calls the script's global function of that name with a code and a message.
     */
    public static native void callLuaFunction(String name, int code, String msg);

    /**
     * Passes a call to the script and returns the script's answer.
     */
    public static native String callFunc(String name, String functionString, int functionInt,
                                         float functionFloat, String functionLua);
}
