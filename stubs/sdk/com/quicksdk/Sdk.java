/*
 * Stand-in for the channel's login-and-payment SDK, which no registry here serves. Plain and in
 * process: it keeps the notifiers it is given and answers through them.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk instance = new Sdk();
    /** Each call received, in order; the activity last handed in. */
    public final List<String> calls = new ArrayList<>();
    public Activity activity;
    public String productCode;
    public String productKey;

    public static Sdk getInstance() {
        return instance;
    }

    private void record(String call, Activity activity) {
        calls.add(call);
        this.activity = activity;
    }

    /** Asks for consent: agree answers onSuccess, refuse answers onFailed. */
    public void showPrivace(Activity activity, BaseCallBack callBack) {
        record("showPrivace", activity);
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意隐私政策")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("拒绝", (dialog, which) -> callBack.onFailed())
                .show();
    }

    public void init(Activity activity, String productCode, String productKey) {
        record("init", activity);
        this.productCode = productCode;
        this.productKey = productKey;
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        record("exit", activity);
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        record("onCreate", activity);
    }

    public void onStart(Activity activity) {
        record("onStart", activity);
    }

    public void onRestart(Activity activity) {
        record("onRestart", activity);
    }

    public void onPause(Activity activity) {
        record("onPause", activity);
    }

    public void onResume(Activity activity) {
        record("onResume", activity);
    }

    public void onStop(Activity activity) {
        record("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        record("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity);
    }
}
