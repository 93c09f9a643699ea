/*
 * A game activity that relies on MyGameActivity for device and engine setup and sends Back presses
 * to a Lua exit dialog instead of closing. callFunc passes Lua requests straight through to
 * GameHelper.
 */
package com.game.sdk;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.game.core.GameHelper;

public class GameSdkActivity1 extends MyGameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSDK();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // dispatchKeyEvent sees keys before onKeyDown. Consuming the first Back press here (repeat
        // count 0) keeps it from reaching super, so onKeyDown does not handle that same press a
        // second time.
        Log.i("sygame", "dispatchKeyEvent-----" + event.getKeyCode());
        //Android设备的返回键上传
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() == 0) {
            systemExit();
            return true;
        }

        return super.dispatchKeyEvent(event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    public void onBackPressed() {
        // super.onBackPressed() runs the default Back handling before the exit dialog is
        // requested.
        super.onBackPressed();
        systemExit();
    }

    private void systemExit(){
        // Only asks Lua to show its exit dialog, passing code 0 and a label; nothing in this
        // method finishes the activity.
        GameHelper.callLuaFunction("sdkBackGamePopExitDialog", 0, "退出游戏");
    }


    @Override
    public void login() {

    }

    public String callFunc(String functionname,String functionstring,int functionint,float functionfloat,String functionlua) {
        Log.i("wang ==> Java ", "callFunc-----" + functionname);
        return GameHelper.callFunc(functionname, functionstring, functionint, functionfloat, functionlua);
    }

    @Override
    public void pay(String param) {

    }

    public void initSDK(){

    }
}
