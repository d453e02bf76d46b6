/* Stand-in for the Sina Weibo SDK's IWeiboShareAPI (the Weibo app can't be had here); see WeiboShareSDK. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Activity activity, BaseRequest request);
}
