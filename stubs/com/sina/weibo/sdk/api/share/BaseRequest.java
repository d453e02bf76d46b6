/* Stand-in for the Sina Weibo SDK's BaseRequest (sharing to Weibo can't be had here). */
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
