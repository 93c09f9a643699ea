/*
 * Game activity for the QuickSDK channel. It reads a channel code from resources and forwards
 * lifecycle callbacks, activity results, login, logout, payment, role data and exit to the
 * QuickSDKManager singleton. Back presses open a Lua exit dialog, and callFunc passes Lua requests
 * to GameHelper.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.game.core.GameHelper;
import com.yytodp.gp.R;

public class QuickGameSdkActivity extends MyGameActivity {
    private Activity mActivity;

    /**
     * Starts as "1001" and is replaced in onCreate by the p_code string resource. getChannel and
     * getSubChannel both return it, so a read before onCreate sees the default.
     */
    public static String PCode = "1001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Log.d(TAG, "QuickGameSdkActivity onCreate");
        PCode = getResources().getString(R.string.p_code);
        Log.d(TAG, PCode);
        // setActivity must come first, because the manager's onCreate and initSDK both use the
        // stored activity and would otherwise get null.
        QuickSDKManager.getInstance().setActivity(this);
        QuickSDKManager.getInstance().onCreate(savedInstanceState);
        // Runs after the base onCreate and the SDK's own onCreate. It installs callbacks and then
        // starts the SDK, subject to the privacy check.
        QuickSDKManager.getInstance().initSDK();
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuickSDKManager.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QuickSDKManager.getInstance().onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuickSDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void login() {
        Log.d(TAG, "#### login");
        QuickSDKManager.getInstance().login();
    }

    public void logout() {
        Log.d(TAG, "#### logout");
        QuickSDKManager.getInstance().logout();
    }


    @Override
    public void sdkexit() {
        Log.d(TAG, "#### sdkexit");
        // Exit goes through the manager, which either lets the channel show its own exit screen or
        // shows a confirmation dialog.
        QuickSDKManager.getInstance().exitGame();
    }

    public void submitExtraData(String strExtraData) {
        Log.d(TAG, "submitExtraData: " + strExtraData);
        // Hands over the raw '#'-separated string; the manager splits it on the UI thread.
        QuickSDKManager.getInstance().submitExtraData(strExtraData);
    }

    @Override
    public void pay(String param) {
        Log.d(TAG, "pay: " + param);
        QuickSDKManager.getInstance().pay(param);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickSDKManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuickSDKManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuickSDKManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // Engine teardown runs first, then the SDK is told the activity is gone.
        super.onDestroy();
        QuickSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        systemExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed to the SDK after the default handling.
        QuickSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    systemExit();
                    return  true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i("sygame", "dispatchKeyEvent-----" + event.getKeyCode());
        //Android设备的返回键上传
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() == 0) {
            // The first down press is consumed here and opens the Lua exit dialog, the same
            // routing as in GameSdkActivity1.
            systemExit();
            return true;
        }

        return super.dispatchKeyEvent(event);

    }

    private void systemExit(){
        GameHelper.callLuaFunction("sdkBackGamePopExitDialog", 0, "退出游戏");
    }


    public String callFunc(String functionname,String functionstring,int functionint,float functionfloat,String functionlua) {
        Log.i("wang ==> Java ", "callFunc-----" + functionname);
        return GameHelper.callFunc(functionname, functionstring, functionint, functionfloat, functionlua);
    }

    public String getChannel() {
        return PCode;
    }

    public String getSubChannel() {
        return PCode;
    }
}
