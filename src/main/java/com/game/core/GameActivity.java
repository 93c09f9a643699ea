/*
 * Base activity in which onCreate2 loads the native libraries before the platform's onCreate runs,
 * through the onLoadNativeLibraries hook that subclasses extend. Each subclass must supply the
 * abstract methods' device, channel, payment and account answers.
 */
package com.game.core;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Bundle;

/**
 * Base activity of the engine. Subclasses call onCreate2 in place of super.onCreate, so the native
 * libraries are loaded before the activity is created. The abstract methods are called by the
 * engine's script.
 */
public abstract class GameActivity extends Activity {
    protected static final String TAG = "GameActivity";

    protected void onCreate2(Bundle savedInstanceState) {
        onLoadNativeLibraries();
        // Runs only after the load, so native methods called during creation already find their
        // library.
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads the engine's own library, which runs the script. Subclasses load theirs first.
     */
    protected void onLoadNativeLibraries() {
        // System.loadLibrary throws UnsatisfiedLinkError when the library is missing, which stops
        // onCreate2 before super.onCreate is reached.
        System.loadLibrary("game");
    }

    public abstract Bundle getBundle();

    public abstract WifiManager getWifiManager();

    public abstract String getApplicationName();

    public abstract String getMetaVal(String key);

    public abstract void pay(String param);

    public abstract void submitExtraData(String strExtraData);

    public abstract String getBindPhone();

    public abstract void bindPhone(String phone, String verifyCode);
}
