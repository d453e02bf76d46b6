/*
 * Shares a ShareContentBean to a WeChat chat, WeChat Moments, QQ or Weibo, either from a bottom
 * share dialog or directly through showInviteShare. Both entry points store the bean, the activity
 * and the IShareHelper in fields and make sure the target URL has a question mark. They then
 * append channel and user parameters before sending, so one of them must run before any other
 * share method. WeChat and Weibo sends wait for a thumbnail: getBitmap or getWeiBoBitmap puts a
 * bitmap in the bean and posts message 1 or 3 to mHandler, which calls shareUrlToWeiXin or
 * shareUrlToWeibo, while QQ is sent at once. mIShareListener shows the result and, after a
 * successful QQ or Weibo share, fires the analytics and statistics requests picked by the bean's
 * from-type.
 */
package com.android.businesslibrary.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.AccessTokenKeeper;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.analysis.AnalysisUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** 分享的工具类
 */
public class ShareToThirdPartUtil {

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Comma-separated Weibo permission scope, passed with APP_KEY and REDIRECT_URL to the AuthInfo
     * built in shareUrlToWeibo.
     */
    private static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    /**
     * Cached by showShareDialog and URL-encoded into every statistics request; showInviteShare
     * leaves it as it was, which is null until the dialog has been shown once.
     */
    String uid;

    /**
     * Set together with uid, and only in showShareDialog.
     */
    String token;

    /**
     * Static and never assigned in this class; the listener forwards it to AnalysisUtils.POST_1018
     * for from-types 4 and 6.
     */
    public static String mFrom_id;

    /**
     * The bean being shared: every send method and callback reads this field, and the URL rewrites
     * and bitmap loads change it in place.
     */
    ShareContentBean mBean;
    IShareHelper mIShareHelper;

    /**
     * Must be an Activity, because QQ sharing, the Glide loads and the launcher-icon fallback all
     * use it.
     */
    private Activity mContext;

    private Bitmap bitmap;

    /**
     * Overwritten with a fresh read of the stored login object by each call to getUid, getToken or
     * isLogin.
     */
    LoginBean user;

    /**
     * Created with the no-argument constructor, so it dispatches on the looper of the thread that
     * builds this object. Messages arrive only after a thumbnail has been put in mBean: what 1
     * sends to WeChat, 3 to Weibo, and any other value is ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://微信分享
                    shareUrlToWeiXin(mBean);
                    break;
                case 3://微博分享
                    shareUrlToWeibo(mBean);
                    break;
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Reports results to the user and to statistics; WeChat results are only logged, so WeChat
     * shares get no toast and no statistics request from this listener.
     */
    public IShareHelper.IShareListener mIShareListener = new IShareHelper.IShareListener() {

        private static final String TAG = "MainActivity mIShareListener";

        @Override
        public void onQQComplete(Object response) {
            Logger.e("MainActivity mIShareListener mBean.getFromType= " + mBean.getFromType()
                    + "-----mBean.getKeytype()=" + mBean.getKeytype());
            ToastUtil.showToast(mContext.getString(R.string.share_success), R.mipmap.icon_tipview_success);
            // The from-type picks the record. Types 1, 2 and 3 (activity, article, house) each
            // send a statistics request plus an event keyed by the bean's key type. Type 4 sends
            // only the event plus POST_1018, type 6 only POST_1018, and any other type gets just
            // the toast.
            switch (mBean.getFromType()) {
                case 1:
                    ShareActivityNet(mBean.getKeytype());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ActivityDetails_shareQQ_click", mBean.getKeytype());
                    break;
                case 2:
                    ShareArticleNet(mBean.getKeytype());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleDetails_shareQQ_click", mBean.getKeytype());
                    break;
                case 3:
                    ShareHouseNet(mBean.getKeytype());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_shareQQ_click", mBean.getKeytype());
                    break;
                case 4:
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "BannerDetails_shareQQ_click", mBean.getKeytype());

                    AnalysisUtils.POST_1018("2", mFrom_id, "4");
                    break;
                case 6:
                    AnalysisUtils.POST_1018("2", mFrom_id, "6");
                    break;
            }
        }

        @Override
        public void onQQError(UiError uiError) {
            ToastUtil.showToast(mContext.getString(R.string.share_error), R.mipmap.icon_tipview_failed);
            Logger.e("MainActivity mIShareListener onQQError " + uiError);
        }

        @Override
        public void onQQCancel() {
            Logger.e("MainActivity mIShareListener onQQCancel ");
        }

        @Override
        public void onWeixinCallback(BaseResp baseResp) {
            Logger.e("MainActivity mIShareListener onWeixinCallback " + baseResp);
        }

