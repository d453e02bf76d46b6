/* Stand-in for the Sina Weibo SDK's ImageObject (sharing to Weibo can't be had here): a shared picture as PNG bytes. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = toBytes(bitmap);
    }
}
