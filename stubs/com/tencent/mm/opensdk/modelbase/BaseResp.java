/*
 * Stand-in for the WeChat OpenSDK's BaseResp (the WeChat app and its service can't be had here):
 * the answer IWXAPI.handleIntent gives to the app's handler.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
