/*
 * Lets a user bind a phone number in one of two modes chosen by the int route param "type": 1
 * binds an existing login, using a LoginBean parsed from the "loginBean" JSON param, and 2 binds a
 * third-party account, using a TripartiteBindPhoneBean parsed from "tripartiteBindPhone"; any
 * other value shows a tip and finishes. Requesting a code goes through PublicPresenter, and
 * submitting goes to BindPhonePresenter, which validates the input and calls back bindSuccess,
 * bindSuccessForOther or bindFailed. While the user types, a watcher inserts spaces into the phone
 * number and enables the submit button only when both fields have text. On success the login is
 * stored, push and statistics are started, and the screen is replaced by the supplement route.
 */
package com.android.businesslibrary.login.bindphone;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.event.HaveNewPackageEvent;
import com.android.businesslibrary.login.DaggerLoginComponent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.login.LoginModule;
import com.android.businesslibrary.login.bean.TripartiteBindPhoneBean;
import com.android.businesslibrary.push.PushUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.stream.MalformedJsonException;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@Router(intParams = "type", value = {"ishangzu://userinfo/bind_phone_activity"})
@IshangzuApi(closAnimatione = 4, openAnimation = 4, swipeback = true)
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneView, PublicView, View.OnClickListener {
    // These four view fields are assigned in initUiAndListener and stay null until it has run.
    MClearEditText phoneNum;
    MClearEditText code;
    TextView btnGetCode;
    Button enter;
    // The three @Inject fields are filled by DaggerLoginComponent in initInjector;
    // mBindPhonePresenter is also what getChildPresenter returns to the base class.
    @Inject
    UserStorage mUserStorage;
    @Inject
    BindPhonePresenter mBindPhonePresenter;
    @Inject
    PublicPresenter mPublicPresenter;

    @Override
    protected BindPhonePresenter getChildPresenter() {
        return mBindPhonePresenter;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_bind_phone_target_view);
    }

    @Override
    public void initInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        // This must come after inject(this), because mPublicPresenter is null before that;
        // attaching makes this activity the PublicView that receives getSuccess, getFail and
        // getVaildateCodefailed.
        mPublicPresenter.attachView(this);
    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton buttonTag) {
        switch (buttonTag) {
            case LEFT:
                finish();
                break;
        }
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The shared toolbar is hidden, so the LEFT case in onTitleClickListen only runs if it is
        // shown again; back is normally handled through R.id.back in onClick.
        setToolBarVisible(View.GONE);
    }

    // 1 means bind using loginBean (its uid and token), 2 means bind using
    // tripartiteBindPhoneBean; the matching bean stays null when its param is empty or its JSON
    // fails to parse.
    int mType;
    LoginBean loginBean;
    TripartiteBindPhoneBean tripartiteBindPhoneBean;

    @Override
    public void initUiAndListener() {
        phoneNum = (MClearEditText) $(R.id.phone_num);
        code = (MClearEditText) $(R.id.code);
        btnGetCode = (TextView) $(R.id.btnGetCode);
        enter = (Button) $(R.id.enter);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btnGetCode).setOnClickListener(this);
        findViewById(R.id.enter).setOnClickListener(this);
        phoneNum.addTextChangedListener(new BindPhoneTextWatcher(phoneNum));
        code.addTextChangedListener(new BindPhoneTextWatcher(code));
        // The default of 0 sends a missing "type" to the final else branch, which finishes the
        // screen.
        mType = (int) getParamsFromActivity("type", 0);
        if (mType == 1) {
            // Parsing is skipped for an empty string; a MalformedJsonException is only printed,
            // which leaves the bean null.
            if (!StringUtils.isEmpty(getParamsFromActivity("loginBean", ""))) {
                try {
                    loginBean = JsonUtil.jsonToBean(getParamsFromActivity("loginBean", ""), LoginBean.class);
                } catch (MalformedJsonException e) {
                    e.printStackTrace();
                }
            }
        } else if (mType == 2) {
            if (!StringUtils.isEmpty(getParamsFromActivity("tripartiteBindPhone", ""))) {
                try {
                    tripartiteBindPhoneBean = JsonUtil.jsonToBean(getParamsFromActivity("tripartiteBindPhone", ""), TripartiteBindPhoneBean.class);
                } catch (MalformedJsonException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showTopTip("数据异常", R.mipmap.icon_tipview_failed);
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            showTopTip("取消登录", R.mipmap.icon_tipview_failed);
            // finish is posted 1000 ms later on a Handler bound to the current (UI) thread's
            // looper, so the "取消登录" tip can appear before the screen closes.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1 * 1000);

        } else if (v.getId() == R.id.btnGetCode) {
            // The button, the raw phone text (spaces included), "login" and two color strings are
            // handed to PublicPresenter as they are; focus then moves to the code field so it is
            // ready for input.
            mPublicPresenter.getVaildateCode(btnGetCode, phoneNum.getText().toString(), "login", "#ff3366", "#cccccc");
            code.setFocusable(true);
            code.setFocusableInTouchMode(true);
            code.requestFocus();
        } else if (v.getId() == R.id.enter) {
            // The phone text is passed with its formatting spaces; BindPhonePresenter strips them
            // before validating.
            if (mType == 1)
                mBindPhonePresenter.bindPhone(phoneNum.getText().toString(), code.getText().toString(), loginBean.getObj().getUid(), loginBean.getObj().getToken());
            else if (mType == 2)
                mBindPhonePresenter.bindPhoneForOther(phoneNum.getText().toString(), code.getText().toString(), tripartiteBindPhoneBean.getAvatar(), tripartiteBindPhoneBean.getNickname(), tripartiteBindPhoneBean.getOpenid(), tripartiteBindPhoneBean.getThirdparty());
        }
    }

    @Override
    public void startResetRequest() {
        // Called by the presenter only after validation passes, so invalid input never disables
        // the button; bindFailed enables it again.
        enter.setEnabled(false);
    }

    @Override
    public void getVaildateCodefailed() {

    }

    @Override
    public void getSuccess(Object o) {

    }

    @Override
    public void bindSuccess(Object o) {
        showTopTip("绑定成功", R.mipmap.icon_tipview_success);
        ActivityManager.getAppManager().finishActivity(LoginActivity.class);
        loginBean.getObj().getUserInfo().setPhoneIsBind("Y");
        loginBean.getObj().getUserInfo().setMobilePhone(StringUtils.replaceSpace(phoneNum.getText().toString()));
        if (loginBean.getObj().getIsHaveNewPackage() == 1) {
            EventBus.getDefault().post(new HaveNewPackageEvent(), "HaveNewPackage");
        }
        // The bean is stored only after the two user-info setters above, so the stored login
        // already carries the bound phone.
        mUserStorage.login(loginBean);
        PushUtil.initPushService();
        NewSendGaRequectUtil.getInstance().init();
        KeyBoardUtils.closeKeybord(getRootView(), this);
        finish();
        RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/register_supplement_activity");
    }

    @Override
    public void bindSuccessForOther(LoginBean LoginBean) {
        showTopTip("绑定成功", R.mipmap.icon_tipview_success);
        ActivityManager.getAppManager().finishActivity(LoginActivity.class);
        if (LoginBean != null && LoginBean.getObj() != null && LoginBean.getObj().getUserInfo() != null) {
            LoginBean.getObj().getUserInfo().setPhoneIsBind("Y");
            LoginBean.getObj().getUserInfo().setMobilePhone(StringUtils.replaceSpace(phoneNum.getText().toString()));
            if (LoginBean.getObj().getIsHaveNewPackage() == 1) {
                EventBus.getDefault().post(new HaveNewPackageEvent(), "HaveNewPackage");
            }
        }
        mUserStorage.login(LoginBean);
        PushUtil.initPushService();
        NewSendGaRequectUtil.getInstance().init();
        KeyBoardUtils.closeKeybord(getRootView(), this);
        finish();
        RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/register_supplement_activity");
    }

    @Override
    public void getFail(Object o) {

    }

    @Override
    public void bindFailed(Object o) {
        // Enables submit again after a server error or a network error, so the user can retry.
        enter.setEnabled(true);
    }

    /**
     * Formats the phone number as "xxx xxxx xxxx" while typing and enables the submit button
     * once both fields have content.
     */
    private class BindPhoneTextWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to; only the phone_num field is reformatted, while
         * code only triggers the button check.
         */
        EditText mEditText;

        public BindPhoneTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence str, int start, int before, int count) {
            // The text is reformatted at lengths 4 and 9. For example, typing "1381" becomes "138
            // 1", and deleting back to "138 " trims it to "138"; "138 12345" becomes "138 1234 5",
            // so 11 digits end as "138 1234 5678". setText calls this method again, but the new
            // length (3, 5, 8 or 10) is neither 4 nor 9, so the recursion stops. setSelection puts
            // the cursor back at the end.
            if (mEditText.getId() == R.id.phone_num) {
                String contents = str.toString();
                int length = contents.length();
                if (length == 4) {
                    if (contents.substring(3).equals(new String(" "))) {
                        contents = contents.substring(0, 3);
                        mEditText.setText(contents);
                        mEditText.setSelection(contents.length());
                    } else {
                        contents = contents.substring(0, 3) + " " + contents.substring(3);
                        mEditText.setText(contents);
                        mEditText.setSelection(contents.length());
                    }

                } else if (length == 9) {
                    if (contents.substring(8).equals(new String(" "))) {
                        contents = contents.substring(0, 8);
                        mEditText.setText(contents);
                        mEditText.setSelection(contents.length());
                    } else {
                        contents = contents.substring(0, 8) + " " + contents.substring(8);
                        mEditText.setText(contents);
                        mEditText.setSelection(contents.length());
                    }

                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read on every change to either field, so the button tracks
            // whichever one was edited last; only emptiness is checked here, while the lengths are
            // checked in the presenter.
            if (StringUtils.isNotEmpty(phoneNum.getText().toString()) && StringUtils.isNotEmpty(code.getText().toString())) {
                enter.setEnabled(true);
            } else {
                enter.setEnabled(false);
            }
        }
    }
}
