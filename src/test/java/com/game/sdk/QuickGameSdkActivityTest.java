package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.game.core.ShadowGameHelper;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.yytodp.gp.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class QuickGameSdkActivityTest {
    /**
     * Alias of the Sdk singleton's list, which outlives each test, so start clears it before
     * building the activity.
     */
    private final List<String> sdkCalls = Sdk.getInstance().calls;
    private ActivityController<QuickGameSdkActivity> controller;
    private QuickGameSdkActivity activity;

    @Before
    public void start() {
        sdkCalls.clear();
        ShadowGameHelper.reset();
        controller = Robolectric.buildActivity(QuickGameSdkActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks a button of the newest dialog, then idles the main looper so callbacks and toasts
     * posted by the click have run before the next assertion.
     */
    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startReadsChannelCodeAndAsksForConsent() {
        assertEquals(activity.getString(R.string.p_code), QuickGameSdkActivity.PCode);
        // With no consent stored, showPrivace falls between onCreate and onStart and init is not
        // yet called, so consent is asked for during creation.
        assertEquals(Arrays.asList("onCreate", "showPrivace", "onStart", "onResume"), sdkCalls);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void agreeStoresConsentAndInitsThenNextLaunchInitsAtOnce() {
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.getSharedPreferences("QuickSDKPrefs", Context.MODE_PRIVATE)
                .getBoolean("hasAgreed", false));
        assertEquals(activity.getString(R.string.quick_product_code), Sdk.getInstance().productCode);
        assertEquals(activity.getString(R.string.quick_product_key), Sdk.getInstance().productKey);

        sdkCalls.clear();
        // A second activity in the same test finds the stored consent and records init in the slot
        // where showPrivace stood.
        Robolectric.buildActivity(QuickGameSdkActivity.class).setup();
        assertEquals(Arrays.asList("onCreate", "init", "onStart", "onResume"), sdkCalls);
    }

    @Test
    public void refuseShowsToastAndInitsNothing() {
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("必须授权才能继续游戏，游戏即将退出", ShadowToast.getTextOfLatestToast());
        assertFalse(sdkCalls.contains("init"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginSendsAccountToScriptAndCancelSendsNothing() {
        activity.login();
        assertTrue(ShadowGameHelper.calls.isEmpty());
        User.getInstance().setAccount("u1", "t1");
        activity.login();
        // The first login had no account and got onCancel, so nothing was sent. This one succeeds
        // and reaches the script as sdkBackLogin with code 1 and uid and token joined by ##.
        assertEquals(Arrays.asList("sdkBackLogin(1, u1##t1)"), ShadowGameHelper.calls);
    }

    @Test
    public void logoutTellsScriptOfAccountSwitch() {
        activity.logout();
        assertEquals(Arrays.asList("sdkBackSwitchAccount(2, sdk用户切换账号)"), ShadowGameHelper.calls);
    }

    @Test
    public void submitExtraDataPassesRoleAndSkipsShortRecord() {
        // Split on #, fields 1 to 4 give server ID, server name, role ID and role name, and fields
        // 6 to 8 give level, balance and VIP level. Field 5, x, lands in none of the checked
        // fields.
        activity.submitExtraData("1#s1#S One#r9#Ann#x#30#500#2");
        GameRoleInfo role = User.getInstance().roleInfo;
        assertEquals(Arrays.asList("s1", "S One", "r9", "Ann", "30", "500", "2"), Arrays.asList(
                role.serverID, role.serverName, role.gameRoleID, role.gameRoleName,
                role.gameUserLevel, role.gameBalance, role.vipLevel));
        assertTrue(User.getInstance().roleFlag);

        activity.submitExtraData("0#s2#S Two#r1#Bob#x#1#0");
        // GameRoleInfo has no equals of its own, so this compares identity: the eight-field record
        // left the first role in place.
        assertEquals(role, User.getInstance().roleInfo);
    }

    @Test
    public void payPassesOrderAndRoleAndUnpaidReachesNotifier() {
        // Of the nineteen fields, 1 to 3 give name, description and the 6.00 amount, and 6 to 10
        // give the role. The last three give goods ID, callback URL and CP order ID.
        String record = "0#Gem#100 gems#6.00#4#5#s1#S One#r9#Ann#30#11#12#13#14#15#gem100#http://cb#o1";
        activity.pay(record);
        OrderInfo order = Payment.getInstance().orderInfo;
        assertEquals(Arrays.asList("gem100", "Gem", "100 gems", "o1", "http://cb"), Arrays.asList(
                order.goodsID, order.goodsName, order.goodsDesc, order.cpOrderID, order.callbackUrl));
        // The single field 6.00 fills both amount and price, as 6.0.
        assertEquals(6.0, order.amount, 0);
        assertEquals(6.0, order.price, 0);
        GameRoleInfo role = Payment.getInstance().roleInfo;
        assertEquals(Arrays.asList("s1", "S One", "r9", "Ann", "30"), Arrays.asList(
                role.serverID, role.serverName, role.gameRoleID, role.gameRoleName, role.gameUserLevel));
        assertTrue(ShadowLog.getLogsForTag("QuickSDKManager").stream()
                .anyMatch(log -> log.msg.equals("支付失败 - CP订单号: o1, 原因: unpaid")));

        Payment.getInstance().orderInfo = null;
        // six does not parse as a number, so pay stops before Payment is reached, and no exception
        // leaves the call.
        activity.pay(record.replace("6.00", "six"));
        assertNull(Payment.getInstance().orderInfo);
    }

    @Test
    public void sdkexitAsksAndOnlyConfirmExitsThroughSdk() {
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
            }

            public void onFailed(String code, String message) {
            }
        });
        activity.sdkexit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(sdkCalls.contains("exit"));

        activity.sdkexit();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(sdkCalls.contains("exit"));
    }

    @Test
    public void backKeyAndCallFuncGoToScript() {
        assertBackKeyAndCallFuncGoToScript(activity);
    }

    /** Jobs 8 and 9, which each activity does through its own overrides. */
    static void assertBackKeyAndCallFuncGoToScript(MyGameActivity activity) {
        ShadowGameHelper.answers.put("getVersion", "1.2");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("1.2", activity.callFunc("getVersion", "s", 1, 2f, "lua"));
        assertEquals(Arrays.asList("sdkBackGamePopExitDialog(0, 退出游戏)",
                "getVersion(s, 1, 2.0, lua)"), ShadowGameHelper.calls);
    }

    @Test
    public void lifecycleReachesSdkWithActivity() {
        sdkCalls.clear();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        shadowOf(activity).callOnActivityResult(1, 2, null);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"), sdkCalls);
        // Sdk keeps the activity of the last recorded call; onNewIntent records none, so this
        // value comes from onDestroy.
        assertEquals(activity, Sdk.getInstance().activity);
    }

    @Test
    public void deviceAndAppInfo() {
        // getBatteryLevel must give the level extra as sent, 100, not the share 100 / 200 of the
        // scale.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 100).putExtra("scale", 200));
        // An RSSI of -83 dBm is GSM ASU (-83 + 113) / 2 = 15, the value getSignalStrength must
        // give.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSignalStrength(
                SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Arrays.asList(
                        CellSignalStrengthGsmBuilder.newBuilder().setRssi(-83).build())).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, MyGameActivity.getBatteryLevel());
        assertEquals(15, MyGameActivity.getSignalStrength());
        assertEquals(activity.getString(R.string.app_name), activity.getApplicationName());
        assertEquals("false", activity.getBindPhone());
        assertEquals(activity.getString(R.string.p_code), activity.getChannel());

        assertEquals("", activity.getMetaVal("channel"));
        Bundle metaData = new Bundle();
        metaData.putString("channel", "c7");
        // The meta-data is swapped after start and the next call sees c7, so getMetaVal reads the
        // package meta-data on each call.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(
                activity.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("c7", activity.getMetaVal("channel"));
    }
}
