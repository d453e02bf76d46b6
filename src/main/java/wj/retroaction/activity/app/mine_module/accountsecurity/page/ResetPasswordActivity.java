/*
 * Lets the user change an existing login password or set a first one, choosing the mode from
 * mUserStorage.isSetPassword() in initToolBar. old_phone and new_phone hold the old and new
 * password text, and when no password exists line1 is hidden and only the new field counts. A
 * shared TextWatcher enables the right title button once the input is long enough, and a click on
 * that button sends the values to ResetPasswordPresent. resetSuccess shows a toast and closes the
 * screen.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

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

import wj.retroaction.activity.app.mine_module.accountsecurity.ioc.AccountSecurityModule;
import wj.retroaction.activity.app.mine_module.accountsecurity.ioc.DaggerAccountSecurityComponent;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPasswordPresent;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4, swipeback = true)
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresent> implements ResetPasswordView {
    EditText old_phone;
    EditText new_phone;
    LinearLayout line1;
    @Inject
    ResetPasswordPresent mResetPasswordPresent;
    @Inject
    UserStorage mUserStorage;
    /**
     * Set in initToolBar and read by initUiAndListener, the watcher and the title click handler,
     * so initToolBar must run first.
     */
    boolean isHavePassword;
    /**
     * Attached to both fields and always rereads both, so it does not matter which one changed.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String oldphone = old_phone.getText().toString();
            String newphone = new_phone.getText().toString();

            if (isHavePassword) {
                // More than five means at least six characters: an old value of 123456 with a new
                // value of 12345 keeps the button disabled until the new one gets a sixth
                // character.
                if (oldphone.length() > 5 && newphone.length() > 5) {

                    mTitleBuilder.setRightTextClickEnable(true);
                    mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mTitleBuilder.setRightTextClickEnable(false);
                    mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
                }
            } else {
                // With no existing password the hidden old field is not checked.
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
                //返回
                finish();
                break;
            case RIGHT:
                //修改密码

                if (isHavePassword) {
                    //校验新密码和老密码不一样
                    if (!new_phone.getText().toString().equals(old_phone.getText().toString())) {
                        // No length check is made here; the button can only be clicked after the
                        // watcher has enabled it.
                        mResetPasswordPresent.reSetPassword(old_phone.getText().toString(), new_phone.getText().toString());
                    } else {
                        showToast("旧密码和新密码一样,请重新设置");
                    }
                } else {
                    // An empty string is passed as the old password when one is set for the first
                    // time.
                    mResetPasswordPresent.reSetPassword("", new_phone.getText().toString());
                }
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerAccountSecurityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .accountSecurityModule(new AccountSecurityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Needs mUserStorage already injected, so initInjector has to run before this.
        isHavePassword = mUserStorage.isSetPassword();

        if (isHavePassword) {
            mTitleBuilder.setMiddleTitleText("更改密码").setLeftDrawable(R.mipmap.icon_title_back_black).setRightText("更改");

        } else {
            mTitleBuilder.setMiddleTitleText("设置密码").setLeftDrawable(R.mipmap.icon_title_back_black).setRightText("设置");

        }

        // The button starts grey and disabled until the watcher sees long enough input.
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        mTitleBuilder.setRightTextClickEnable(false);

    }

    @Override
    public void initUiAndListener() {

        old_phone = (EditText) $(R.id.old_phone);
        new_phone = (EditText) $(R.id.new_phone);
        line1 = (LinearLayout) $(R.id.line1);
        old_phone.addTextChangedListener(mTextWatcher);
        new_phone.addTextChangedListener(mTextWatcher);

        // Hides the old password row when there is no password to enter.
        if (!isHavePassword) {
            line1.setVisibility(View.GONE);
        }
    }


    @Override
    public void resetSuccess() {
        showToast("设置成功");
        // Closes right after the toast, while resetFailed leaves the screen open with the entered
        // text.
        finish();
    }

    @Override
    public void resetFailed() {

    }
}
