/*
 * Base game activity that gathers device state for the engine and provides no-op SDK hooks for
 * subclasses to override. onCreate initialises GameHelper, then registers a battery receiver and a
 * signal-strength listener. Their callbacks write two static fields, which the static getters
 * read, and onDestroy undoes both registrations. Manifest meta-data and the app label are read on
 * demand through PackageManager, and getBindPhone reports whether the screen has a display cutout.
 */
package com.game.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import java.util.List;

import com.game.core.AudioRecorder;
import com.game.core.GameActivity;
import com.game.core.GameHelper;

public class MyGameActivity extends GameActivity {
    /**
     * Static so that getSignalStrength and getBatteryLevel can be called without an activity
     * reference. Each holds the last value a callback delivered, or 0 before the first callback.
     */
    private static int m_signal_strength = 0;
    private static int m_battery_level;
    private MyPhoneStateListener m_myListener;
    private TelephonyManager m_tel_mgr;
    private WifiManager m_wifiManager;
    private BroadcastReceiver m_battery_receiver;

    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "===================MyGameActivity onCreate()=======start====");
        GameHelper.init(this);
        super.onCreate2(savedInstanceState);
        AudioRecorder.getInstance().setCurrentActivity(this);
        m_battery_receiver = new BatteryBroadcastReceiver();
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering instead of waiting for the next change.
        registerReceiver(m_battery_receiver, ifilter);
        m_myListener = new MyPhoneStateListener();
        m_tel_mgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        m_tel_mgr.listen(m_myListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        // Taken from the application context, so the manager is not tied to this activity
        // instance.
        m_wifiManager = (WifiManager) this.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        Log.d(TAG, "===================MyGameActivity onCreate()=======end====");

    }

    @Override
    protected void onDestroy() {
        // Releases both registrations made in onCreate before the engine teardown; without this,
        // the receiver and listener would stay attached to a destroyed activity.
        unregisterReceiver(m_battery_receiver);
        m_tel_mgr.listen(m_myListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    protected void onLoadNativeLibraries() {
        try{
            // The three libraries load before super.onLoadNativeLibraries() runs.
            System.loadLibrary("baseapi");
            System.loadLibrary("msc");
            System.loadLibrary("getuiext2");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onLoadNativeLibraries();
    }

    @Override
    public Bundle getBundle() {
        try {
            PackageManager pm = getPackageManager();
            String pkgName = getPackageName();
            // GET_META_DATA is required for metaData to be filled. The result is null if the
            // manifest declares no meta-data or if the lookup throws.
            ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getSignalStrength() {
        return m_signal_strength;
    }

    @Override
    public WifiManager getWifiManager() {
        return m_wifiManager;
    }

    public static int getBatteryLevel() {
        return m_battery_level;
    }

    @Override
    public String getApplicationName() {
        String applicationName = "";
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            String pkgName = getPackageName();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            // If the lookup throws, the empty catch keeps the initial value, so the method returns
            // "".
            applicationName = (String) pm.getApplicationLabel(info);
        } catch (Exception e) {
        }

        return applicationName;
    }

    @Override
    public String getMetaVal(String key) {

        try {
            Bundle bundle = getBundle();
            // A null bundle throws here and becomes ""; a key that is absent yields null, not "".
            return bundle.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    private class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // getGsmSignalStrength gives the raw ASU value, 0 to 31, or 99 when unknown; it is not
            // a dBm value or a bar count.
            m_signal_strength = signalStrength.getGsmSignalStrength();
        }
    }

    class BatteryBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Stores the raw "level" extra without dividing by the "scale" extra, so it is a
                // percentage only when the scale is 100. It is 0 if the extra is missing.
                m_battery_level = intent.getIntExtra("level", 0);
            }
        }
    }

    /**
     * Default hooks that do nothing or return empty values; QuickGameSdkActivity and
     * GameSdkActivity1 override the ones they use.
     */
    public String callFunc(String functionname,String functionstring,int functionint,float functionfloat,String functionlua) {
        return "";
    }


    @Override
    public void pay(String param) {

    }

    public boolean isShowAccountCenter() {
        return false;
    }

    public void showAccountCenter() {

    }

    public boolean isSwitchAccount() {
        return false;
    }

    public void switchAccount() {

    }

    @Override
    public void submitExtraData(String strExtraData) {

    }

    public void login() {

    }

    public String getChannel() {
        return "";
    }

    public String getSubChannel() {
        return "";
    }

    public void exit(){}

    public void sdkInit(){};

    public void sdkexit(){};


    public void trackingIOEvent(String eventID, String eventValue) {};

    // 判断屏幕是否存在刘海（挖孔）区域
    @Override
    public String getBindPhone() {
        // Cutout data exists only from API 28 (P). Older devices, a missing window, null insets
        // (the view is not yet attached) or an empty rectangle list all return "false". A
        // punch-hole screen reporting one bounding rectangle returns "true". The answer is
        // returned as text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            if (window != null) {
                WindowInsets insets = window.getDecorView().getRootWindowInsets();
                if (insets != null) {
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> rects = displayCutout.getBoundingRects();
                        if (rects != null && !rects.isEmpty()) {
                            return "true";
                        }
                    }
                }

            }
        }
        return "false";
    }

    @Override
    public void bindPhone(String phone, String verifyCode) {
    }
}
