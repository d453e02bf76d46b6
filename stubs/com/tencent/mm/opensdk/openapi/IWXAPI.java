/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (the WeChat app and its service can't be had here);
 * WXAPIFactory hands out StandInWXAPI.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
