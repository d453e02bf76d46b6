/*
 * Screen for changing the bound phone number: the user types a new number, taps the button to
 * request a verification code, types the code, then taps the title's right text to submit. A text
 * watcher enables that right text only while both fields hold text, and checkoutFormat then checks
 * lengths before ResetPhonePresenter.bindPhone runs. Each code request passes through
 * AllClickSingleAspect, which receives a closure that later calls onClick_aroundBody0.
 * initInjector must run before any click, because both presenters arrive by injection.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mine_module.accountsecurity.ioc.AccountSecurityModule;
import wj.retroaction.activity.app.mine_module.accountsecurity.ioc.DaggerAccountSecurityComponent;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPhonePresenter;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;
import wj.retroaction.activity.app.minemodule.R;

/**
 * 更改手机页面
 */
@IshangzuApi(openAnimation = 4, swipeback = true)
public class ResetPhoneActivity extends BaseActivity<ResetPhonePresenter> implements ResetPhoneView, PublicView,
        View.OnClickListener {
    /**
     * Static description of the onClick join point, filled once by ajc$preClinit in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    EditText new_phone;
    EditText code;
    Button getCode;
    /**
     * Taken from the launching intent's "isBindPhone" extra in initUiAndListener, and false when
     * the extra is absent.
     */
    boolean isBindPhone = false;
    @Inject
    PublicPresenter mPublicPresenter;

    @Inject
    ResetPhonePresenter mResetPhonePresenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ResetPhoneActivity.java", ResetPhoneActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPhoneActivity", "android.view.View",
                "v", "", "void"), 160);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_reset_phone;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT closes the screen; RIGHT sends the bind request only when checkoutFormat passes, so
        // a wrong length shows a top tip and no request is made.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                if (checkoutFormat()){
                    mResetPhonePresenter.bindPhone(new_phone.getText().toString(), code.getText().toString());
                }
                break;
        }
    }
    /**
     * Returns true only when the phone text has exactly 11 characters and the code exactly 4. The
     * phone is checked first, so with a 10-character phone and any code the result is false and
     * only the phone tip appears.
     */
    private boolean checkoutFormat() {
        if (new_phone.getText().toString().length() != 11) {
            showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
        } else if (code.getText().toString().length() != 4) {
            showTopTip("验证码有误", R.mipmap.icon_tipview_failed);
        } else {
            return true;
        }
        return false;
    }
    @Override
    public void initInjector() {
        // Builds the component with this activity passed to the module and injects both presenter
        // fields; PublicPresenter is then attached to this activity as its view.
        DaggerAccountSecurityComponent.builder().applicationComponent(getApplicationComponent())
                .accountSecurityModule(new AccountSecurityModule(this))
                .build()
                .inject(this);
        mPublicPresenter.attachView(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("更改手机").setLeftDrawable(R.mipmap.icon_title_back_black).setRightText("绑定");
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        // Submission starts disabled and grey; the text watcher turns it on once both fields hold
        // text.
        mTitleBuilder.setRightTextClickEnable(false);
    }

    @Override
    public void initUiAndListener() {
        new_phone = (EditText) $(R.id.new_phone);
        code = (EditText) $(R.id.code);
        getCode = (Button) $(R.id.getCode);
        new_phone.addTextChangedListener(mTextWatcher);
        code.addTextChangedListener(mTextWatcher);
        getCode.setOnClickListener(this);
        isBindPhone = getIntent().getBooleanExtra("isBindPhone", false);
    }

    @Override
    public void getVaildateCodefailed() {
        getCode.setTextColor(ContextCompat.getColor(mContext, R.color.zise_normal));
    }

    @Override
    public void resetSuccess() {
        showToast("绑定成功");
        finish();
    }

    @Override
    public void resetFailed() {

    }

    /**
     * The actual click work: asks PublicPresenter for a code for the typed number with the "login"
     * type, also passing the get-code button. The clicked view is ignored.
     */
    static final void onClick_aroundBody0(ResetPhoneActivity activity, View view, JoinPoint point) {
        activity.mPublicPresenter.getVaildateCode(activity.getCode, activity.new_phone.getText().toString(), "login");
    }

    // Click handling is routed through AllClickSingleAspect, which suppresses repeated clicks
    @Override
    public void onClick(View view) {
        try {
            // The join point records this activity as both this and target, plus the clicked view;
            // the state array order must match the casts in ResetPhoneActivity$AjcClosure1.run.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new ResetPhoneActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever the aspect throws, checked or not, unchanged and without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to the erased type T lets a checked Throwable escape without being
     * declared; the method never returns, and its RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newphone = new_phone.getText().toString();
            String validatecode = code.getText().toString();
            if(StringUtils.isEmpty(newphone) || StringUtils.isEmpty(validatecode)) {
                mTitleBuilder.setRightTextClickEnable(false);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
            } else{
                mTitleBuilder.setRightTextClickEnable(true);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
