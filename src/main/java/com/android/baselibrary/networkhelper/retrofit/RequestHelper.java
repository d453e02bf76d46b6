package com.android.baselibrary.networkhelper.retrofit;

import android.content.Context;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.UserStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * The common fields of every request: the signed-in user's uid and token (empty when signed out),
 * the app version, its channel and the platform.
 */
public class RequestHelper {

    private final Context mContext;
    private final UserStorage mUserStorage;

    public RequestHelper(Context context, UserStorage userStorage) {
        mContext = context;
        mUserStorage = userStorage;
    }

    /** A new map of the common fields; callers add their own fields to it. */
    public Map<String, String> getHttpRequestMap() {
        // A new HashMap on each call, so a caller may add or overwrite fields without affecting
        // other requests.
        Map<String, String> params = new HashMap<>();
        // A missing uid or token is sent as an empty string rather than left out, so both keys are
        // always present.
        params.put("uid", orEmpty(mUserStorage.getUid()));
        params.put("token", orEmpty(mUserStorage.getToken()));
        params.put("version", BuildConfigUtil.VERSION_NAME);
        params.put("channel", BuildConfigUtil.CHANNEL_ID);
        params.put("machineType", "ANDROID");
        return params;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
