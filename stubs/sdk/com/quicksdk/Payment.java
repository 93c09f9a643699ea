/*
 * Stand-in for the channel's login-and-payment SDK, which no registry here serves. Plain and in
 * process: it keeps the notifiers it is given and answers through them.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();
    private boolean paid;
    public OrderInfo orderInfo;
    public GameRoleInfo roleInfo;

    public static Payment getInstance() {
        return instance;
    }

    /** Only a test's own call sets payments paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Keeps the order and answers unpaid unless a test has set it paid. */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        this.roleInfo = roleInfo;
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess(
                    "sdk-" + orderInfo.cpOrderID, orderInfo.cpOrderID, orderInfo.extrasParams);
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(
                    orderInfo.cpOrderID, "unpaid", orderInfo.extrasParams);
        }
    }
}
