/*
 * Connects one screen to the QQ and Weibo SDKs. The outer object holds the screen and the
 * listener. Its two inner helpers are non-static, so every callback they build reads the current
 * mListener and mActivity when it fires. The screen must forward its onActivityResult here, and
 * close() detaches the screen. IShareConfig must be initialized before getTencent or
 * getIWeiboShareAPI first creates an SDK object, because each reads its id only at that moment.
 */
package com.android.baselibrary.thirdpart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Joins one screen to the QQ and Weibo SDKs for sign-in and share: it hands the screen's results
 * to the SDKs and their answers to one IShareListener.
 */
public class IShareHelper {

    /** The answers of QQ, WeChat and Weibo. */
    public interface IShareListener {
        void onQQComplete(Object response);

        void onQQError(UiError uiError);

        void onQQCancel();

        void onWeixinCallback(BaseResp baseResp);

        void onWeiboShareCallback(BaseResponse baseResponse);

        void onWeiboAuthCancel();

        void onWeiboAuthException(WeiboException e);

        /**
         * Receives the Weibo sign-in result with every value as a string; expires_in is the whole
         * seconds left, never negative.
         */
        void onWeiboAuthComplete(Bundle bundle);
    }

    private Activity mActivity;
    private IShareListener mListener;
    private final IShareQQHelper mQQHelper = new IShareQQHelper();
    private final IShareWeiboHelper mWeiboHelper = new IShareWeiboHelper();

    public IShareHelper(Activity activity, IShareListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public IShareQQHelper getIShareQQHelper() {
        return mQQHelper;
    }

    public IShareWeiboHelper getIShareWeiboHelper() {
        return mWeiboHelper;
    }

    /** Hands a screen result to the SDK whose screen it comes from. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ receives every result, each time through a fresh listener; deciding whether the
        // result belongs to QQ is left to the SDK.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQHelper.getListener());
        // Null until getSsoHandler has run, so results that arrive earlier skip Weibo.
        if (mWeiboHelper.mSsoHandler != null) {
            mWeiboHelper.mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /** The screen is shown again; nothing is pending then. */
    public void resume() {
    }

    /** The screen is closing: no answer reaches it afterwards. */
    public void close() {
        // Answers that arrive after this are dropped, because each callback checks mListener when
        // it fires.
        mListener = null;
        // From here on getActivity returns null; an SsoHandler or share API made earlier keeps the
        // screen it was made with.
        mActivity = null;
    }

    public class IShareQQHelper {
        private Tencent mTencent;

        /** The QQ SDK, or null when QQ is not installed. */
        public Tencent getTencent(Context context) {
            // Created once, with the first context given; later calls reuse it.
            if (mTencent == null) {
                mTencent = Tencent.createInstance(IShareConfig.getQQAppId(), context);
            }
            // The install check runs on every call, so the same helper can return null now and the
            // SDK later.
            return mTencent.isQQInstalled(context) ? mTencent : null;
        }

        /**
         * Returns a new listener each time; it holds no state and forwards to whatever listener is
         * current.
         */
        public IUiListener getListener() {
            return new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    if (mListener != null) {
                        mListener.onQQComplete(response);
                    }
                }

                @Override
                public void onError(UiError error) {
                    if (mListener != null) {
                        mListener.onQQError(error);
                    }
                }

                @Override
                public void onCancel() {
                    if (mListener != null) {
                        mListener.onQQCancel();
                    }
                }
            };
        }
    }

    public class IShareWeiboHelper {
        private SsoHandler mSsoHandler;
        private IWeiboShareAPI mWeiboShareAPI;

        public Activity getActivity() {
            return mActivity;
        }

        public SsoHandler getSsoHandler() {
            // Made with the screen held at its first call; later calls return the same handler.
            if (mSsoHandler == null) {
                mSsoHandler = new SsoHandler(mActivity);
            }
            return mSsoHandler;
        }

        /** The sign-in answer, given as the bundle of uid, access_token and expires_in (seconds). */
        public WbAuthListener getListener() {
            return new WbAuthListener() {
                @Override
                public void onSuccess(Oauth2AccessToken token) {
                    if (mListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", token.getUid());
                        bundle.putString("access_token", token.getToken());
                        // The expiry is treated as an absolute time in milliseconds. For example,
                        // 7,200,500 ms ahead gives 7200 seconds, since integer division drops the
                        // remainder, and a time already past is clamped to 0.
                        long left = (token.getExpiresTime() - System.currentTimeMillis()) / 1000;
                        bundle.putString("expires_in", String.valueOf(Math.max(left, 0)));
                        mListener.onWeiboAuthComplete(bundle);
                    }
                }

                @Override
                public void cancel() {
                    if (mListener != null) {
                        mListener.onWeiboAuthCancel();
                    }
                }

                @Override
                public void onFailure(WbConnectErrorMessage errorMessage) {
                    if (mListener != null) {
                        // Only the error text is kept, wrapped in a WeiboException.
                        mListener.onWeiboAuthException(new WeiboException(errorMessage.getErrorMessage()));
                    }
                }
            };
        }

        /** The share API; registerApp is called when asked (true) or on first use. */
        public IWeiboShareAPI getIWeiboShareAPI(boolean register) {
            // The first call creates the API with the current screen and app key and registers it
            // whatever register is; later calls register again only when register is true.
            if (mWeiboShareAPI == null) {
                mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mActivity, IShareConfig.getWeiboAppKey());
                mWeiboShareAPI.registerApp();
            } else if (register) {
                mWeiboShareAPI.registerApp();
            }
            return mWeiboShareAPI;
        }
    }
}
