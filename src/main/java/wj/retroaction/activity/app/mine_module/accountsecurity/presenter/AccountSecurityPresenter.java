/*
 * Handles third-party account binding for the account-security screen: LoginWithQQ, LoginWithWeibo
 * and LoginWithWeChat start a platform login, and mIShareListener receives the QQ and Weibo
 * results and passes the id to bindWithOther. bindWithOther sends the id and platform name to
 * AccountSecurityService and, on success, records the binding in UserStorage before telling the
 * view. Every user-facing outcome reaches AccountSecurityView as a toast or as setUserInfoSuccess.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.util.NetWorkUtils;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.AccountSecurityView;

/**
 * 安全设置
 */
public class AccountSecurityPresenter extends BasePresenter {
    AccountSecurityService mineService;//接口定义
    AccountSecurityView mMineView;
    UserStorage userStorage;

    @Inject
    public AccountSecurityPresenter(AccountSecurityService mineService , AccountSecurityView mineView , UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mMineView;
    }

    /**
     * thirdparty is final so the callback can read it; its value picks which UserStorage flag is
     * set, and the callers in this class pass "QQ" or "WEIBO".
     */
    public void bindWithOther(String openid, final String thirdparty) {

        requestDate(mineService.bindOther(openid,thirdparty), null, new BaseCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                    // Matching is exact and case-sensitive; an unrecognised name still reports
                    // success to the view but records nothing in UserStorage.
                    if(thirdparty.equals("QQ")) {
                        userStorage.bindQQ();
                    }else if(thirdparty.equals("WX")) {
                        userStorage.bindWeChat();
                    }else if(thirdparty.equals("WEIBO")) {
                        userStorage.bindWeiBo();
                    }
                    mMineView.setUserInfoSuccess("绑定成功");
            }

            @Override
            public void onFaild(BaseBean<Object> bean) {
                // Falls back to a generic message when the response is null or carries an empty
                // message.
                mMineView.showToast(bean==null || TextUtils.isEmpty(bean.getMsg())?"对不起，出错了":bean.getMsg());
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // errorMsg is not shown; connectivity is checked instead, giving one message when
                // offline and a generic one otherwise.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showToast("网络去火星了");
                }else {
                    mMineView.showToast("对不起，出错了");
                }
            }
        });
    }

    public IShareHelper.IShareListener mIShareListener = new IShareHelper.IShareListener() {
        private static final String TAG = "MainActivity mIShareListener";
        @Override
        public void onQQComplete(Object o) {
            // openID starts null, so if parsing fails at "openid" the bind still runs with null.
            // If "openid" parses but a later key is missing, the id is kept and sent, but the
            // Tencent session is not updated.
            String openID = null;
            JSONObject jo = (JSONObject)o;
            try {
                openID = jo.getString("openid");

                String accessToken = jo.getString("access_token");
                String expires = jo.getString("expires_in");
                BaseApplication.getInstance().getTencent().setOpenId(openID);
                BaseApplication.getInstance().getTencent().setAccessToken(accessToken, expires);
            } catch(JSONException e) {

            }
            bindWithOther(openID, "QQ");

        }

        @Override
        public void onQQError(UiError uiError) {
            Logger.e(TAG + " onQQError " + uiError);
        }

        @Override
        public void onQQCancel() {

        }

        @Override
        public void onWeixinCallback(BaseResp baseResp) {
            Logger.e(TAG + " onWeixinCallback " + baseResp);
        }

        @Override
        public void onWeiboAuthComplete(Bundle bundle) {
            Logger.e(TAG + " onWeiboAuthComplete " + bundle);
            // Bundle.getString returns null when "uid" is absent, and that null is passed on to
            // the bind request.
            String uid=bundle.getString("uid");
            bindWithOther(uid, "WEIBO");
        }

        @Override
        public void onWeiboAuthException(WeiboException e) {
            Logger.e(TAG + " onWeiboAuthException " + e);
            e.printStackTrace();
        }

        @Override
        public void onWeiboAuthCancel() {
            Logger.e(TAG + " onWeiboAuthCancel");
        }

        @Override
        public void onWeiboShareCallback(BaseResponse baseResponse) {
            Logger.e(TAG + " onWeiboShareCallback " + baseResponse);
        }
    };

    public void LoginWithQQ(Context context , IShareHelper mIShareHelper){

        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity)context;
        Tencent tencent = mIShareHelper.getIShareQQHelper().getTencent(activity);
        // A null Tencent from the helper is reported as QQ missing or out of date; otherwise the
        // login result goes to the helper's listener, not back to this method.
        if (tencent == null) {
            mMineView.showToast("您的当前手机没有安装QQ或者更新QQ");
        } else {
            tencent.login(activity, "get_simple_userinfo", mIShareHelper.getIShareQQHelper().getListener());
        }
    }

    public void LoginWithWeibo( IShareHelper mIShareHelper){
        // The authorization result is delivered to the helper's Weibo listener.
        SsoHandler ssoHandler = mIShareHelper.getIShareWeiboHelper().getSsoHandler();
        ssoHandler.authorize(mIShareHelper.getIShareWeiboHelper().getListener());
    }

    public void LoginWithWeChat(){

        Logger.e("**************LoginWith WeiXin*******************");
        // Proceeds only when WeChat is installed and supports the API; the request is sent on the
        // application-wide IWXAPI, and this method does not wait for a reply.
        boolean weiXinFlag = isWXAppInstalledAndSupported(BaseApplication.getInstance() , BaseApplication.getInstance().getWeChatApi());
        if( weiXinFlag) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "ishangzu_wx_login";
            BaseApplication.getInstance().getWeChatApi().sendReq(req);
        }else{
            mMineView.showToast("您的当前手机没有安装微信或者更新微信");
        }
    }

    private boolean isWXAppInstalledAndSupported(Context context , IWXAPI api) {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }
}
