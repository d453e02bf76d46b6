/*
 * Drives phone-number login (by captcha or password), third-party login through QQ, Weibo and
 * WeChat, and account appeal submission, and reports each outcome to a LoginView. Each login path
 * checks its input, sends a LoginService call through the inherited requestDate, and on success
 * saves the returned LoginBean's degree info under "SP_MINE_DEGREEINFO" and in UserStorage before
 * telling the view. Third-party login runs in two stages: an SDK callback in mIShareListener
 * stores the platform id in publicOpenID and fetches a nickname and avatar, then LoginWithOther
 * either logs in or passes a TripartiteBindPhoneBean to the view for phone binding. Failures show
 * a top tip, and failed logins also call loginError.
 */
package com.android.businesslibrary.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.login.bean.TripartiteBindPhoneBean;
import com.android.businesslibrary.login.net.LoginService;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance per activity scope, so the third-party state fields below last only as long as that
 * activity's component.
 */
@PerActivity
public class LoginPresenter extends BasePresenter {
    private LoginService mLoginService;

    /**
     * 用户信息存储类
     */
    private UserStorage mUserStorage;
    private LoginView mLoginView;

    /**
     * All three collaborators come from injection; the view gets every result, and the storage
     * holds the logged-in user once a login succeeds.
     */
    @Inject
    public LoginPresenter(LoginService loginService, UserStorage userStorage, LoginView loginView) {
        mLoginService = loginService;
        mUserStorage = userStorage;
        mLoginView = loginView;
    }


