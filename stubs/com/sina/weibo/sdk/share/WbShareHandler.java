/*
 * Stand-in for the Sina Weibo SDK's WbShareHandler (the Weibo app can't be had here): it keeps the
 * message it is asked to share; when a result is then looked for, the share has failed, as no
 * Weibo app took it.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private boolean registered;
    private WeiboMultiMessage pending;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        pending = message;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (pending == null || callback == null) {
            return;
        }
        pending = null;
        callback.onWbShareFail();
    }
}
