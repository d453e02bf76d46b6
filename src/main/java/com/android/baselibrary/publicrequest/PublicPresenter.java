/*
 * Presenter that requests SMS verification codes and the novice pack data, and reports results to
 * a PublicView. attachView must be called before any request method, because each one uses
 * mPublicView without a null check. The three code methods reject an empty phone or any phone
 * whose length is not exactly 11. For a valid phone they start a CountDownButtonHelper on the
 * tapped control, then send the request through requestDate. On failure they restore the control's
 * original text and stop the countdown. getNovicePack passes the result bean, or an error message,
 * to the view.
 */
package com.android.baselibrary.publicrequest;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.CountDownButtonHelper;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.bean.NovicePacksBean;

import javax.inject.Inject;

/**
 * 短信验证码
 */

public class PublicPresenter extends BasePresenter {
    /**
     * Set by attachView and null until then.
     */
    PublicView mPublicView;
    PublicService mPublicService;

    public static final String check = "check";
    public static final String login = "login";
    public static final String relet = "relet";
    /**
     * Callbacks read this field when they run, so they act on the helper from the most recent
     * call, even if an earlier request is the one responding.
     */
    CountDownButtonHelper timeHelper;
    private Button mButton;

    @Inject
    public PublicPresenter(PublicService service) {
        this.mPublicService = service;
    }

    /**
     * The countdown only starts after validation passes; for example, a 10-character phone shows
     * the "手机号有误" tip and sends no request.
     */
    public void getVaildateCode(Button button, String phone, String type) {
        // The original label is kept so the failure paths can put it back on the control.
        final String text = button.getText().toString();
        mButton = button;
        // A new helper is created even when validation then fails, and it replaces the previous
        // one in timeHelper.
        timeHelper = new CountDownButtonHelper(button, 60, 1);
        if (StringUtils.isEmpty(phone)) {
            mPublicView.showTopTip("手机号不能为空", R.mipmap.icon_tipview_failed);
        } else if (phone.length() != 11) {
            mPublicView.showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
        } else {
            timeHelper.start();
            requestDate(mPublicService.getVaildateCode(phone, type), null, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    mPublicView.showTopTip("验证码已发送", R.mipmap.icon_tipview_success);
                    // The success path does not stop the countdown; it only changes the text.
                    timeHelper.setText("重新获取");
                }

                @Override
                public void onFaild(Object msg) {
                    BaseBean baseBean = (BaseBean) msg;
                    // Uses the server message when one is present; a null bean or an empty message
                    // falls back to the generic error text.
                    mPublicView.showTopTip(baseBean != null && !StringUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mPublicView.getVaildateCodefailed();

                    timeHelper.setText(text);
                    timeHelper.stop();
                }

                @Override
                public void onNetWorkError(String msg) {
                    // Network state is checked when this callback runs, and msg is ignored, to
                    // tell "no connection" apart from other errors.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mPublicView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        mPublicView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }

                    mPublicView.getVaildateCodefailed();
                    timeHelper.setText(text);
                    timeHelper.stop();
                }
            });
        }
    }

    /**
     * Follows the same flow as the Button overload, with three differences. The number goes
     * through StringUtils.replaceSpace before it is checked. The countdown gets the two colors.
     * The success tip quotes the last four characters of the number.
     */
    public void getVaildateCode(TextView textView, String phoneNum, String type, String availableColor, String unavailabilityColor) {
        final String text = textView.getText().toString();
        final String phone = StringUtils.replaceSpace(phoneNum);
        timeHelper = new CountDownButtonHelper(textView, 60, 1, availableColor, unavailabilityColor);
        if (StringUtils.isEmpty(phone)) {
            mPublicView.showTopTip("手机号不能为空", R.mipmap.icon_warning);
        } else if (phone.length() != 11) {
            mPublicView.showTopTip("手机号有误", R.mipmap.icon_warning);
        } else {
            timeHelper.start();
            requestDate(mPublicService.getVaildateCode(phone, type), null, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    mPublicView.showTopTip("验证码已发送到尾号" +
                            phone.substring(phone.length() - 4, phone.length()) + "手机上", R.mipmap.icon_tipview_success);
                    timeHelper.setText("重新获取");
                }

                @Override
                public void onFaild(Object msg) {
                    BaseBean baseBean = (BaseBean) msg;
                    mPublicView.showTopTip(baseBean != null && !StringUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mPublicView.getVaildateCodefailed();

                    timeHelper.setText(text);
                    timeHelper.stop();
                }

                @Override
                public void onNetWorkError(String msg) {
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mPublicView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        mPublicView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }

                    mPublicView.getVaildateCodefailed();
                    timeHelper.setText(text);
                    timeHelper.stop();
                }
            });
        }
    }

    /**
     * 获取短信验证码  快捷登录用
     * @param button
     * @param phone
     * @param type
     */
    public void getVaildateCodeQuick(Button button, String phone, String type) {
        // Uses the quick-login endpoint through getVaildateCodeForQuick; validation and the
        // countdown work as in the Button overload.
        final String text = button.getText().toString();
        mButton = button;
        timeHelper = new CountDownButtonHelper(button, 60, 1);
        if (StringUtils.isEmpty(phone)) {
            mPublicView.showTopTip("手机号不能为空", R.mipmap.icon_warning);
        } else if (phone.length() != 11) {
            mPublicView.showTopTip("手机号有误", R.mipmap.icon_warning);
        } else {
            timeHelper.start();
            requestDate(mPublicService.getVaildateCodeForQuick(phone, type), null, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    mPublicView.showTopTip("验证码已发送", R.mipmap.icon_tipview_success);
                    timeHelper.setText("重新获取");
                }

                @Override
                public void onFaild(Object msg) {
                    BaseBean baseBean = (BaseBean) msg;
                    // Code 400430 only calls getVaildateCodefailed and shows no tip. Every other
                    // failure shows a tip and, unlike the other overloads, does not call
                    // getVaildateCodefailed.
                    if (baseBean != null && baseBean.getCode() == 400430) {
                        mPublicView.getVaildateCodefailed();
                    } else {
                        mPublicView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                    timeHelper.setText(text);
                    timeHelper.stop();
                }

                @Override
                public void onNetWorkError(String msg) {
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mPublicView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        mPublicView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }

                    // Network errors on this path also leave getVaildateCodefailed uncalled.
                    timeHelper.setText(text);
                    timeHelper.stop();
                }
            });
        }
    }

    public void getNovicePack() {
        // Has no countdown or validation; the result goes straight to the view.
        requestDate(mPublicService.getNovicePackService(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                NovicePacksBean bean = (NovicePacksBean) o;
                mPublicView.getSuccess(bean);
            }

            @Override
            public void onFaild(Object msg) {
                NovicePacksBean bean = (NovicePacksBean) msg;
                // A null failure body shows nothing and does not notify the view at all.
                if(bean != null) {
                    String errorInfo = bean.getMsg();
                    mPublicView.getFail(errorInfo);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                // Always reports the generic message, with no connectivity check.
                mPublicView.getFail("对不起，出错了");
            }
        });
    }

    public void attachView(PublicView mView) {
        this.mPublicView = mView;
    }

    @Override
    protected BaseView getView() {
        // Returns the attached view, or null if attachView has not been called.
        return mPublicView;
    }
}
