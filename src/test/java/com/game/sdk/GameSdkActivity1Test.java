/*
 * Builds GameSdkActivity1 to resumed after clearing the SDK and script records. Checks that it
 * shares QuickGameSdkActivity's back-key and callFunc handling, while its login and pay reach
 * neither the SDK nor the script.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.core.ShadowGameHelper;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivity1Test {
    private GameSdkActivity1 activity;

    @Before
    public void start() {
        ShadowGameHelper.reset();
        Sdk.getInstance().calls.clear();
        activity = Robolectric.buildActivity(GameSdkActivity1.class).setup().get();
    }

    @Test
    public void backKeyAndCallFuncGoToScript() {
        QuickGameSdkActivityTest.assertBackKeyAndCallFuncGoToScript(activity);
    }

    @Test
    public void loginAndPayReachNoSdk() {
        // With an account set, a login that reached the SDK would have been passed on to the
        // script, so the empty lists below show it went nowhere.
        User.getInstance().setAccount("u1", "t1");
        // Payment is a shared singleton, so clearing its order first lets the null check show that
        // this pay stored none.
        Payment.getInstance().orderInfo = null;
        activity.login();
        activity.pay("0#Gem#100 gems#6.00#4#5#s1#S One#r9#Ann#30#11#12#13#14#15#gem100#http://cb#o1");
        assertTrue(Sdk.getInstance().calls.isEmpty());
        assertTrue(ShadowGameHelper.calls.isEmpty());
        assertNull(Payment.getInstance().orderInfo);
        assertEquals("", activity.getChannel());
    }
}
