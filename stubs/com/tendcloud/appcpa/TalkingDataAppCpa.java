/*
 * Stand-in for TalkingData's ad tracking TalkingDataAppCpa (the TalkingData service can't be had
 * here): it sends nothing, keeps the app id, channel and last account it is given, and has no
 * TalkingData device id to give ("").
 */
package com.tendcloud.appcpa;

import android.content.Context;

public final class TalkingDataAppCpa {
    private static String appId;
    private static String channel;
    private static String account;

    private TalkingDataAppCpa() {
    }

    public static void init(Context context, String id, String channelId) {
        appId = id;
        channel = channelId;
    }

    public static void onRegister(String accountId) {
        account = accountId;
    }

    public static void onLogin(String accountId) {
        account = accountId;
    }

    public static String getDeviceId(Context context) {
        return "";
    }
}
