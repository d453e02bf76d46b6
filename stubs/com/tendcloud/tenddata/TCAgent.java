/* Stand-in for TalkingData analytics' TCAgent (the TalkingData service can't be had here): sends nothing, keeps the app id and channel. */
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {
    private static String appId;
    private static String channel;

    private TCAgent() {
    }

    public static void init(Context context, String id, String channelId) {
        appId = id;
        channel = channelId;
    }
}
