package com.android.baselibrary.thirdpart;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Reads the Weibo access token kept in the preferences file "weibo_access_token" (keys uid,
 * access_token, expires_in).
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "weibo_access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";

    /** The kept token; its fields are empty when none was kept. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        // Without a context an empty token is returned, never null.
        if (context == null) {
            return token;
        }
        // MODE_PRIVATE: only this app can read the file.
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        token.setUid(pref.getString(KEY_UID, ""));
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        // The stored long is taken as the expiry time itself, in milliseconds since the epoch as
        // IShareHelper reads it; 0 when none was kept.
        token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
        return token;
    }

}
