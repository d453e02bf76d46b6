/*
 * Stand-in for the Tencent QQ SDK's Tencent (the QQ app and its sign-in/share service can't be had
 * here). It keeps the app id, the token and openid it is given and the last share; QQ counts as
 * not installed unless a test sets qqInstalled; login and share answer the listener with an error
 * (no QQ service), so nobody is ever signed in.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** Test hook: whether the QQ app counts as installed. */
    public static boolean qqInstalled;

    private final QQToken qqToken;
    private Bundle lastShare;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ screen is ever opened, so no result of one ever comes back. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        // Reads the test flag rather than the device's installed apps, as the QQ SDK does.
        return qqInstalled;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(UiError.unavailable());
        }
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        if (listener != null) {
            listener.onError(UiError.unavailable());
        }
    }

    public Bundle getLastShare() {
        return lastShare;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
