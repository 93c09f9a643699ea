/*
 * Stand-in for the channel's login-and-payment SDK, which no registry here serves. Plain and in
 * process: it keeps the notifiers it is given and answers through them.
 */
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
