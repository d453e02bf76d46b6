/*
 * Password-login screen that holds a phone field and a password field and exposes their text
 * through getters. One TextWatcher on both fields turns the host LoginActivity's enter button on
 * or off, depending on whether either field is empty. Taps on the register and forget-password
 * links go to onClick. onClick packs this fragment, the view and a join point into a closure and
 * hands it to AllClickSingleAspect. If the aspect lets the closure run, onClickAround sends an
 * action event and opens the target screen.
 */
package com.android.businesslibrary.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@IshangzuApi(swipeback = false)
public class PasswordLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built once in the static initializer and reused for every click, so each call only adds its
     * own this, target and view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Runs when the class loads, before any instance exists, so onClickStaticPart is set
        // before the first onClick.
        initJoinPoints();
    }

    // Static join point describing onClick(View) for AllClickSingleAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("PasswordLoginFragment.java", PasswordLoginFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.login.PasswordLoginFragment",
                "android.view.View", "view", "", "void"), 63);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_password_login;
    }

    @Override
    public void initInjector() {

    }

    MClearEditText phoneNum;
    MClearEditText passwordNum;

    @Override
    public void initUiAndListener(View view) {
        phoneNum = (MClearEditText) view.findViewById(R.id.phone_num);
        passwordNum = (MClearEditText) view.findViewById(R.id.password_num);
        // One watcher serves both fields, so editing either one re-checks both values.
        phoneNum.addTextChangedListener(taxtWatcher);
        passwordNum.addTextChangedListener(taxtWatcher);
        view.findViewById(R.id.register).setOnClickListener(this);
        view.findViewById(R.id.forget_password).setOnClickListener(this);

    }

    //输入监听
    TextWatcher taxtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The enter button lives on the host LoginActivity, so the cast below only holds while
            // this fragment sits in that activity and hasExist() passes.
            if (hasExist()) {
                String phone = phoneNum.getText().toString();
                String catpcha = passwordNum.getText().toString();
                // Example: phone "123" with an empty password disables enter; typing one password
                // character enables it.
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

    /**
     * Real click body, reached through PasswordLoginFragment$AjcClosure1.run. Views with any other
     * id fall through with no effect.
     */
    static final void onClickAround(PasswordLoginFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.register) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "login_Register_click");
            RouterUtil.openActivityByRouter(fragment.getActivity(), "ishangzu://userinfo/register_activity", 109);

        } else if (view.getId() == R.id.forget_password) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "login_ForgetPassword_click");
            fragment.openActivity(ForgetPasswordActivity.class);

        }
    }

    // Click handling runs through AllClickSingleAspect, which decides whether onClickAround is invoked
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // Order must match what the closure's run reads: index 0 is the fragment, 1 the view,
            // 2 the join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundSingleClick(new PasswordLoginFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw, so a checked Throwable from the aspect leaves onClick unchanged
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null before initUiAndListener has bound the field, or when the field has no text
     * object.
     */
    public String getPhoneNum() {
        if (phoneNum != null && phoneNum.getText() != null) {
            return phoneNum.getText().toString();
        } else {
            return null;
        }

    }

    /**
     * Returns an empty string, not null, before the field is bound, unlike getPhoneNum.
     */
    public String getCatpach() {
        if (passwordNum != null) {
            return passwordNum.getText().toString();
        }
        return "";
    }

    /**
     * Requires initUiAndListener to have run, since phoneNum is null until then.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum.setText(phoneNum);
    }

    /**
     * The cast to T is erased at runtime, so the same Throwable object is thrown as-is while Java
     * treats the call as throwing only unchecked types.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
