/*
 * Handles taps in the share dialog built by ShareToThirdPartUtil.showShareDialog. onClick wraps
 * each tap in an AspectJ join point and passes a ClickClosure to AllClickSingleAspect. When that
 * closure runs, it calls the static _handleClick with the listener, the view and the join point.
 * _handleClick rewrites the target URL of the util's shared bean. It then either starts a
 * thumbnail load, whose handler message later triggers the WeChat or Weibo send, or sends to QQ at
 * once. The static join-point part is built in the class initializer, before any click can use it.
 */
package com.android.businesslibrary.share;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {

    /**
     * Dismissed at the end of every handled click, whichever button was pressed and whether or not
     * a share started.
     */
    final Dialog dialog;
    /**
     * Used only for the installed-app checks; the image loads and the sends use the util's own
     * activity.
     */
    final Context context;
    /**
     * Holds the bean, handler and helper that the actual send goes through, so it must already
     * carry the state set by showShareDialog.
     */
    final ShareToThirdPartUtil shareUtil;

    ShareClickListener(ShareToThirdPartUtil shareUtil, Context context, Dialog dialog) {
        this.shareUtil = shareUtil;
        this.context = context;
        this.dialog = dialog;
    }

    // the click is routed through the single-click aspect before being handled
    @Override
    public void onClick(View v) {
        try {
            // Built from the static part created in initJoinPoints, with this listener as both
            // this and target and the view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order matters: ClickClosure.run reads index 0 as the listener, 1 as the view and
            // 2 as the join point.
            Object[] closureState = {this, v, joinPoint};
            aspect.aroundSingleClick(new ClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect escape unchanged, checked ones included, even
            // though onClick cannot declare them.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
     * RuntimeException return type is never reached and only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Runs a share for the chosen target. The weixin button sends to a WeChat chat (flag 0) with
     * the wxmoments channel, pengyou to Moments (flag 1) with wxfriend, as the invite share does.
     * Signed-in users get their uid appended, others get the client id. The bean URL is changed in
     * place, so repeated clicks keep appending parameters.
     */
    static final void _handleClick(final ShareClickListener _this, View v, JoinPoint joinPoint) {
        // Read once per click and used only when no login object is stored; it defaults to an
        // empty string if the key was never saved.
        String clientId = (String)SPUtils.get("clientID","");
        if (v.getId() == R.id.view_share_weixin) {
            if (ShareToThirdPartUtil.isClientAvailable(_this.context, "com.tencent.mm")) {
                // The flag must be set before the thumbnail load, because shareUrlToWeiXin later
                // reads it as the WeChat scene and as the last part of the transaction.
                _this.shareUtil.mBean.setFlag(0);
                String wxmomentsUrl = "";
                final String wxmomentsTempUrl = _this.shareUtil.mBean.getTargetUrl();
                if (_this.shareUtil.isLogin()){ //已经登录
                    // The dialog has already made sure the URL contains a question mark, so for
                    // uid 42 a URL of /detail becomes
                    // /detail?&channel=wxmoments&method=androidshare&datafrom=APP&uid=42; the uid
                    // is empty when the stored login has no inner object.
                    wxmomentsUrl = wxmomentsTempUrl + "&channel=wxmoments&method=androidshare&datafrom=APP" + "&uid=" + _this.shareUtil.getUid();
                }else {
                    wxmomentsUrl = wxmomentsTempUrl + "&channel=wxmoments&method=androidshare&datafrom=APP" + "&clientid=" + clientId;
                }
                _this.shareUtil.mBean.setTargetUrl(wxmomentsUrl);
                // What 1 makes the util's handler call shareUrlToWeiXin once the bitmap is in the
                // bean; the handler message is queued, so the send always runs later, after this
                // dialog is dismissed.
                _this.shareUtil.getBitmap(1,_this.shareUtil.mBean.getThumbUrl());
            } else {
                ToastUtil.showToast("您还未安装微信", R.mipmap.icon_warning);
            }
        } else if (v.getId() == R.id.view_share_pengyou) {
            if (ShareToThirdPartUtil.isClientAvailable(_this.context, "com.tencent.mm")) {
                _this.shareUtil.mBean.setFlag(1);
                String wxfriendUrl = "";
                final String wxfriendTempUrl = _this.shareUtil.mBean.getTargetUrl();
                if (_this.shareUtil.isLogin()){
                    wxfriendUrl = wxfriendTempUrl + "&channel=wxfriend&method=androidshare&datafrom=APP" + "&uid=" + _this.shareUtil.getUid();
                }else {
                    wxfriendUrl = wxfriendTempUrl + "&channel=wxfriend&method=androidshare&datafrom=APP" + "&clientid=" + clientId;
                }
                _this.shareUtil.mBean.setTargetUrl(wxfriendUrl);
                _this.shareUtil.getBitmap(1,_this.shareUtil.mBean.getThumbUrl());
            } else {
                ToastUtil.showToast("您还未安装微信", R.mipmap.icon_warning);
            }
        } else if (v.getId() == R.id.view_share_sina) {
            if (ShareToThirdPartUtil.isClientAvailable(_this.context, "com.sina.weibo")) {
                String weiboUrl = "";
                final String weiboTempUrl = _this.shareUtil.mBean.getTargetUrl();
                if (_this.shareUtil.isLogin()){
                    weiboUrl = weiboTempUrl + "&channel=weibo&method=androidshare&datafrom=APP" + "&uid=" + _this.shareUtil.getUid();
                }else {
                    weiboUrl = weiboTempUrl + "&channel=weibo&method=androidshare&datafrom=APP" + "&clientid=" + clientId;
                }
                _this.shareUtil.mBean.setTargetUrl(weiboUrl);
                // Uses the larger Weibo thumbnail and what 3, which the handler routes to
                // shareUrlToWeibo; no flag is set for Weibo.
                _this.shareUtil.getWeiBoBitmap(3,_this.shareUtil.mBean.getThumbUrl());
            } else {
                ToastUtil.showToast("您还未安装微博", R.mipmap.icon_warning);
            }
        } else if (v.getId() == R.id.view_share_qq) {
            if (ShareToThirdPartUtil.isClientAvailable(_this.context, "com.tencent.mobileqq")) {
                String qqUrl = "";
                final String qqTempUrl = _this.shareUtil.mBean.getTargetUrl();
                if (_this.shareUtil.isLogin()){
                    qqUrl = qqTempUrl + "&channel=QQ&method=androidshare&datafrom=APP" + "&uid=" + _this.shareUtil.getUid();
                }else {
                    qqUrl = qqTempUrl + "&channel=QQ&method=androidshare&datafrom=APP" + "&clientid=" + clientId;
                }
                _this.shareUtil.mBean.setTargetUrl(qqUrl);
                // QQ needs no bitmap because the thumbnail URL goes into the request as it is, so
                // this send happens right here, before the dismiss.
                _this.shareUtil.shareUrlToQQ(_this.shareUtil.mBean);
            } else {
                ToastUtil.showToast("您还未安装QQ", R.mipmap.icon_warning);
            }
        } else if (v.getId() == R.id.share_cancel_btn) {
        }
        // Reached on every branch, including cancel and the not-installed toasts.
        _this.dialog.dismiss();
    }

    private static void initJoinPoints() {
        // Runs once from the static block, so clickJoinPoint is set before the first onClick
        // builds a join point from it.
        Factory factory = new Factory("ShareToThirdPartUtil.java", ShareClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(String.valueOf(1), "onClick", "com.android.businesslibrary.share.ShareToThirdPartUtil$2", "android.view.View", "v", "", "void"), 332);
    }

    static {
        initJoinPoints();
    }

}
