/* Stand-in for the Sina Weibo SDK's TextObject (sharing to Weibo can't be had here): shared text. */
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
