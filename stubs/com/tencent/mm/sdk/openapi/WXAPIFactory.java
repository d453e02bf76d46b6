/* Stand-in for the old WeChat SDK's WXAPIFactory (the WeChat app can't be had here). */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Context and checkSignature are ignored, unlike the SDK, which can check WeChat's
        // signature.
        return new StandInWXAPI(appId);
    }
}
