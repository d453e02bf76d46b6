/*
 * Quick-login screen with a phone field, a second input field and a get-code button. initInjector
 * builds the Dagger login component to fill both presenter fields and attaches this fragment to
 * PublicPresenter as its view. One TextWatcher enables the host LoginActivity's enter button only
 * while neither field is empty. A get-code tap goes through AllClickSingleAspect; if the aspect
 * lets it run, onClickAround asks PublicPresenter for a code for the typed phone.
 * getVaildateCodefailed shows a dialog that can open registration with the phone filled in; the
 * other view and listener callbacks have empty bodies.
 */
package com.android.businesslibrary.login;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.util.CountDownButtonHelper;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.bean.TripartiteBindPhoneBean;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@IshangzuApi(swipeback = false)
public class QuickLoginFragment extends BaseFragment<LoginPresenter> implements LoginView, CountDownButtonHelper.OnFinishListener, PublicView, View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click; each onClick only adds its
     * own this, target and view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick(View) for AllClickSingleAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("QuickLoginFragment.java", QuickLoginFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.login.QuickLoginFragment",
                "android.view.View", "view", "", "void"), 93);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_quick_login;
    }

    @Override
    public void initInjector() {
        // mPublicPresenter stays null until inject(this) fills it, so attachView has to come after
        // this build-and-inject chain.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        mPublicPresenter.attachView(this);
    }

    /**
     * Filled by the injection in initInjector. The injector writes these fields directly, which is
     * why they cannot be private.
     */
    @Inject
    LoginPresenter mLoginPresenter;
    @Inject
    PublicPresenter mPublicPresenter;
    MClearEditText phoneNum;
    MClearEditText passwordNum;
    Button btnGetCode;

    @Override
    public void initUiAndListener(View view) {
        phoneNum = (MClearEditText) view.findViewById(R.id.phone_num);
        passwordNum = (MClearEditText) view.findViewById(R.id.password_num);
        btnGetCode = (Button) view.findViewById(R.id.btnGetCode);
        // Only the get-code button is routed to onClick here; the enter button belongs to the host
        // activity.
        btnGetCode.setOnClickListener(this);
        phoneNum.addTextChangedListener(taxtWatcher);
        passwordNum.addTextChangedListener(taxtWatcher);
    }

    //输入监听
    TextWatcher taxtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reaches the enter button through a cast of getActivity(), so this only works while
            // the fragment sits in a LoginActivity and hasExist() passes.
            if (hasExist()) {
                String phone = phoneNum.getText().toString();
                String catpcha = passwordNum.getText().toString();
                // Example: phone "123" with an empty second field disables enter; one character
                // typed there enables it.
                if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(catpcha)) {
                    ((LoginActivity) getActivity()).enter.setEnabled(false);
                } else {
                    ((LoginActivity) getActivity()).enter.setEnabled(true);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);

    }


    @Override
    public void countDownFinish() {

    }

    @Override
    public void getVaildateCodefailed() {
        // The title is empty and the message comes from the register_guide string resource.
        AppCommon.showDialog(mContext, "", getResources().getString(R.string.register_guide), "立即注册", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RouterUtil.openActivityByRouter(getActivity(), "ishangzu://userinfo/register_activity?phone=" + phoneNum.getText().toString(), 109);
            }
        });
    }

    @Override
    public void getSuccess(Object o) {
    }

    @Override
    public void getFail(Object o) {

    }

    /**
     * Real click body, reached through QuickLoginFragment$AjcClosure1.run. Any view id other than
     * btnGetCode is ignored.
     */
    static final void onClickAround(QuickLoginFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.btnGetCode) {
            // Reads the phone text at tap time and passes it, the button itself and the literal
            // "login" to the presenter.
            fragment.mPublicPresenter.getVaildateCodeQuick(fragment.btnGetCode, fragment.phoneNum.getText().toString(), "login");
        }
    }

    // Click handling runs through AllClickSingleAspect, which decides whether onClickAround is invoked
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // Order must match what the closure's run reads: fragment, view, then join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundSingleClick(new QuickLoginFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets a checked Throwable from the aspect leave onClick unchanged; rethrow itself
            // never returns.
            throw rethrow(thrown);
        }
    }

    public String getPhoneNum() {
        // Both getters here return an empty string rather than null before initUiAndListener has
        // bound the fields.
        return phoneNum != null ? phoneNum.getText().toString() : "";

    }

    public String getCatpach() {
        return passwordNum != null ? passwordNum.getText().toString() : "";
    }

    @Override
    public void startLoginRequest() {

    }

    @Override
    public void loginSuccess(Object object) {

    }

    @Override
    public void loginError() {

    }

    @Override
    public void gotoBindPhone(Object obj) {

    }


    @Override
    public void AppealSuccess(Object obj) {

    }

    @Override
    public void AppealFail(Object obj) {

    }

    @Override
    public void passWordLoginFail(String name, String passWord) {

    }

    /**
     * Set in onAttach from the attaching context. The text watcher and the dialog use
     * getActivity() instead.
     */
    LoginActivity activity;

    @Override
    public void gotoOtherBind(TripartiteBindPhoneBean tripartiteBindPhoneBean) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any context that is not a
        // LoginActivity.
        activity = (LoginActivity) context;
    }

    /**
     * The erased cast to T throws the same Throwable object while Java sees only unchecked
     * exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
