/* Stand-in for the Sina Weibo SDK's WbAuthListener (Weibo sign-in can't be had here). */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
