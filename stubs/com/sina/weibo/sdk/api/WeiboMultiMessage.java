/* Stand-in for the Sina Weibo SDK's WeiboMultiMessage (sharing to Weibo can't be had here): one share. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
