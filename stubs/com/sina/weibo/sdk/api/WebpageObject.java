/* Stand-in for the Sina Weibo SDK's WebpageObject (sharing to Weibo can't be had here): a shared web page. */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
