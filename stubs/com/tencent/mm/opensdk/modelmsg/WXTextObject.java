/* Stand-in for the WeChat OpenSDK's WXTextObject (sharing to WeChat can't be had here): shared text. */
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
