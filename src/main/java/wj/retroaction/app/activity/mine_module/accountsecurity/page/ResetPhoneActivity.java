/*
 * Screen for changing the bound phone number: the user types a new number and a code, can ask for
 * a code through the shared PublicPresenter, and submits with the title's right button to
 * ResetPhonePresenter.bindPhone. Dagger fills both presenters in initInjector, and the
 * PublicPresenter is attached only after that. A text watcher enables submit once both fields have
 * text, and checkoutFormat checks lengths before anything is sent. The get-code click is routed
 * through AllClickSingleAspect, which decides whether onClickBody runs.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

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

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.accountsecurity.ioc.AccountSecurityModule;
import wj.retroaction.app.activity.mine_module.accountsecurity.ioc.DaggerAccountSecurityComponent;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPhonePresenter;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

@IshangzuApi(swipeback = true, openAnimation = 4)
public class ResetPhoneActivity extends BaseActivity<ResetPhonePresenter> implements ResetPhoneView, PublicView, View.OnClickListener {
    @Override
    protected int getLayoutView() {
        return R.layout.activity_reset_phone;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton v) {
        // LEFT closes the screen; RIGHT sends the new number and code only when checkoutFormat
        // passes; other buttons are ignored.
        switch (v) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                //绑定手机号
                if (checkoutFormat())
                    mResetPhonePresenter.bindPhone(new_phone.getText().toString(), code.getText().toString());
                break;
            default:
        }
    }

    @Override
    protected ResetPhonePresenter getChildPresenter() {
        return mResetPhonePresenter;
    }

    private boolean checkoutFormat() {
        // Returns true only for an 11-character phone and a 4-character code, checked in that
        // order so only the first problem is shown; e.g. a 10-character phone shows the phone tip
        // and returns false without looking at the code. Only length is checked.
        if (new_phone.getText().toString().length() != 11)
            showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
        else if (code.getText().toString().length() != 4)
            showTopTip("验证码有误", R.mipmap.icon_tipview_failed);
        else
            return true;
        return false;
    }

    @Inject
    ResetPhonePresenter mResetPhonePresenter;

    @Override
    public void initInjector() {
        // Injection must come first: mPublicPresenter is null until inject(this) fills it, and the
        // module receives this activity as its view.
        DaggerAccountSecurityComponent.builder().applicationComponent(getApplicationComponent())
                .accountSecurityModule(new AccountSecurityModule(this))
                .build().inject(this);
        mPublicPresenter.attachView(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("更改手机").setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("绑定");
        // Submit starts grey and unclickable; only mTextWatcher turns it on, once both fields have
        // text.
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext,R.color.txt_light_gray));
        mTitleBuilder.setRightTextClickEnable(false);
    }


    boolean isBindPhone = false;

    EditText new_phone;
    EditText code;
    Button getCode;

    @Override
    public void initUiAndListener() {
        new_phone = $(R.id.new_phone);
        code = $(R.id.code);
        getCode = $(R.id.getCode);

        // One watcher serves both fields because it always rereads both fields instead of using
        // the text it is given.
        new_phone.addTextChangedListener(mTextWatcher);
        code.addTextChangedListener(mTextWatcher);

        getCode.setOnClickListener(this);

        isBindPhone = getIntent().getBooleanExtra("isBindPhone", false);

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newphone = new_phone.getText().toString();
            String validatecode = code.getText().toString();
            // Example: phone "138" with an empty code keeps submit off; typing one code digit
            // turns it on, though checkoutFormat would still reject both lengths.
            if (!StringUtils.isEmpty(newphone) && !StringUtils.isEmpty(validatecode)) {
                mTitleBuilder.setRightTextClickEnable(true);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext,R.color.black_color));
            } else {
                mTitleBuilder.setRightTextClickEnable(false);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext,R.color.txt_light_gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Inject
    PublicPresenter mPublicPresenter;

    @Override
    public void getVaildateCodefailed() {
        // Only recolors the get-code button after a failed code request; no tip is shown here.
        getCode.setTextColor(ContextCompat.getColor(mContext,R.color.zise_normal));
    }

    @Override
    public void getSuccess(Object obj) {
    }

    @Override
    public void getFail(Object obj) {
    }


    @Override
    public void resetSuccess() {
        showTopTip("绑定成功", R.mipmap.icon_tipview_success);
        finish();
    }

    @Override
    public void resetFailed() {

    }


    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer and builds the static join point part for
     * onClick(View), which each click reuses when makeJP creates its own join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ResetPhoneActivity.java", ResetPhoneActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPhoneActivity", "android.view.View",
                "v", "", "void"), 175);
    }

    static final void onClickBody(ResetPhoneActivity activity, View v, JoinPoint point) {
        // The actual click work: asks PublicPresenter for a code for the typed phone, passing the
        // get-code button; it is reached only through the closure's run.
        activity.mPublicPresenter.getVaildateCode(activity.getCode, activity.new_phone.getText().toString(), "login");
    }

    // The click body runs through AllClickSingleAspect
    @Override
    public void onClick(View v) {
        try {
            // Packs this, the view and a fresh join point into a closure in the order the closure
            // unpacks them; anything the aspect throws is rethrown unchanged.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new ResetPhoneActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
