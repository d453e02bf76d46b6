/*
 * Stand-in for the Sina Weibo SDK's SsoHandler (the Weibo app and its sign-in service can't be had
 * here): authorize keeps the listener and answers it with a failure, so nobody is ever signed in.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onFailure(new WbConnectErrorMessage("-1", "微博不可用"));
        }
    }

    /** No Weibo screen is ever opened, so no result of one comes back here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
