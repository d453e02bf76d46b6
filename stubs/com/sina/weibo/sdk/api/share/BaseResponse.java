/* Stand-in for the Sina Weibo SDK's BaseResponse (sharing to Weibo can't be had here): a share answer, errCode 0 done, 1 cancelled, 2 failed. */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
