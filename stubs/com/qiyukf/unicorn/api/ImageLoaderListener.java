/* Stand-in for the Qiyu customer-service SDK's ImageLoaderListener (the Qiyu service can't be had here). */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable error);
}