    /**
     * 快速登录
     *
     * @param userName
     * @param captCh
     */
    public void loginWithCaptcha(final String userName, final String captCh) {
        // Only lengths are checked: the phone number must be exactly 11 characters and the captcha
        // exactly 4, so "1380000000" (10 chars) stops here with a tip and sends no request. Null
        // arguments throw from length().
        if (userName.length() != 11) {
            mLoginView.showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
        } else if (captCh.length() != 4) {
            mLoginView.showTopTip("验证码有误", R.mipmap.icon_tipview_failed);
        } else {
            mLoginView.startLoginRequest();
            // The new Handler binds to the calling thread's Looper, so this must run on a thread
            // that has one. A delay of 0 still defers the request until after the current message,
            // so the loading state set by startLoginRequest is shown first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestDate(mLoginService.loginWithCaptcha(userName, captCh), null, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            LoginBean loginBean = (LoginBean) o;
                            // The degree info is saved before UserStorage.login and loginSuccess,
                            // so anything the view opens on success can already read it.
                            SPUtils.put("SP_MINE_DEGREEINFO", loginBean.getObj().getDegreeInfo());
                            mUserStorage.login(loginBean);
                            mLoginView.loginSuccess(o);
                        }

                        @Override
                        public void onFaild(Object msg) {
                            BaseBean bean = (BaseBean) msg;
                            // Falls back to a generic message when the server sends an empty
                            // message; unlike the password path, this cast result is used without
                            // a null check.
                            mLoginView.showTopTip(!StringUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                            mLoginView.loginError();
                        }

                        @Override
                        public void onNetWorkError(String msg) {
                            // Network failures are split in two: no connection at all gives the
                            // offline tip, and any other transport error gives the generic one.
                            if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                                mLoginView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                            } else {
                                mLoginView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                            }
                            mLoginView.loginError();
                        }
                    });
                }
            }, 0);
        }
    }

    /**
     * 密码登录
     *
     * @param userName
     * @param password
     */
    public void loginWithPassword(final String userName, final String password) {
        if (userName.length() != 11) {
            mLoginView.showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
        } else if (password.length() < 6 || password.length() > 24) {
            mLoginView.showTopTip("密码有误", R.mipmap.icon_tipview_failed);
        } else {
            mLoginView.startLoginRequest();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestDate(mLoginService.loginWithPasswrod(userName, password), null, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            LoginBean loginBean = (LoginBean) o;
                            SPUtils.put("SP_MINE_DEGREEINFO", loginBean.getObj().getDegreeInfo());
                            mUserStorage.login(loginBean);
                            mLoginView.loginSuccess(o);
                        }

                        @Override
                        public void onFaild(Object msg) {
                            BaseBean baseBean = (BaseBean) msg;
                            // Server code 400430 takes a separate branch that gives the view the
                            // entered credentials through passWordLoginFail instead of a tip;
                            // loginError is still called afterwards in both branches.
                            if (baseBean != null && baseBean.getCode() == 400430) {
                                mLoginView.passWordLoginFail(userName, password);
                            } else {
                                mLoginView.showTopTip(baseBean != null && !StringUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                            }
                            mLoginView.loginError();
                        }

                        @Override
                        public void onNetWorkError(String errorMsg) {
                            if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                                mLoginView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                            } else {
                                mLoginView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                            }
                            mLoginView.loginError();
                        }
                    });
                }
            }, 0);
        }
    }


    //===============================================三方登录相关======================================
    //QQ与微博登录共用的openID
    private String publicOpenID;
    /**
     * Set only by LoginWithQQ and read in onQQComplete to build the QQ UserInfo request, so a QQ
     * login must start through LoginWithQQ. publicOpenID, declared above, is shared by the QQ and
     * Weibo callbacks and read later by LoginWithOther.
     */
    private LoginActivity activity;

    public void LoginWithQQ(Context context, IShareHelper mIShareHelper) {
        // The cast requires the caller to pass a LoginActivity; any other Context throws
        // ClassCastException.
        activity = (LoginActivity) context;
        Tencent tencent = mIShareHelper.getIShareQQHelper().getTencent(activity);
        if (tencent == null) {
            mLoginView.showTopTip("您的当前手机没有安装QQ或者更新QQ", R.mipmap.icon_tipview_failed);
        } else {
            // Login uses the helper's own listener, and the click event is reported only when a
            // Tencent instance exists, so a missing QQ client sends no report.
            tencent.login(activity, "get_simple_userinfo", mIShareHelper.getIShareQQHelper().getListener());
            SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "login_QQ_click");
        }
    }

    /**
     * SDK callbacks for QQ, WeChat and Weibo. Only the QQ and Weibo auth-complete callbacks
     * continue the login; the WeChat and Weibo share callbacks only log.
     */
    public IShareHelper.IShareListener mIShareListener = new IShareHelper.IShareListener() {

        private static final String TAG = "MainActivity mIShareListener";

        @Override
        public void onQQCancel() {
            mLoginView.showTopTip("取消登录", R.mipmap.icon_tipview_failed);
        }

        @Override
        public void onQQError(UiError uiError) {
            Logger.e(TAG + " onQQError " + uiError);
            mLoginView.showTopTip("登录出错", R.mipmap.icon_tipview_failed);
        }

        @Override
        public void onQQComplete(Object response) {
            JSONObject jo = (JSONObject) response;
            try {
                // Takes the id, token and expiry from the QQ auth response and copies them into
                // the application-wide Tencent instance, so the UserInfo request below is sent
                // with this token.
                String openID = jo.getString("openid");
                String accessToken = jo.getString("access_token");
                String expires = jo.getString("expires_in");
                BaseApplication.getInstance().getTencent().setOpenId(openID);
                BaseApplication.getInstance().getTencent().setAccessToken(accessToken, expires);
                // publicOpenID is written last, so if any of the three keys is missing the
                // JSONException skips this line and publicOpenID keeps its earlier value.
                publicOpenID = openID;
            } catch (JSONException e) {
            }
            // Fetches the QQ profile with the stored token; QQLoginCallBack then passes nickname
            // and avatar to LoginWithOther with thirdparty "QQ".
            UserInfo mInfo = new UserInfo(activity, BaseApplication.getInstance().getTencent().getQQToken());
            mInfo.getUserInfo(new QQLoginCallBack());
        }

        @Override
        public void onWeixinCallback(BaseResp baseResp) {
            Logger.e(TAG + " onWeixinCallback " + baseResp);
        }

        @Override
        public void onWeiboShareCallback(BaseResponse baseResponse) {
            Logger.e(TAG + " onWeiboShareCallback " + baseResponse);
        }

        @Override
        public void onWeiboAuthCancel() {
            Logger.e(TAG + " onWeiboAuthCancel");
        }

        @Override
        public void onWeiboAuthException(WeiboException e) {
            Logger.e(TAG + " onWeiboAuthException " + e);
            e.printStackTrace();
        }

        @Override
        public void onWeiboAuthComplete(Bundle bundle) {
            Logger.e(TAG + " onWeiboAuthComplete");
            String access_token = bundle.getString("access_token");
            String uid = bundle.getString("uid");
            String express_in = bundle.getString("expires_in");
            // expires_in is read as seconds and turned into an absolute time in milliseconds:
            // "7200" gives 7,200,000 ms plus the current time. A missing or non-numeric value
            // throws NumberFormatException here, before the uid is stored.
            long time = Long.parseLong(express_in) * 1000 + System.currentTimeMillis();
            publicOpenID = uid;
            Oauth2AccessToken oauth2AccessToken = new Oauth2AccessToken();
            oauth2AccessToken.setExpiresTime(time);
            oauth2AccessToken.setToken(access_token);
            // The token is kept through AccessTokenKeeper before the profile request, so it is
            // kept even if that request fails.
            AccessTokenKeeper.keepAccessToken(BaseApplication.getInstance().getContext(), oauth2AccessToken);
            /**
             * 获取用户信息
             */
            MallRequest mMallRequest = RetrofitManager.getInstance("https://api.weibo.com/2/users/").getRetrofit().create(MallRequest.class);
            // The profile call sends the Weibo token and uid to the users endpoint of the Retrofit
            // instance built just above, and the body comes back as a raw String.
            Call<String> call = mMallRequest.getWeiBoUserMesg(access_token, uid);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    JSONObject object = null;
                    // An unsuccessful HTTP status or an empty body ends the flow with a tip;
                    // LoginWithOther is never reached then.
                    if (!response.isSuccessful() || response.body() == null) {
                        mLoginView.showTopTip("获取用户信息失败", R.mipmap.icon_tipview_failed);
                        return;
                    }
                    try {
                        Logger.e(response.body());
                        // screen_name and profile_image_url become nickname and avatar for
                        // LoginWithOther with thirdparty "WEIBO"; if either key is missing the
                        // exception is only printed and the user gets no tip.
                        object = new JSONObject(response.body().toString());
                        String nickName = object.getString("screen_name");
                        String profile_image_url = object.getString("profile_image_url");
                        LoginWithOther(profile_image_url, nickName, "WEIBO");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Logger.e("************t=" + t.getMessage());
                    mLoginView.showTopTip("获取用户信息失败", R.mipmap.icon_tipview_failed);
                }
            });
        }
    };

    /**
     * Receives the QQ profile after onQQComplete. Only onComplete continues the login; errors and
     * cancels are logged without telling the view.
     */
    public class QQLoginCallBack implements IUiListener{

        @Override
        public void onComplete(Object response) {
            JSONObject jo = (JSONObject) response;
            try {
                // figureurl_qq_2 is the avatar field passed on; all three keys must be present or
                // the exception skips LoginWithOther.
                String nickName = jo.getString("nickname");
                jo.getString("gender");
                String avatar = jo.getString("figureurl_qq_2");
                LoginWithOther(avatar, nickName, "QQ");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Logger.e("********onError*********");
        }

        @Override
        public void onCancel() {
            Logger.e("********onCancel*********");
        }
    }


    /*********************************************微信*******************************************************/

    private static boolean isWXAppInstalledAndSupported(IWXAPI api) {
        // Both checks must pass: the WeChat client is installed and it supports the API level this
        // SDK needs.
        return (api.isWXAppInstalled()) && api.isWXAppSupportAPI();
    }


    public void LoginWithWeChat() {
        // Only sends the authorization request with scope "snsapi_userinfo"; the WeChat response
        // arrives outside this presenter, and the click is reported only when the request is sent.
        if (isWXAppInstalledAndSupported(BaseApplication.getInstance().getWeChatApi())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "ishangzu_wx_login";
            BaseApplication.getInstance().getWeChatApi().sendReq(req);
            SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "login_WX_click");
        } else {
            mLoginView.showTopTip("您的当前手机没有安装微信或者更新微信", R.mipmap.icon_tipview_failed);
        }

    }


    /*********************************************微信*******************************************************/


    /**
     * 微博
     *
     * @param context
     * @param mIShareHelper
     */
    public void LoginWithWeibo(Context context, IShareHelper mIShareHelper) {
        // Starts Weibo SSO authorization; its result arrives through the helper's listener, which
        // ends in onWeiboAuthComplete when authorization succeeds.
        SsoHandler ssoHandler = mIShareHelper.getIShareWeiboHelper().getSsoHandler();
        ssoHandler.authorize(mIShareHelper.getIShareWeiboHelper().getListener());
        SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "login_weibo_click");
    }



    /*****************************************第三方开放平台登录**************************************************/
    @Override
    protected LoginView getView() {
        return mLoginView;
    }


    /**
     * Lets other code read or replace the shared open id, for example before calling
     * LoginWithOther without going through the QQ or Weibo callbacks here.
     */
    public String getOpenID() {
        return publicOpenID;
    }

    public void setOpenID(String openID) {
        this.publicOpenID = openID;
    }

    /**
     * Sends whatever publicOpenID holds when called, so the caller must make sure the matching
     * platform callback has stored the id first.
     */
    public void LoginWithOther(final String avatar, final String nickname, final String thirdparty) {
        Logger.e("****************publicOpenID*******************=" + publicOpenID);
        // Unlike the phone logins, this passes "DIALOG_LOADING" as the second argument and calls
        // requestDate directly, with no Handler post.
        requestDate(mLoginService.loginWithOther(avatar, nickname, publicOpenID, thirdparty), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // 已经绑定第三方，直接登录
                LoginBean loginBean = (LoginBean) obj;
                SPUtils.put("SP_MINE_DEGREEINFO", loginBean.getObj().getDegreeInfo());
                mUserStorage.login(loginBean);
                mLoginView.loginSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                // 第三方没有绑定手机号，跳转到第三方绑定手机
                BaseBean baseBean = (BaseBean) obj;
                // Code 400431 means the third-party account has no bound phone; the avatar,
                // nickname, open id and platform are packed into a TripartiteBindPhoneBean so the
                // bind screen can finish the login.
                if (baseBean != null && baseBean.getCode() == 400431) {
                    TripartiteBindPhoneBean tripartiteBindPhoneBean = new TripartiteBindPhoneBean();
                    tripartiteBindPhoneBean.setAvatar(avatar);
                    tripartiteBindPhoneBean.setNickname(nickname);
                    tripartiteBindPhoneBean.setOpenid(publicOpenID);
                    tripartiteBindPhoneBean.setThirdparty(thirdparty);
                    mLoginView.gotoOtherBind(tripartiteBindPhoneBean);
                } else {
                    mLoginView.showTopTip(baseBean != null && !StringUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
                // Called even on the bind-phone branch, so the view leaves its loading state
                // before or while it opens the bind screen.
                mLoginView.loginError();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mLoginView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mLoginView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
                mLoginView.loginError();
            }
        });
    }


    //===============================================三方登录相关======================================


    /**
     * 提交账号申诉
     *
     * @param app_account   APP用户名
     * @param city_name     所在城市
     * @param content       申诉原因
     * @param register_time 注册时间
     * @param user_phone    联系方式
     * @param mobile_brand  手机信息
     */
    public void submitAccountAppeal(String app_account, String city_name, String content, String register_time, String user_phone, String mobile_brand) {
        // Only mobile_brand and content must be non-empty, and mobile_brand is checked first; the
        // other four fields are sent as given.
        if (StringUtils.isEmpty(mobile_brand)) {
            mLoginView.showTopTip("请具体描述常用设备", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(content)) {
            mLoginView.showTopTip("请具体描述申诉原因", R.mipmap.icon_warning);
        } else {
            // Appeal results go to AppealSuccess or AppealFail; the tip shows the server message
            // on both paths, with no fallback text.
            requestDate(mLoginService.accountAppealService(app_account, city_name, content, register_time, user_phone, mobile_brand), "DIALOG_LOADING", new BaseCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    BaseBean baseBean = (BaseBean) obj;
                    mLoginView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_success);
                    mLoginView.AppealSuccess(obj);
                }

                @Override
                public void onFaild(Object obj) {
                    BaseBean baseBean = (BaseBean) obj;
                    mLoginView.showTopTip(baseBean.getMsg(), R.mipmap.icon_warning);
                    mLoginView.AppealFail(obj);
                }

                @Override
                public void onNetWorkError(String errorMsg) {
                    // A network error only shows a tip; neither AppealSuccess nor AppealFail is
                    // called.
                    mLoginView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            });
        }
    }
}
