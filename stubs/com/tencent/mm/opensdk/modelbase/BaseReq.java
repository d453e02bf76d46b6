/*
 * Stand-in for the WeChat OpenSDK's BaseReq (the WeChat app and its service can't be had here):
 * a request the app hands to IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
