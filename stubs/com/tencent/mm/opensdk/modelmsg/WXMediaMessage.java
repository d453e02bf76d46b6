/*
 * Stand-in for the WeChat OpenSDK's WXMediaMessage (sharing to WeChat can't be had here): holds
 * what the app shares; the thumbnail is kept as PNG bytes.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public final void setThumbImage(Bitmap bitmap) {
        thumbData = WXImageObject.toBytes(bitmap);
    }

    public interface IMediaObject {
    }
}
