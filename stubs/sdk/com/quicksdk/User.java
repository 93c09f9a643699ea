/*
 * Stand-in for the channel's login-and-payment SDK, which no registry here serves. Plain and in
 * process: it keeps the notifiers it is given and answers through them.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User instance = new User();
    private UserInfo account;
    public GameRoleInfo roleInfo;
    public boolean roleFlag;

    public static User getInstance() {
        return instance;
    }

    /** The account the next login signs in; only a test hands one over. */
    public void setAccount(String uid, String token) {
        account = uid == null ? null : new UserInfo(uid, token);
    }

    /** Signs in the account handed over, else answers as if the user closed the login screen. */
    public void login(Activity activity) {
        // No login screen opens, unlike QuickSDK's login, and the notifier is answered at once.
        if (account != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        } else {
            QuickSDK.getInstance().loginNotifier.onCancel();
        }
    }

    public void logout(Activity activity) {
        account = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean roleFlag) {
        this.roleInfo = roleInfo;
        this.roleFlag = roleFlag;
    }
}
