/*
 * Checks that FirstInstallDetector.isFirstOccurrence answers true once per key and false on a
 * repeat, on the fresh application Robolectric gives each test.
 */
package com.game.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstInstallDetectorTest {
    @Test
    public void trueOncePerKey() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(FirstInstallDetector.isFirstOccurrence(context, FirstInstallDetector.KEY_SDK_INSTALL));
        assertFalse(FirstInstallDetector.isFirstOccurrence(context, FirstInstallDetector.KEY_SDK_INSTALL));
        // A second key still answers true after the first was used, so the record is kept per key.
        assertTrue(FirstInstallDetector.isFirstOccurrence(context, FirstInstallDetector.KEY_SDK_CREATE_WINDOWN));
    }
}
