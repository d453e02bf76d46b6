/* Stand-in for the Sina Weibo SDK's WbShareCallback (sharing to Weibo can't be had here). */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
