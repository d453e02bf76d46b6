/*
 * Lets a tenant choose a new door-lock password by typing it twice and submitting it.
 * initUiAndListener reads rentalType, contractNum and doorType from the launch parameters and
 * registers the activity as the PasswordInputView listener. That view's callbacks move the prompt
 * between the first and the confirming entry; an accepted password is stored and unlocks the
 * disabled submit button. Submitting hands the stored values to the injected presenter, which
 * answers through setPasswordSuccess or setPasswordFailed.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.widget.PasswordInputView;
import com.android.businesslibrary.widget.ResetPasswordDialog;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.lock.ioc.DaggerLockComponent;
import wj.retroaction.app.activity.service_module.lock.ioc.LockModule;
import wj.retroaction.app.activity.service_module.lock.presenter.ResetLockPasswrodPresenter;
import wj.retroaction.app.activity.service_module.lock.view.IResetLockPasswrodView;

@Router("ishangzu://service/service_reset_password_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class ResetLockPasswordActivity extends BaseActivity<ResetLockPasswrodPresenter>
        implements IResetLockPasswrodView, PasswordInputView.ISetPasswordSuccess {

    /**
     * Filled by initInjector; getChildPresenter returns it and the submit handler uses it, so both
     * work with the same instance.
     */
    @Inject
    ResetLockPasswrodPresenter mResetLockPasswrodPresenter;

    PasswordInputView mPasswordInputView;
    TextView tv_input_des;
    /**
     * password stays null until setPasswordSucee runs. The other three default to an empty string
     * when the launch parameter is absent.
     */
    String password, rentalType, contractNum, doorType;
    ResetPasswordDialog resetPasswordDialog;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_reset_lock_passwrod;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        switch (titleButton) {
            case LEFT:
                finish();
                break;
            case RIGHT://修改密码
                // The submit button is enabled only after setPasswordSucee has stored password, so
                // on the normal path this sends a confirmed value.
                mResetLockPasswrodPresenter.resetLockPassword(rentalType, contractNum, password);
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerLockComponent.builder().applicationComponent(getApplicationComponent())
                .lockModule(new LockModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mPasswordInputView = (PasswordInputView) $(R.id.passwordInputView);
        tv_input_des = (TextView) $(R.id.tv_input_des);
        this.mTitleBuilder = mTitleBuilder;
        mTitleBuilder.setMiddleTitleText("创建新密码").setLeftText("取消").setRightText("提交");
        mTitleBuilder.setRightTextColor(Color.parseColor("#ACACAF"));
        // Submit starts grey and disabled; setPasswordSucee enables it and inputError disables it
        // again.
        mTitleBuilder.setRightViewEnabled(false);
    }

    @Override
    public void initUiAndListener() {
        mPasswordInputView = ((PasswordInputView) findViewById(R.id.passwordInputView));
        this.rentalType = getParamsFromActivity("rentalType", "");
        this.contractNum = getParamsFromActivity("contractNum", "");
        this.doorType = getParamsFromActivity("doorType", "");
        mPasswordInputView.setListener(this);
        // The stored flag defaults to true and is cleared before the dialog shows. The explanatory
        // dialog therefore appears on the first visit only.
        Boolean sp_reset_passward = (Boolean) SPUtils.get("sp_reset_passward", true);
        if (sp_reset_passward) {
            SPUtils.put("sp_reset_passward", false);
            resetPasswordDialog = new ResetPasswordDialog(this, R.style.dialog);
            resetPasswordDialog.show();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    @Override
    protected ResetLockPasswrodPresenter getChildPresenter() {
        return mResetLockPasswrodPresenter;
    }

    @Override
    public String getActivityTag() {
        return "DoorLock_ResetPassword_page";
    }

    @Override
    public void onReloadClicked() {

    }

    @Override
    public void setPasswordSuccess() {
        String content = "重置成功";
        // Any doorType other than 1, 2 or 3, including the empty default, keeps the generic
        // message.
        switch (doorType) {
            case "1": //统一密码
                content = "你的大门和房间门密码已统一重置成功";
                break;
            case "2": //房间门
                content = "您的房间门密码已重置成功";
                break;
            case "3": //大门
                content = "您的大门密码已重置成功";
                break;
        }
        AppCommon.showDialog(mContext, "", content, "确定", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void setPasswordFailed() {
        // When the presenter reports failure, the typed digits are cleared and the prompt returns
        // to the first step.
        mPasswordInputView.setText("");
        tv_input_des.setText("请输入要重置的开锁密码");
    }

    @Override
    public void setPasswordSucee(String success) {
        password = success;
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(this, R.color.black_color));
        mTitleBuilder.setRightViewEnabled(true);
    }

    @Override
    public void inputAgain(String password) {
        // Rejects a password with a run of five or more ascending digits (step 1) or identical
        // digits (step 0). For example, 123459 has an ascending run of five and is refused, while
        // 135792 only has runs of one and passes.
        if (getMaxContinuousNumber(password, 1) < 5 && getMaxContinuousNumber(password, 0) < 5) {
            SpannableString spanStr = new SpannableString("2.请再次输入重置的开锁密码");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3366"));
            spanStr.setSpan(colorSpan, 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_input_des.setText(spanStr);
            mTitleBuilder.setMiddleTitleText("确认新密码");
        } else {
            showTopTip("密码过于简单", R.mipmap.icon_warning);
            mPasswordInputView.clearPassword();
        }
    }

    @Override
    public void inputError() {
        // Reverts to the first-step prompt and title and disables submit. password keeps its last
        // value, but it can't be sent until submit is enabled again.
        tv_input_des.setText("1.请输入要重置的开锁密码");
        mTitleBuilder.setMiddleTitleText("创建新密码");
        mTitleBuilder.setRightTextColor(Color.parseColor("#ACACAF"));
        mTitleBuilder.setRightViewEnabled(false);
    }

    /**
     * Returns the length of the longest run in which each digit equals the previous digit plus
     * AddOrReduce. pwd must be non-empty and contain only digits: a non-digit makes parseInt
     * throw, and an empty string fails at pwdArray[0]. For 112345 with step 1, the runs are [1],
     * then [1,2,3,4,5], so the result is 5.
     */
    private int getMaxContinuousNumber(String pwd, int AddOrReduce) {
        int[] pwdArray = new int[pwd.length()];
        for (int i = 0; i < pwd.length(); i++) {
            pwdArray[i] = Integer.parseInt(String.valueOf(pwd.charAt(i)));
        }
        ArrayList<Integer> maxArrays = new ArrayList<Integer>();
        ArrayList<Integer> nowArrays = new ArrayList<Integer>();
        // Starting one step below the first digit makes the first comparison match, so the first
        // run begins at length one.
        int befer = pwdArray[0] - AddOrReduce;
        for (int i = 0; i < pwdArray.length; i++) {
            if (pwdArray[i] != (befer + AddOrReduce)) {
                nowArrays.clear();
            }
            nowArrays.add(pwdArray[i]);
            befer = pwdArray[i];
            if (nowArrays.size() >= maxArrays.size()) {
                maxArrays = (ArrayList<Integer>) nowArrays.clone();
            }
        }
        return maxArrays.size();
    }
}
