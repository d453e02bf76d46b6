package com.android.businesslibrary.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token of a Weibo sign-in in the preferences file that
 * com.android.baselibrary.thirdpart.AccessTokenKeeper reads (keys uid, access_token, expires_in).
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "weibo_access_token";

    public static void keepAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token stores nothing and reports nothing.
        if (context == null || token == null) {
            return;
        }
        // The file name and the three keys must match what the baselibrary reader opens.
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        // Stored with putLong, so the reader must use getLong. Reading it as another type throws
        // ClassCastException.
        editor.putLong("expires_in", token.getExpiresTime());
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
