/*
 * Shows the sign-up form, with phone, verification code and password fields and buttons to request
 * a code, submit, and go back. As the user types, the phone text is regrouped 3-4-4 with spaces.
 * Submit is enabled only when all three fields are filled and the phone reads 13 characters.
 * Clicks pass through a single-click aspect before onClickBody handles them. Submit hands the raw
 * field text to RegisterPresenter, whose callbacks toggle the button and, on success, open the
 * supplement screen and close this one.
 */
package com.android.businesslibrary.login.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.DaggerLoginComponent;
import com.android.businesslibrary.login.LoginModule;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 注册页面
 */
@IshangzuApi(swipeback = true)
@Router("ishangzu://userinfo/register_activity")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView, PublicView, View.OnClickListener {
    MClearEditText phoneNum,code,passwordNum;
    TextView getCode;
    Button enter;

    @Inject
    RegisterPresenter mRegisterPresenter;

    @Inject
    PublicPresenter mPublicPresenter;

    private String phone;
    private String passWord;
    public static final int REQUEST_CODE = 109;

    // onClick 的切面连接点，供防重复点击切面使用
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // The static part must exist before any click, because onClick builds each join point from
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        // Describes onClick(View) as a method-execution join point, which is what the single-click
        // aspect receives.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.login.register.RegisterActivity",
                "android.view.View", "view", "", "void"), 114);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_register;
    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        // Only the LEFT title button is handled; any other button does nothing.
        switch (titleButton) {
            case LEFT: {
                finish();
                break;
            }
        }
    }

    @Override
    protected RegisterPresenter getChildPresenter() {
        return mRegisterPresenter;
    }

    @Override
    public void initInjector() {
        DaggerLoginComponent.builder().
                applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build().inject(this);
        // attachView must follow inject(this); before injection, mPublicPresenter is still null.
        mPublicPresenter.attachView(this);
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The shared title bar is hidden; the layout's own back view is handled in onClickBody
        // instead.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        // The phone and password can be prefilled from the launching screen's parameters, and both
        // default to empty.
        phone = getParamsFromActivity("phone", "");
        phone = StringUtils.formatPhoneNum(phone);
        passWord = getParamsFromActivity("passWord", "");
        phoneNum = $(R.id.phone_num);
        code = $(R.id.code);
        getCode = $(R.id.btnGetCode);
        passwordNum = $(R.id.password_num);
        enter = $(R.id.enter);
        phoneNum.setText(phone);
        passwordNum.setText(passWord);
        // Places the cursor after the prefilled number so typing continues at the end.
        phoneNum.setSelection(phone.length());
        // All three click targets share this activity as listener, so handling is dispatched by
        // view id.
        this.$(R.id.back).setOnClickListener(this);
        this.$(R.id.btnGetCode).setOnClickListener(this);
        this.$(R.id.enter).setOnClickListener(this);
        // Each field gets its own watcher. Only the phone watcher reformats, but every watcher
        // re-checks all three fields to set the submit button.
        phoneNum.addTextChangedListener(new RegisterTextWatcher(phoneNum));
        code.addTextChangedListener(new RegisterTextWatcher(code));
        passwordNum.addTextChangedListener(new RegisterTextWatcher(passwordNum));
    }

    /**
     * 点击事件的实际处理，由防重复点击切面调用
     */
    static final void onClickBody(RegisterActivity activity, View v, JoinPoint point) {
        // Static so OnClickClosure can call it with the activity passed in. It runs only when the
        // single-click aspect lets the call proceed.
        if (v.getId() == R.id.back) {
            activity.finish();
        } else if (v.getId() == R.id.btnGetCode) {
            // The presenter receives the getCode view and two colour strings so it can update that
            // view, with "login" passed as the code type.
            activity.mPublicPresenter.getVaildateCode(activity.getCode, activity.phoneNum.getText().toString(), "login", "#FF3366", "#CCCCCC");
            // Moves focus to the code field so the user can type the code next.
            activity.code.setFocusable(true);
            activity.code.setFocusableInTouchMode(true);
            activity.code.requestFocus();
        }else if (v.getId() == R.id.enter){
            // Raw text is passed with spaces included; RegisterPresenter strips them and validates
            // before any request.
            activity.mRegisterPresenter.registerCount(activity.phoneNum.getText().toString(), activity.code.getText().toString(), activity.passwordNum.getText().toString());
            // The analytics event is sent on every submit tap, even when validation then rejects
            // the input.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Register_Submit_click");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds a join point for this call. The activity, view and join point are packed in
            // the order OnClickClosure.run reads them.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect decides whether the click goes through; if it proceeds, the closure calls
            // onClickBody.
            aspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the advice, checked ones included, propagate unchanged without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public void regisetrSuccess(Object obj) {
        // Re-enables the button disabled in startRequest, then opens the supplementary-info
        // screen. finish() removes this screen so back does not return to registration.
        enter.setEnabled(true);
        NewSendGaRequectUtil.getInstance().init();
        RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/register_supplement_activity");
        finish();
    }

    @Override
    public void regisetrFailed() {
        // Both a server failure and a network error land here, so the user can submit again.
        enter.setEnabled(true);
    }

    @Override
    public void startRequest() {
        // Called just before the request is sent, which stops repeat submits while it runs.
        enter.setEnabled(false);
    }

    @Override
    public void getVaildateCodefailed() {

    }

    @Override
    public String getActivityTag() {
        return "Register_page";
    }

    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_register_target_view);
    }

    @Override
    public void getSuccess(Object obj) {

    }

    @Override
    public void getFail(Object obj) {

    }

    /**
     * 不经声明直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * EditText监听器
     */
    private class RegisterTextWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to; its id selects the phone formatting branch.
         */
        EditText mEditText;

        public RegisterTextWatcher(EditText editText) {
            this.mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence str, int start, int before, int count) {
            if (mEditText.getId() == R.id.phone_num) {
                String value = str.toString();
                int length = value.length();
                // At length 4, the fourth character is either a separator left by a deletion or a
                // fourth digit. For example, "138 " is trimmed to "138", while "1381" becomes "138
                // 1". setText re-enters this watcher, but the new length (3 or 5) matches neither
                // branch.
                if (length == 4) {
                    String sub = null;
                    sub = value.substring(3);
                    if(sub.equals(new String(" "))){
                    	value = value.substring(0,3);
                        mEditText.setText(value);
                        // setText resets the cursor, so it is moved back to the end.
                        mEditText.setSelection(value.length());
                    }else{
                        sub = value.substring(0,3)+" ";
                        value = sub+value.substring(3);
                        mEditText.setText(value);
                        mEditText.setSelection(value.length());
                    }


                }else if(length == 9){
                    // The same rule applies to the second group: "138 1234 " trims to "138 1234",
                    // and "138 12345" becomes "138 1234 5". The re-entered call then sees length 8
                    // or 10.
                    String sub = null;
                    sub = value.substring(8);
                    if(sub.equals(new String(" "))){
                        value = value.substring(0,8);
                        mEditText.setText(value);
                        mEditText.setSelection(value.length());
                    }else{
                        sub = value.substring(0,8)+" ";
                        value = sub+value.substring(8);
                        mEditText.setText(value);
                        mEditText.setSelection(value.length());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 13 is 11 digits plus the two spaces inserted above, as in "138 1234 5678". Anything
            // shorter keeps the button disabled.
            if (StringUtils.isNotEmpty(phoneNum.getText().toString()) && StringUtils.isNotEmpty(code.getText().toString()) && StringUtils.isNotEmpty(passwordNum.getText().toString()) && phoneNum.getText().toString().length() == 13) {
                enter.setEnabled(true);
            } else {
                enter.setEnabled(false);
            }
        }
    }
}
