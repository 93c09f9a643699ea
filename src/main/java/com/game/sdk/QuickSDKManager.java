/*
 * Wraps the QuickSDK channel library behind one shared instance bound to the current activity.
 * initSDK reads the product code and key from string resources and installs the init, login,
 * logout, switch-account, pay and exit callbacks. It then initialises the SDK, first asking for
 * privacy consent if it was never given. Login, logout, role-data and payment requests run on the
 * UI thread. Login, logout and switch results go back to Lua through GameHelper.callLuaFunction,
 * and the remaining methods forward activity lifecycle events.
 */
package com.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.game.core.GameHelper;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDKManager {
    /**
     * Kept in its own preferences file so consent survives restarts; once it is true, the privacy
     * dialog is not shown again.
     */
    private static final String KEY_AGREED = "hasAgreed";
    private static final String PREFS_NAME = "QuickSDKPrefs";
    private static final String TAG = "QuickSDKManager";
    private static QuickSDKManager instance = null;
    /**
     * Must be set through setActivity before any other method. Every method reads it, and the
     * lambdas use whatever activity is stored when they run.
     */
    private Activity mActivity;
    /**
     * Both stay "" when the resources are missing, and the SDK is then initialised with empty
     * values.
     */
    private String productID = ""; // 从字符串资源中读取
    private String productKey = ""; // 从字符串资源中读取

    /**
     * Creates the instance lazily and rechecks under the class lock, so two threads that both pass
     * the first null check do not each construct one.
     */
    public static QuickSDKManager getInstance() {
        if (instance == null) {
            synchronized (QuickSDKManager.class) {
                if (instance == null) {
                    instance = new QuickSDKManager();
                }
            }
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    // 通过名称获取字符串资源的 ID
    private int getStringResourceId(String name) {
        // getIdentifier looks up the name at run time and returns 0 when no such string exists;
        // initSDK checks for 0 before reading.
        return mActivity.getResources().getIdentifier(
                name, "string", mActivity.getPackageName());
    }

    public void initSDK() {
        // 从字符串资源中读取 product 信息,资源名称 quick_product_code 和 quick_product_key 不要改动
        try {
            int productIdResId = getStringResourceId("quick_product_code");
            int productKeyResId = getStringResourceId("quick_product_key");
            if (productIdResId != 0) {
                productID = mActivity.getString(productIdResId);
            }
            if (productKeyResId != 0) {
                productKey = mActivity.getString(productKeyResId);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to read Quick SDK config", e);
        }

        Log.i(TAG, "ProductID: " + productID);
        // Logs only whether a key is present, never the key itself: "***" when set, "" when empty.
        Log.i(TAG, "ProductKey: " + (productKey.isEmpty() ? "" : "***"));

        // 强制登录界面为竖版
        QuickSDK.getInstance().setIsLandScape(false);

        // 设置初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "SDK 初始化成功");
                // 初始化成功后显示悬浮窗
                if (Extend.getInstance().isFunctionSupported(103)) {
                    Log.i(TAG, "显示悬浮窗");
                    Extend.getInstance().callFunction(
                            mActivity,
                            103);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e(TAG, "SDK 初始化失败: " + code);
            }
        });

        // 设置登录回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "登录成功: " + userInfo.getUID());
                // 通知游戏登录成功
                String info = userInfo.getUID() + "##" + userInfo.getToken();

                Log.d(TAG, "########info######:" + userInfo.getUID());
                GameHelper.callLuaFunction(
                        "sdkBackLogin", 1, info);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "登录取消");
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e(TAG, "登录失败: " + code);
            }
        });

        // 设置登出回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "登出成功");
                // 通知游戏登出成功
                GameHelper.callLuaFunction(
                        "sdkBackSwitchAccount", 2, "sdk用户切换账号");
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e(TAG, "登出失败: " + code);
            }
        });

        // 设置账号切换回调
        QuickSDK.getInstance().setSwitchAccountNotifier(
                new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Log.i(TAG, "切换账号成功");
                        // 通知游戏切换账号成功
                        GameHelper.callLuaFunction(
                                "sdkBackSwitchAccount", 2, "sdk用户切换账号");
                    }

                    @Override
                    public void onCancel() {
                        Log.i(TAG, "切换账号取消");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.e(TAG, "切换账号失败: " + code);
                    }
                });

        // 设置支付回调
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,
                                  String extrasParams) {
                // Payment results are only logged; none of them is reported to Lua.
                Log.i(TAG, "支付成功 - SDK订单号: " + sdkOrderID + ", CP订单号: " + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.i(TAG, "支付取消 - CP订单号: " + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message,
                                 String extrasParams) {
                Log.e(TAG, "支付失败 - CP订单号: " + cpOrderID + ", 原因: " + message);
            }
        });

        // 设置退出游戏回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "退出游戏");
                // 退出游戏处理
                System.exit(0);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e(TAG, "退出失败: " + code);
            }
        });

        // 显示隐私政策
        // 判断用户是否已同意隐私政策
        final SharedPreferences prefs = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean hasAgreed = prefs.getBoolean(KEY_AGREED, false);

        // On the first launch the privacy dialog runs and init waits for the user's choice; later
        // launches initialise at once. A refusal stores nothing, so the dialog returns on the next
        // launch.
        if (!hasAgreed) {
            // 用户未同意，显示隐私政策
            Sdk.getInstance().showPrivace(mActivity, new BaseCallBack() {
                @Override
                public void onSuccess(Object... args) {
                    Log.i(TAG, "用户同意隐私协议");
                    // 用户同意后保存状态
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(KEY_AGREED, true);
                    editor.apply();
                    // 初始化 SDK
                    Sdk.getInstance().init(mActivity, productID, productKey);
                }

                @Override
                public void onFailed(Object... args) {
                    Log.w(TAG, "用户拒绝隐私协议");

                    // Switches to the UI thread, where the toast and the view calls must run.
                    mActivity.runOnUiThread(() -> {
                        Toast.makeText(
                                mActivity,
                                "必须授权才能继续游戏，游戏即将退出",
                                Toast.LENGTH_LONG).show();

                        // 关键：添加延迟确保Toast显示完成
                        mActivity.getWindow().getDecorView().postDelayed(() -> {
                            // 退出应用
                            mActivity.finish();
                            // 完全退出游戏进程
                            System.exit(0);
                        }, 1000); // 延迟1秒确保Toast显示完成
                    });
                }
            });
        } else {
            // 用户已同意，直接初始化 SDK
            Sdk.getInstance().init(mActivity, productID, productKey);
        }
    }

    public void login() {
        // Each request moves to the UI thread, so these methods may be called from any thread.
        mActivity.runOnUiThread(() -> {
            Log.d(TAG, "执行登录");
            User.getInstance().login(mActivity);
        });
    }

    public void logout() {
        mActivity.runOnUiThread(() -> {
            Log.d(TAG, "执行登出");
            User.getInstance().logout(mActivity);
        });
    }

    public void submitExtraData(String strExtraData) {
        mActivity.runOnUiThread(() -> {
            try {
                Log.d(TAG, "提交角色数据: " + strExtraData);
                // strExtraData参数是以#分隔的字符串

                String[] paramArry = strExtraData.split("#");

                String extendInfo = paramArry[0];
                String serverid = paramArry[1];
                String servername = paramArry[2];
                String roleid = paramArry[3];
                String rolename = paramArry[4];
                String gamelevel = paramArry[6];
                String gamebalance = paramArry[7];
                String viplevel = paramArry[8];

                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(serverid);
                //游戏区服名称，必传
                gameRoleInfo.setServerName(servername);
                //游戏角色名，必传
                gameRoleInfo.setGameRoleName(rolename);
                //游戏内角色id，必传
                gameRoleInfo.setGameRoleID(roleid);
                //游戏内货币余额，必传
                gameRoleInfo.setGameBalance(gamebalance);
                //游戏角色vip等级，必传
                gameRoleInfo.setVipLevel(viplevel);
                //用户当前游戏角色等级，必传
                gameRoleInfo.setGameUserLevel(gamelevel);
                //用户工会、帮派，必传
                gameRoleInfo.setPartyName("1");
                // Set to the moment of this call in whole seconds; for example, 1700000000123 ms
                // becomes "1700000000".
                gameRoleInfo.setRoleCreateTime(
                        String.valueOf(System.currentTimeMillis() / 1000));
                // Party, gender, power, profession and friend fields are fixed values rather than
                // values read from the string.
                gameRoleInfo.setPartyId("1");
                gameRoleInfo.setGameRoleGender("1");
                gameRoleInfo.setGameRolePower("1");
                gameRoleInfo.setPartyRoleId("1");
                gameRoleInfo.setPartyRoleName("1");
                gameRoleInfo.setProfessionId("1");
                gameRoleInfo.setProfession("1");
                gameRoleInfo.setFriendlist("无");

                // The third argument is true only when field 0 is exactly "1"; any other value,
                // such as "0" or "", passes false.
                User.getInstance().setGameRoleInfo(
                        mActivity, gameRoleInfo, extendInfo.equals("1"));
            } catch (Exception e) {
                Log.e(TAG, "提交角色数据失败", e);
            }
        });
    }

    public void pay(String param) {
        mActivity.runOnUiThread(() -> {
            // 参数是以#分隔的字符串，分割成数组获取参数
            try {
                Log.d(TAG, "执行支付: " + param);
                // Needs at least 19 fields, since the order id is at index 18; a shorter array
                // throws, the catch logs it and no payment starts. Trailing empty fields are
                // dropped by split and count against that. The price field feeds both amount and
                // price: "6.00" becomes 6.0 for each, with a count of 1. A price that is not a
                // number throws NumberFormatException, with the same result.
                String[] paramArry = param.split("#");
                String productId = paramArry[16];
                String productName = paramArry[1];
                String productDesc = paramArry[2];
                String price = paramArry[3];
                String servername = paramArry[7];
                String serverid = paramArry[6];
                String roleId = paramArry[8];
                String roleName = paramArry[9];
                String gameLevel = paramArry[10];
                String orderid = paramArry[18];
                String callBackUrl = paramArry[17];

                Log.d(TAG, "productId: " + productId);
                Log.d(TAG, "money: " + price);
                Log.d(TAG, "cpOrderId: " + orderid);

                //获取当前角色信息
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                //区服ID(注意，不能为null，如果不能确定或者没有，传入”1")
                gameRoleInfo.setServerID(serverid);
                //区服名称(注意，不能为null,如果不能确定或者没有，传入”1")
                gameRoleInfo.setServerName(servername);
                //角色名称(注意，不能为null,如果不能确定或者没有，传入”1")
                gameRoleInfo.setGameRoleName(roleName);
                //角色ID(注意，不能为null,如果不能确定或者没有，传入”1")
                gameRoleInfo.setGameRoleID(roleId);
                gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
                //用户等级(注意，不能为null,如果不能确定或者没有，传入”1")
                gameRoleInfo.setGameUserLevel(gameLevel);
                //VIP等级(注意，不能为null,如果不能确定或者没有，传入”1")
                gameRoleInfo.setVipLevel("1");
                //用户余额(注意，不能为null)
                gameRoleInfo.setGameBalance("0");
                //帮派名称(注意，不能为null,如果不能确定或者没有，传入”1")
                gameRoleInfo.setPartyName("1");

                OrderInfo orderInfo = new OrderInfo();
                //设置CP的支付订单号
                orderInfo.setCpOrderID(orderid);
                //设置产品名称
                orderInfo.setGoodsName(productName);
                //设置购买数量
                orderInfo.setCount(1);
                //设置支付金额
                orderInfo.setAmount(Double.parseDouble(price));
                //设置商品ID
                orderInfo.setGoodsID(productId);
                //设置商品描述
                orderInfo.setGoodsDesc(productDesc);
                //设置价格
                orderInfo.setPrice(Double.parseDouble(price));
                //设置支付额外参数
                orderInfo.setExtrasParams("");
                //设置游戏侧支付回调地址
                orderInfo.setCallbackUrl(callBackUrl);
                Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
            } catch (Exception e) {
                Log.e(TAG, "支付失败", e);
            }
        });
    }

    public void exitGame() {
        mActivity.runOnUiThread(() -> {
            // 判断当前渠道是否存在退出界面
            if (QuickSDK.getInstance().isShowExitDialog()) {
                // 存在退出界面，游戏直接调执行退出，由渠道决定是否显示退出界面
                Sdk.getInstance().exit(mActivity);
            } else {
                // 不存在退出界面，由游戏显示
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                        .setTitle("退出")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Sdk.getInstance().exit(mActivity);
                            }
                        }).setNegativeButton("取消", null);
                builder.show();
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is not passed on; the SDK receives only the activity.
        Sdk.getInstance().onCreate(mActivity);
    }

    /**
     * Each forwarder below hands the stored activity to the matching Sdk lifecycle call, so
     * setActivity must have run before the first lifecycle event.
     */
    public void onStart() {
        Sdk.getInstance().onStart(mActivity);
    }

    public void onRestart() {
        Sdk.getInstance().onRestart(mActivity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: requestCode=" + requestCode +
                ", resultCode=" + resultCode);
        Sdk.getInstance().onActivityResult(
                mActivity, requestCode, resultCode, data);
    }
}
