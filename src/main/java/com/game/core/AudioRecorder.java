/*
 * Hands out one shared AudioRecorder, created on first request under the class lock, which only
 * holds the activity it was last given.
 */
package com.game.core;

import android.app.Activity;

/**
 * Process-wide recorder, bound to the activity that is in front.
 */
public class AudioRecorder {
    private static AudioRecorder instance;
    private Activity mActivity;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        mActivity = activity;
    }
}
