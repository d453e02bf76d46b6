/*
 * Presenter behind the account-security screen that links and unlinks QQ, WeChat and Weibo
 * accounts. The Login methods start each platform's own authorization, and mIShareListener passes
 * the id from QQ and Weibo results to bindWithOther. bindWithOther posts the id with
 * AccountSecurityService and, on success, marks the platform as bound in UserStorage.
 * unbindWithOther posts the unlink and tells the view which platform to refresh. Both requests go
 * through BasePresenter.requestDate with a BaseCallBack, and failures reach the user as top tips
 * on AccountSecurityView.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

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
import com.android.baselibrary.util.StringUtils;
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

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.AccountSecurityView;

public class AccountSecurityPresenter extends BasePresenter {
    AccountSecurityService mineService;
    AccountSecurityView mMineView;
    UserStorage userStorage;

    @Inject
    public AccountSecurityPresenter(AccountSecurityService mineService, AccountSecurityView mineView, UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }

    //绑定QQ、微信或微博
    public void bindWithOther(final String openid, final String thirdparty) {
        // Passes null where unbindWithOther passes "DIALOG_LOADING"; requestDate decides what each
        // of these means.
        requestDate(mineService.bindOther(openid, thirdparty), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Matching is exact and case-sensitive: only "QQ", "WX" and "WEIBO" update
                // UserStorage; any other value still reports success to the view without recording
                // a binding.
                if (thirdparty.equals("QQ")){
                    userStorage.bindQQ();
                }else if (thirdparty.equals("WX")){
                    userStorage.bindWeChat();
                }else if (thirdparty.equals("WEIBO")){
                    userStorage.bindWeiBo();
                }
                mMineView.setUserInfoSuccess("绑定成功");
            }

            @Override
            public void onFaild(Object obj) {
                // Falls back to the generic error tip when the body is null or its message is
                // empty.
                BaseBean baseBean = (BaseBean) obj;
                mMineView.showTopTip(baseBean != null &&
                        !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // The tip depends on connectivity at callback time: offline gets the no-network
                // tip, otherwise the generic error tip; errorMsg itself is never shown.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    //解绑第三方账号
    public void unbindWithOther(final String thirdparty) {
        requestDate(mineService.unbindOtherService(thirdparty), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Prefers the server's message and falls back to a default success text; only then
                // does it ask the view to refresh the unbound platform.
                BaseBean baseBean = (BaseBean) obj;
                String msg = baseBean.getMsg();
                if(StringUtils.isNotEmpty(msg)){
                    mMineView.showTopTip(msg, R.mipmap.icon_tipview_success);
                }else{
                    mMineView.showTopTip("解绑成功", R.mipmap.icon_tipview_success);
                }
                mMineView.updateUI(thirdparty);
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                String msg = baseBean != null ? baseBean.getMsg() : null;
                if(StringUtils.isNotEmpty(msg)){
                    mMineView.showTopTip(msg, R.mipmap.icon_tipview_failed);
                }else{
                    mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }


    /**
     * Only the QQ and Weibo success callbacks start a binding; the WeChat, error, cancel and share
     * callbacks only log or do nothing.
     */
    public IShareHelper.IShareListener mIShareListener = new IShareHelper.IShareListener() {
        private static final String TAG = "MainActivity mIShareListener";
        @Override
        public void onQQComplete(Object o) {
            //首先获取openid，access_token，expires_in
            String openid = null;
            JSONObject jo = (JSONObject) o;
            // All three keys are read before the Tencent session is touched, so a missing key
            // leaves the session unchanged.
            try {
                openid = jo.getString("openid");
                String access_token = jo.getString("access_token");
                String expires_in = jo.getString("expires_in");
                BaseApplication.getInstance().getTencent().setOpenId(openid);
                BaseApplication.getInstance().getTencent().setAccessToken(access_token, expires_in);
            } catch (JSONException e) {
            }
            bindWithOther(openid,"QQ");
        }

        @Override
        public void onQQError(UiError uiError) {
            Logger.e(TAG+" onQQError "+uiError);
        }

        @Override
        public void onQQCancel() {

        }

        @Override
        public void onWeixinCallback(BaseResp baseResp) {
            Logger.e(TAG+" onWeixinCallback "+baseResp);
        }

        @Override
        public void onWeiboAuthComplete(Bundle values) {
            Logger.e(TAG+" onWeiboAuthComplete "+values);
            // Weibo binds with the uid from the auth bundle, tagged "WEIBO" to match the check in
            // bindWithOther.
            String uid = values.getString("uid");
            bindWithOther(uid,"WEIBO");
        }

        @Override
        public void onWeiboAuthException(WeiboException exception) {
            Logger.e(TAG+" onWeiboAuthException "+exception);
            exception.printStackTrace();
        }

        @Override
        public void onWeiboAuthCancel() {
            Logger.e(TAG+" onWeiboAuthCancel");
        }

        @Override
        public void onWeiboShareCallback(BaseResponse baseResponse) {
            Logger.e(TAG+" onWeiboShareCallback "+baseResponse);
        }
    };

    public void LoginWithQQ(Context context,IShareHelper mIShareHelper){
        // The context must be an Activity, since it is cast for both getTencent and login. A null
        // Tencent shows the warning that QQ is missing or outdated; otherwise login asks for
        // get_simple_userinfo, and the result goes to the helper's QQ listener.
        Tencent tencent = mIShareHelper.getIShareQQHelper().getTencent((Activity) context);
        if (null == tencent) {
            mMineView.showTopTip("您的当前手机没有安装QQ或者更新QQ", R.mipmap.icon_warning);
        } else {
            tencent.login((Activity) context, "get_simple_userinfo", mIShareHelper.getIShareQQHelper().getListener());
        }
    }

    public void LoginWithWeibo(IShareHelper mIShareHelper){
        // Authorization results go to the helper's Weibo listener.
        SsoHandler ssoHandler = mIShareHelper.getIShareWeiboHelper().getSsoHandler();
        ssoHandler.authorize(mIShareHelper.getIShareWeiboHelper().getListener());
    }

    public void LoginWithWeChat() {
        Logger.e("**************LoginWith WeiXin*******************");
        // The request is sent only when WeChat is installed and its API is supported; this class
        // does not bind from the reply, since onWeixinCallback only logs.
        if (isWXAppInstalledAndSupported(BaseApplication.getInstance(), BaseApplication.getInstance().getWeChatApi())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "ishangzu_wx_login"; //自定义信息,可以由开发者填写希望第三方回调时带上的东西
            BaseApplication.getInstance().getWeChatApi().sendReq(req);
        } else {
            mMineView.showTopTip("您的当前手机没有安装微信或者更新微信", R.mipmap.icon_warning);
        }
    }

    private boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    @Override
    protected BaseView getView() {
        // Gives BasePresenter the view passed to the constructor.
        return mMineView;
    }
}
