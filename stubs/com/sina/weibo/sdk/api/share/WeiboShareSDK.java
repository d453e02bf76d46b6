/*
 * Stand-in for the Sina Weibo SDK's WeiboShareSDK (the Weibo app can't be had here): the share API
 * it makes keeps the app key and the last request and hands nothing off (sendRequest answers
 * false), so nothing is ever shared.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public final class WeiboShareSDK {
    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    static final class ShareApi implements IWeiboShareAPI {
        final String appKey;
        boolean registered;
        BaseRequest lastRequest;

        ShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = true;
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            lastRequest = request;
            return false;
        }
    }
}
