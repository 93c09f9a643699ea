package com.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.game.core.ShadowGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts an activity under Robolectric, the host here, to resumed and prints its log (the
 * lifecycle stages among it) with what the script stand-in received. Not part of the test suite:
 * run it by name, as the README shows. With -Dactivity=Name it starts com.game.sdk.Name, else the
 * launcher the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String name = System.getProperty("activity", "");
        // getLaunchIntentForPackage gives null when the manifest names no launcher, and
        // getComponent below then throws a NullPointerException.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.game.sdk." + name);
        // An unknown name fails in Class.forName, and a class that is not an Activity fails in
        // asSubclass.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
        System.out.println("script received: " + ShadowGameHelper.calls);
    }
}
