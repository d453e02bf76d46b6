/*
 * Screen where the user enters a new unlock password twice and submits it. initInjector has Dagger
 * supply an UnlockPresenter wired to this activity. initToolBar sets the title and leaves submit
 * grey and disabled, and initUiAndListener reads rentalType and contractNum and registers for
 * PasswordInputView callbacks. inputAgain rejects simple passwords or moves the prompt to the
 * confirm step. inputError resets the prompt and disables submit, and setPasswordSucee stores the
 * password and enables submit, which then sends rentalType, contractNum and the password to the
 * presenter.
 */
package wj.retroaction.activity.app.service_module.unlock.page;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.widget.PasswordInputView;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.unlock.DaggerUnlockComponent;
import wj.retroaction.activity.app.service_module.unlock.UnlockModule;
import wj.retroaction.activity.app.service_module.unlock.UnlockPresenter;
import wj.retroaction.activity.app.service_module.unlock.UnlockView;
import wj.retroaction.activity.app.servicemodule.R;

@Router("scheme://userinfo/reset_password_activity")
@IshangzuApi(openAnimation = -1)
public class ResetLockPasswrodActivity extends BaseActivity<UnlockPresenter> implements PasswordInputView.ISetPasswordSuccess, UnlockView {
    PasswordInputView mPasswordInputView;
    TextView tv_input_des;
    TitleBuilder mTitleBuilder;
    String password;
    String rentalType;
    String contractNum;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_reset_lock_passwrod;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            // Submit stays disabled until setPasswordSucee runs, so password is normally set here.
            // If either extra was missing, rentalType or contractNum is the empty default.
            case RIGHT:
                //重置密码
                unlockPresenter.resetLockPassword(rentalType, contractNum, password);

                break;
        }
    }

    @Override
    public void initInjector() {
        // Passing this to UnlockModule makes the activity the presenter's UnlockView, so the get*
        // callbacks below receive the presenter's results.
        DaggerUnlockComponent.builder()
                .applicationComponent(getApplicationComponent())
                .unlockModule(new UnlockModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // mTitleBuilder and tv_input_des are kept in fields because inputAgain, inputError and
        // setPasswordSucee update them later.
        mPasswordInputView = (PasswordInputView) $(R.id.passwordInputView);
        tv_input_des = (TextView) $(R.id.tv_input_des);
        this.mTitleBuilder = mTitleBuilder;
        mTitleBuilder.setMiddleTitleText("创建新密码")
                .setLeftText("取消")
                .setRightText("提交");
        mTitleBuilder.setRightTextColor(Color.parseColor("#ACACAF"));
        // Starting disabled prevents a submit before any password has been stored.
        mTitleBuilder.setRightViewEnabled(false);

    }


    @Override
    public void initUiAndListener() {
        mPasswordInputView = (PasswordInputView) findViewById(R.id.passwordInputView);
        // Both extras default to the empty string when absent, never null.
        rentalType = getParamsFromActivity("rentalType", "");
        contractNum = getParamsFromActivity("contractNum", "");
        mPasswordInputView.setListener(this);
    }


    // Length of the longest run where each digit equals the previous one plus the given step
    private int getMaxContinuousNumber(String numberStr, int number) {
        //1.将String转换到int[]中
        int numberArr[] = new int[numberStr.length()];
        // Each character must be a digit. A non-digit makes Integer.parseInt throw
        // NumberFormatException, and an empty string fails at numberArr[0] below.
        for (int i = 0; i < numberStr.length(); i++)
            numberArr[i] = Integer.parseInt(String.valueOf(numberStr.charAt(i)));
        ArrayList<Integer> list = new ArrayList<Integer>();
        ArrayList<Integer> temp = new ArrayList<Integer>();
        // Starting flag at the first digit minus the step makes the first digit always match, so
        // the first run begins with it.
        int flag = numberArr[0] - number;
        for (int i = 0; i < numberArr.length; i++) {
            // A digit that is not the previous digit plus the step breaks the run. For "12345"
            // with step 1 the run grows to 5; for "54321" each digit breaks it, giving 1.
            if (numberArr[i] != flag + number)
                temp.clear();
            temp.add(numberArr[i]);
            flag = numberArr[i];
            // Using >= means a later run of equal length replaces an earlier one. Only the size is
            // used, so the result is the same.
            if (temp.size() >= list.size())
                list = (ArrayList<Integer>) temp.clone();
        }
        return list.size();
    }

    @Override
    public void inputAgain(String password) {

        // Rejects any password with five or more digits ascending by one (step 1) or five or more
        // equal digits (step 0). For example, "123456" scores 6 and "111111" scores 6, while
        // "135792" scores 1 on both.
        if (this.getMaxContinuousNumber(password, 1) < 5 && this.getMaxContinuousNumber(password, 0) < 5) {
            SpannableString ss = new SpannableString("2.请再次输入重置的开锁密码");
            // Indices 3 to 5 colour the two characters at positions 3 and 4, which are the word
            // "again" in the prompt.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3366")), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
            tv_input_des.setText(ss);
            mTitleBuilder.setMiddleTitleText("确认新密码");
        } else {
            showTopTip("密码过于简单", R.mipmap.icon_warning);
            // Clearing the input sends the user back to a fresh first entry after a rejected
            // password.
            mPasswordInputView.clearPassword();
        }


    }

    @Override
    public void inputError() {
        // Restores the first-step prompt and title, and disables submit again so a stale password
        // cannot be sent.
        tv_input_des.setText("1.请输入要重置的开锁密码");
        mTitleBuilder.setMiddleTitleText("创建新密码");
        mTitleBuilder.setRightTextColor(Color.parseColor("#ACACAF"));
        mTitleBuilder.setRightViewEnabled(false);
    }

    @Override
    public void setPasswordSucee(String password) {
        // The stored value is what the submit button sends; until this runs, password stays null.
        this.password = password;
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(this, R.color.black_color));
        mTitleBuilder.setRightViewEnabled(true);
    }


    /**
     * Package-private so ResetLockPasswrodActivity_MembersInjector in this package can assign it
     * directly during initInjector.
     */
    @Inject
    UnlockPresenter unlockPresenter;

    @Override
    public void getLockListByContractNumSuccess(Object obj) {

    }

    @Override
    public void getLockListByContractNumError() {

    }

    @Override
    public void getLockPassWordSuccess(Object obj) {

    }

    @Override
    public void getLockPassWordError() {

    }

    @Override
    public void getAddressListSuccess(Object obj) {
        // On this success callback the screen simply closes.
        finish();
    }

    @Override
    public void getAddressListError() {
        // On failure the typed input is cleared and the prompt is reset, without the "1." step
        // prefix that inputError uses.
        mPasswordInputView.setText("");
        tv_input_des.setText("请输入要重置的开锁密码");

    }
}