        @Override
        public void onWeiboAuthComplete(Bundle values) {
            Logger.e("MainActivity mIShareListener onWeiboAuthComplete " + values);
        }

        @Override
        public void onWeiboAuthException(WeiboException e) {
            Logger.e("MainActivity mIShareListener onWeiboAuthException " + e);
            e.printStackTrace();
        }

        @Override
        public void onWeiboAuthCancel() {
            Logger.e("MainActivity mIShareListener onWeiboAuthCancel");
        }

        @Override
        public void onWeiboShareCallback(BaseResponse baseResponse) {
            Logger.e("MainActivity mIShareListener onWeiboShareCallback " + baseResponse);
            // Weibo error code 0 is success and 1 is cancel; every other code is shown as a
            // failure.
            switch (baseResponse.errCode) {
                case 1:
                    ToastUtil.showToast(mContext.getString(R.string.share_cancel), R.mipmap.icon_warning);
                    break;
                case 0:
                    ToastUtil.showToast(mContext.getString(R.string.share_success), R.mipmap.icon_tipview_success);

                    // Same from-type dispatch as the QQ success path, with Weibo event names.
                    switch (mBean.getFromType()) {
                        case 1:
                            ShareActivityNet(mBean.getKeytype());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ActivityDetails_shareWeibo_click", mBean.getKeytype());
                            break;
                        case 2:
                            ShareArticleNet(mBean.getKeytype());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleDetails_shareWeibo_click", mBean.getKeytype());
                            break;
                        case 3:
                            ShareHouseNet(mBean.getKeytype());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_shareWeibo_click", mBean.getKeytype());
                            break;
                        case 4:
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "BannerDetails_shareWeibo_click", mBean.getKeytype());

                            AnalysisUtils.POST_1018("2", mFrom_id, "4");
                            break;
                        case 6:
                            AnalysisUtils.POST_1018("2", mFrom_id, "6");
                            break;
                    }
                    break;
                default:
                    ToastUtil.showToast(mContext.getString(R.string.share_error), R.mipmap.icon_tipview_failed);
                    break;
            }
        }
    };

    /**
     * Uses its parameter, not the field. A null or empty title, URL, image URL or summary goes out
     * as an empty string, and nothing is sent when the helper returns no Tencent instance, so then
     * no callback follows.
     */
    public void shareUrlToQQ(ShareContentBean mBean) {
        final Bundle params = new Bundle();
        params.putString("req_type", mBean.getKeytype());
        params.putString("title", StringUtils.isNotEmpty(mBean.getTitle()) ? mBean.getTitle() : "");//好多返回空
        params.putString("targetUrl", StringUtils.isNotEmpty(mBean.getTargetUrl()) ? mBean.getTargetUrl() : "");
        params.putString("imageUrl",  StringUtils.isNotEmpty(mBean.getThumbUrl()) ? mBean.getThumbUrl() : "");
        params.putString("summary", StringUtils.isNotEmpty(mBean.getDescription()) ? mBean.getDescription() : "");
        Tencent tencent = mIShareHelper.getIShareQQHelper().getTencent(mContext);
        if (tencent != null) {
            tencent.shareToQQ(mContext, params, mIShareHelper.getIShareQQHelper().getListener());
        }
    }


    /**
     * The URL, title, description and scene come from the parameter, but the thumbnail and the
     * first two parts of the transaction come from the field; every shown caller passes the field
     * itself, so they match.
     */
    public void shareUrlToWeiXin(ShareContentBean mBean) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl =  StringUtils.isNotEmpty(mBean.getTargetUrl()) ? mBean.getTargetUrl() : "";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = StringUtils.isNotEmpty(mBean.getTitle()) ? mBean.getTitle() : "";
        // Unlike the title, the description is not defaulted and may be null.
        msg.description = mBean.getDescription();
        msg.setThumbImage(this.mBean.getBitmap());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For from-type 2, key type 88 and flag 1 the transaction is 2-88-1, and the WeChat
        // response carries the same transaction string back.
        req.transaction = this.mBean.getFromType() + "-" + this.mBean.getKeytype() + "-" + mBean.getFlag();
        req.message = msg;
        // Flag 0 posts to a chat and flag 1 to Moments, following the scene values of the WeChat
        // SDK.
        req.scene = mBean.getFlag();

        IWXAPI wxapi = BaseApplication.getInstance().getWeChatApi();
        // When the application has no WeChat API object, the share is dropped without any message
        // to the user.
        if (null != wxapi) {
            wxapi.sendReq(req);
        }
    }

    public void shareUrlToWeibo(ShareContentBean mBean) {
        Intent weiboIntent = new Intent(Intent.ACTION_SEND);
        weiboIntent.setType("image/*");

        String packageName = "com.sina.weibo";

        PackageManager pm = mContext.getPackageManager();
        // 这里要做一个判断，看用户选择的那个微博应用程序
        List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : matches) {
            String pkgName = info.activityInfo.applicationInfo.packageName;
            if (packageName.equals(pkgName)) {
                break;
            }
        }

        // Either part may be null: there is no text part without a title and no image part without
        // a bitmap.
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();  // 初始化微博的分享消息
        weiboMultiMessage.textObject = getTextObject(mBean);  // 设置文本
        weiboMultiMessage.imageObject = getImageObj(mBean);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        // 1、创建 AuthInfo 对象。
        AuthInfo mAuthInfo = new AuthInfo(mBean.getActivity(), APP_KEY, REDIRECT_URL, SCOPE);
        Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(BaseApplication.getInstance());
        String token = "";
        if (mAccessToken != null) {
            token = mAccessToken.getToken();
        }

        // The request goes through the helper's Weibo API object and the helper's activity, not
        // mContext.
        IWeiboShareAPI mWeiboShareAPI = mIShareHelper.getIShareWeiboHelper().getIWeiboShareAPI(false);
        mWeiboShareAPI.sendRequest(mIShareHelper.getIShareWeiboHelper().getActivity(), request);
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    private WebpageObject getWebpageObj(ShareContentBean mBean) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = StringUtils.isNotEmpty(mBean.getTitle()) ? mBean.getTitle() : "";
        mediaObject.description = mBean.getDescription();
        mediaObject.setThumbImage(mBean.getBitmap());
        mediaObject.thumbData = Bitmap2Bytes(mBean.getBitmap());
        mediaObject.actionUrl =  StringUtils.isNotEmpty(mBean.getTargetUrl()) ? mBean.getTargetUrl() + ":" + mBean.getTitle() : "";
        mediaObject.defaultText = StringUtils.isNotEmpty(mBean.getDefaultText()) ? mBean.getDefaultText() : "";
        return mediaObject;
    }

    // bitmap转字节数组
    public byte[] Bitmap2Bytes(Bitmap bm) {
        // Encodes the whole bitmap as PNG; the quality value of 100 has no effect on the lossless
        // PNG format, and a null bitmap throws.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private ImageObject getImageObj(ShareContentBean mBean) {
        ImageObject imageObject = new ImageObject();
        // A bean without a bitmap yields a null image object, so the Weibo message then carries
        // text only.
        if (mBean.getBitmap() != null) {
            imageObject.setImageObject(mBean.getBitmap());
        } else {
            imageObject = null;
        }
        return imageObject;
    }

    private TextObject getTextObject(ShareContentBean mBean) {
        TextObject textObject = new TextObject();
        if (mBean.getTitle() != null) {
            // Title and URL are joined with no separator, so Sale and /p? give Sale/p?, and a null
            // URL appends the text null.
            textObject.text = mBean.getTitle()+ mBean.getTargetUrl();
        } else {
            textObject = null;
        }
        return textObject;
    }

    

    /*************************************************************供外界调用*************************************************************/
    public void showInviteShare(int type, Activity context, ShareContentBean bean, IShareHelper iShareHelper) {
        // Precondition: the bean's target URL must not be null. A URL without a question mark gets
        // one, so the parameters appended below, which all start with an ampersand, land in the
        // query.
        String tempUrl = bean.getTargetUrl();
        if (!tempUrl.contains("?")){
            bean.setTargetUrl(tempUrl + "?");
        }
        // Stores the shared state but, unlike showShareDialog, does not refresh token or uid.
        mBean = bean;
        mContext = context;
        mIShareHelper = iShareHelper;
        String wxmomentsUrl = "";
        final String wxmomentsTempUrl;
        String wxfriendUrl = "";
        final String wxfriendTempUrl;
        String qqUrl = "";
        final String qqTempUrl;
        String weiboUrl = "";
        final String weiboTempUrl;
        // Used only when no login object is stored; it defaults to an empty string.
        String clientId = (String)SPUtils.get("clientID","");
        // Type 1 is a WeChat chat, 2 is Moments, 3 is QQ and 4 is Weibo; any other type stores the
        // state and shares nothing.
        switch (type) {
            case 1:
                if (isClientAvailable(mContext, "com.tencent.mm")) {
                    mBean.setFlag(0);
                    wxmomentsTempUrl = mBean.getTargetUrl();
                    if (isLogin()){ //已经登录
                        // On this path a signed-in user gets no uid parameter, unlike in the
                        // dialog path; for /invite the URL becomes
                        // /invite?&channel=wxmoments&method=androidshare&datafrom=APP.
                        wxmomentsUrl = wxmomentsTempUrl + "&channel=wxmoments&method=androidshare&datafrom=APP";
                    }else {
                        // Signed-out example: client id abc gives
                        // /invite?&channel=wxmoments&method=androidshare&datafrom=APP&clientid=abc.
                        wxmomentsUrl = wxmomentsTempUrl + "&channel=wxmoments&method=androidshare&datafrom=APP&clientid=" + clientId;
                    }
                    mBean.setTargetUrl(wxmomentsUrl);
                    // The WeChat send happens later, from mHandler, once the thumbnail is in the
                    // bean.
                    getBitmap(1, mBean.getThumbUrl());

                } else {
                    ToastUtil.showToast("您还未安装微信", R.mipmap.icon_warning);
                }
                break;
            case 2:
                if (isClientAvailable(mContext, "com.tencent.mm")) {
                    mBean.setFlag(1);
                    wxfriendTempUrl = mBean.getTargetUrl();
                    if (isLogin()){
                        wxfriendUrl = wxfriendTempUrl + "&channel=wxfriend&method=androidshare&datafrom=APP";
                    }else {
                        wxfriendUrl = wxfriendTempUrl + "&channel=wxfriend&method=androidshare&datafrom=APP&clientid=" + clientId;
                    }
                    mBean.setTargetUrl(wxfriendUrl);
                    getBitmap(1,mBean.getThumbUrl());
                } else {
                    ToastUtil.showToast("您还未安装微信", R.mipmap.icon_warning);
                }
                break;
            case 3:
                if (isClientAvailable(mContext, "com.tencent.mobileqq")) {
                    qqTempUrl = mBean.getTargetUrl();
                    if (isLogin()){
                        qqUrl = qqTempUrl + "&channel=QQ&method=androidshare&datafrom=APP";
                    }else {
                        qqUrl = qqTempUrl + "&channel=QQ&method=androidshare&datafrom=APP&clientid=" + clientId;
                    }
                    mBean.setTargetUrl(qqUrl);
                    // QQ is sent at once with the rewritten URL and the thumbnail URL, with no
                    // bitmap load.
                    shareUrlToQQ(mBean);
                } else {
                    ToastUtil.showToast("您还未安装QQ", R.mipmap.icon_warning);
                }
                break;
            case 4:
                if (isClientAvailable(mContext, "com.sina.weibo")) {
                    weiboTempUrl = mBean.getTargetUrl();
                    if (isLogin()){
                        weiboUrl = weiboTempUrl + "&channel=weibo&method=androidshare&datafrom=APP";
                    }else {
                        weiboUrl = weiboTempUrl + "&channel=weibo&method=androidshare&datafrom=APP&clientid=" + clientId;
                    }
                    mBean.setTargetUrl(weiboUrl);
                    // Weibo gets the larger thumbnail and message 3.
                    getWeiBoBitmap(3, mBean.getThumbUrl());
                } else {
                    ToastUtil.showToast("您还未安装微博", R.mipmap.icon_warning);
                }
                break;
        }
    }

    /**
     * Preconditions: the context must be an Activity, since it is cast to one, and the bean's
     * target URL must not be null.
     */
    public void showShareDialog(Context mContext, ShareContentBean bean, IShareHelper mIShareHelper) {
        String tempUrl = bean.getTargetUrl();
        if (!tempUrl.contains("?")){
            bean.setTargetUrl(tempUrl + "?");
        }
        // Token and uid are read now and kept for the statistics requests that the listener makes
        // after a share succeeds.
        token = getToken();
        uid = getUid();
        mBean = bean;
        this.mContext = (Activity) mContext;
        this.mIShareHelper = mIShareHelper;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_weixin_view, null);
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // One listener serves all five buttons and tells them apart by view id.
        View.OnClickListener listener = new ShareClickListener(this, mContext, dialog);
        ViewGroup mViewWeixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        ViewGroup mViewPengyou = (ViewGroup) view.findViewById(R.id.view_share_pengyou);
        ViewGroup mViewSina = (ViewGroup) view.findViewById(R.id.view_share_sina);
        ViewGroup mViewQQ = (ViewGroup) view.findViewById(R.id.view_share_qq);
        Button mBtnCancel = (Button) view.findViewById(R.id.share_cancel_btn);
        mBtnCancel.setTextColor(ContextCompat.getColor(mContext, R.color.zise_normal));

        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);
        mViewSina.setOnClickListener(listener);
        mViewQQ.setOnClickListener(listener);

        //设置窗口从下方弹出
        Window window = dialog.getWindow();
        // 使布局能沾满全屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Zero decor padding, a MATCH_PARENT width and bottom gravity together make the dialog a
        // full-width sheet along the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    //微信设置为100 * 100
    final void getBitmap(final int what, String url) {
        // With an empty or null URL the launcher icon is used and the message is posted right
        // away, so the send still happens.
        if (StringUtils.isNotEmpty(url)) {
            // A fixed image-style suffix is appended to the thumbnail URL before Glide loads it as
            // a bitmap.
            Glide.with(mContext).load(url + "@!100w_100h_100Q_app").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    mBean.setBitmap(bitmap);
                    mHandler.sendEmptyMessage(what);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // On failure the launcher icon is passed through onResourceReady, so the share
                    // still goes ahead with a fallback thumbnail.
                    onResourceReady(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher), null);
                }
            });
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            mBean.setBitmap(bmp);
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Same flow as getBitmap; it differs only in the suffix appended to the URL.
     */
    final void getWeiBoBitmap(final int what, String url) {
        if (StringUtils.isNotEmpty(url)) {
            Glide.with(mContext).load(url + "@!500w_400h_100Q_app").asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    mBean.setBitmap(bitmap);
                    mHandler.sendEmptyMessage(what);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    onResourceReady(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher), null);
                }
            });
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            mBean.setBitmap(bmp);
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * 房源分享-数据统计
     */
    private void ShareHouseNet(String houseId) {
        // Statistics request for a house, keyed by the bean's key type; the response and any
        // failure are ignored.
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("clientNum", getDeviceId());
        infoMap.put("houseId", houseId);
        try {
            // If token is null, encode throws and the catch only prints it, so the map is sent
            // without token and without uid; if only uid is null, just uid is left out.
            infoMap.put("token", URLEncoder.encode(token, "UTF-8"));
            infoMap.put("uid", URLEncoder.encode(uid, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new Retrofit instance with a plain-string converter is built on every call.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.NEW_BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        MallRequest mMallRequest = mRetrofit.create(MallRequest.class);
        Call<String> call = mMallRequest.shareHouse(infoMap);
        // Enqueued asynchronously, so the share callback returns at once.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 文章分享-数据统计
     */
    private void ShareArticleNet(String articleId) {
        // Same request shape as ShareHouseNet, sent to the article endpoint with articleId.
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("clientNum", getDeviceId());
        infoMap.put("articleId", articleId); // 文章id
        try {
            infoMap.put("token", URLEncoder.encode(token, "UTF-8"));
            infoMap.put("uid", URLEncoder.encode(uid, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.NEW_BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        MallRequest mMallRequest = mRetrofit.create(MallRequest.class);
        Call<String> call = mMallRequest.shareArticle(infoMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 活动-分享记录统计
     */
    private void ShareActivityNet(String projectId) {
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("clientNum", getDeviceId());
        infoMap.put("projectId", projectId);
        // Besides the ids, the activity record carries the fixed values handleType 2 and shareType
        // 1.
        infoMap.put("handleType", "2");
        infoMap.put("shareType", "1");
        try {
            infoMap.put("token", URLEncoder.encode(token, "UTF-8"));

            infoMap.put("uid", URLEncoder.encode(uid, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.NEW_BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        MallRequest mMallRequest = mRetrofit.create(MallRequest.class);
        Call<String> call = mMallRequest.shareActivity(infoMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Android ID
     */
    public String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * GETUI ID
     */
    public String getDeviceId() {
        // Reads the stored push client id, or an empty string when none was saved; it is sent as
        // clientNum.
        return (String) SPUtils.get("sp_getui", "");
    }

    public String getUid() {
        // Reads the stored login object afresh on each call; no user, or a user with no inner
        // object, gives an empty uid.
        user = com.android.baselibrary.util.SPUtils.getObject("sp_login_object", LoginBean.class);
        return user != null && user.getObj() != null ? user.getObj().getUid() : "";
    }

    public String getToken() {
        user = com.android.baselibrary.util.SPUtils.getObject("sp_login_object", LoginBean.class);
        return user != null && user.getObj() != null ? user.getObj().getToken() : "";
    }

    public boolean isLogin() {
        user = com.android.baselibrary.util.SPUtils.getObject("sp_login_object", LoginBean.class);

        // True whenever any login object is stored, even one whose inner object is null, so a
        // signed-in path may still append an empty uid.
        return user != null;
    }

    /**
     * Scans the installed packages in order for an exact package-name match; a null list counts as
     * not installed.
     */
    public static boolean isClientAvailable(Context context, String appPkgName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(appPkgName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
