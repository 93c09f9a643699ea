/*
 * Stand-in for the channel's login-and-payment SDK, which no registry here serves. Plain and in
 * process: it keeps the notifiers it is given and answers through them.
 */
package com.quicksdk;

import android.app.Activity;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /** This channel offers no extra functions. */
    public boolean isFunctionSupported(int function) {
        return false;
    }

    /**
     * Empty body, where QuickSDK's own call runs that channel function.
     */
    public void callFunction(Activity activity, int function) {
    }
}
