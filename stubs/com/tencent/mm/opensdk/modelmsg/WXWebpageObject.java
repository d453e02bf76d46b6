/*
 * Stand-in for the WeChat OpenSDK's WXWebpageObject (sharing to WeChat can't be had here): a
 * shared web page link.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
