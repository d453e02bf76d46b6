/*
 * Lets the user change an existing login password or set a first one, choosing the mode once from
 * UserStorage.isSetPassword in initToolBar. In change mode both old_phone and new_phone are used,
 * and the right title button needs both to hold at least six characters. In set mode the old-field
 * row line1 is hidden and only new_phone counts. The text watcher enables or greys the button as
 * the user types, the RIGHT click sends the fields to ResetPasswordPresent, and resetSuccess
 * closes the screen.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.accountsecurity.ioc.AccountSecurityModule;
import wj.retroaction.app.activity.mine_module.accountsecurity.ioc.DaggerAccountSecurityComponent;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPasswordPresent;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;

@IshangzuApi(openAnimation = 4, swipeback = true)
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresent> implements ResetPasswordView {

    EditText old_phone;
    EditText new_phone;
    /**
     * Stays false until initToolBar sets it; initUiAndListener hides line1 based on it, so it must
     * be set before that runs.
     */
    boolean isHavePassword;
    LinearLayout line1;
    @Inject
    ResetPasswordPresent mResetPasswordPresent;
    @Inject
    UserStorage mUserStorage;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String oldphone = old_phone.getText().toString();
            String newphone = new_phone.getText().toString();
            if (isHavePassword){
                // length > 5 means at least six characters: "12345" keeps the button disabled and
                // "123456" enables it.
                if (oldphone.length() > 5 && newphone.length() > 5) {
                    mTitleBuilder.setRightTextClickEnable(true);
                    mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mTitleBuilder.setRightTextClickEnable(false);
                    mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
                }
            }else {
                // In set mode the old field is ignored, even if it holds text.
                if (newphone.length() > 5) {
                    mTitleBuilder.setRightTextClickEnable(true);
                    mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mTitleBuilder.setRightTextClickEnable(false);
                    mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutView() {
        return R.layout.activity_reset_paaword;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {

            case LEFT:
                finish();
                break;

            case RIGHT:
                // Equal old and new values are rejected with a warning, and no request is sent,
                // only in change mode; set mode sends an empty old password.
                if (isHavePassword && new_phone.getText().toString().equals(old_phone.getText().toString())) {
                    showTopTip("旧密码和新密码一样,请重新设置", R.mipmap.icon_warning);
                }else {
                    if (isHavePassword){
                        mResetPasswordPresent.reSetPassword(old_phone.getText().toString(), new_phone.getText().toString());
                    }else {
                        mResetPasswordPresent.reSetPassword("",new_phone.getText().toString());
                    }

                }
                break;
        }
    }

    @Override
    protected ResetPasswordPresent getChildPresenter() {
        return mResetPasswordPresent;
    }

    @Override
    public void initInjector() {
        DaggerAccountSecurityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .accountSecurityModule(new AccountSecurityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Uses the injected mUserStorage; the mode chosen here drives both the title text and
        // which fields the watcher checks.
        isHavePassword = mUserStorage.isSetPassword();
        if (isHavePassword) {
            mTitleBuilder.setMiddleTitleText("更改密码").setLeftDrawable(R.mipmap.icon_title_back_black).setRightText("更改");
        } else {
            mTitleBuilder.setMiddleTitleText("设置密码").setLeftDrawable(R.mipmap.icon_title_back_black).setRightText("设置");
        }
        // The button starts grey and disabled until the watcher sees enough input.
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        mTitleBuilder.setRightTextClickEnable(false);
    }

    @Override
    public void initUiAndListener() {
        old_phone = (EditText) $(R.id.old_phone);
        new_phone = (EditText) $(R.id.new_phone);
        line1 = (LinearLayout) $(R.id.line1);
        // The same watcher on both fields re-checks both lengths after every change in either one.
        old_phone.addTextChangedListener(mTextWatcher);
        new_phone.addTextChangedListener(mTextWatcher);
        if (!isHavePassword){
            line1.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetSuccess() {
        // Finishing returns to the account-security list, which rebuilds its rows, including the
        // password label, in onResume.
        showTopTip("设置成功", R.mipmap.icon_tipview_success);
        finish();
    }

    @Override
    public void resetFailed() {

    }
}
