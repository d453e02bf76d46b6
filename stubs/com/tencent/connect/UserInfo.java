/*
 * Stand-in for the Tencent QQ SDK's UserInfo (the QQ profile service can't be had here): asking
 * for the profile answers the listener with an error.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ 不可用", "the QQ profile service can't be reached here"));
        }
    }
}
