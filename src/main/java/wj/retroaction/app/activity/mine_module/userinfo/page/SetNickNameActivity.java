/*
 * Lets the user edit their nickname. initInjector has Dagger fill the presenter, and
 * initUiAndListener pre-fills the field from the launching intent. A text watcher enables the
 * right title button only while the field holds text. Tapping that button checks the length and
 * blankness, then hands the name to the presenter. On success the screen shows a tip and closes
 * after a second. The left button closes the screen without saving, and the other UserInfoView
 * callbacks do nothing here.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

/**
 * 设置用户昵称
 */
@IshangzuApi(openAnimation = 4, swipeback = true)
public class SetNickNameActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {

    /**
     * Assigned in initUiAndListener, which also attaches the watcher that reads it.
     */
    MClearEditText nick_name;
    @Inject
    UserInfoPresenter minePresenter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_set_nick_name;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // Length counts the untrimmed text, so a 1-character or a 17-character name shows
                // the warning, while three spaces (length 3) pass here and are caught by
                // checkFormat.
                if (nick_name.getText().toString().length() < 2 || nick_name.getText().toString().length() > 16) {
                    showTopTip("昵称长度必须为2~16位", R.mipmap.icon_warning);
                } else if (checkFormat()) {
                    // Only a name that is 2 to 16 characters long and not blank reaches the
                    // presenter, and it is sent untrimmed.
                    minePresenter.setNickName(nick_name.getText().toString());
                } else {
                    // Reached only when the text is 2 to 16 characters long but blank after
                    // trimming.
                    AppCommon.showDialog(mContext, "昵称有误", "昵称不能为空", "好的", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected UserInfoPresenter getChildPresenter() {
        return minePresenter;
    }


    /**
     * 校验方法
     */
    private boolean checkFormat() {
        // Trimming makes whitespace-only input fail, for example "  " becomes empty and the method
        // returns false.
        String nickName = nick_name.getText().toString().trim();
        if (!StringUtils.isNotEmpty(nickName)) {
            return false;
        }
        return true;
    }

    @Override
    public void initInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("修改昵称")
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("更改");
        // The save button starts disabled, and the text watcher turns it on once the field has
        // text.
        setRightTitleEnable(false);

    }

    private void setRightTitleEnable(boolean enable) {
        if (enable) {
            mTitleBuilder.setRightTextClickEnable(true)
                    .setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
        } else {
            mTitleBuilder.setRightTextClickEnable(false)
                    .setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        }

    }

    @Override
    public void initUiAndListener() {

        nick_name = (MClearEditText) $(R.id.nick_name);

        // The watcher is attached before setText, so pre-filling a non-empty old name fires it and
        // enables the save button.
        nick_name.addTextChangedListener(mTextWatcher);

        // Falls back to an empty string when the extra is absent, which leaves the button
        // disabled.
        String old_name = getIntent().getExtras().getString("KEY_INTENT_ACTIVITY", "");
        nick_name.setText(old_name);
        // Puts the cursor after the pre-filled name so typing appends to it.
        nick_name.setSelection(old_name.length());

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void setUserInfoSuccess(Object msg) {
        showTopTip("保存成功",R.mipmap.icon_tipview_success);
        // Waits 1000 ms so the success tip stays visible before the screen closes.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    @Override
    public void setBirthdaySuccess(String dateString) {

    }

    @Override
    public void setSexSuccess(int sexNumber) {

    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    @Override
    public void showAuthWarning() {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String nickname = nick_name.getText().toString();
            // Any non-empty text enables saving, even spaces or more than 16 characters, because
            // the length and blank checks run only on tap.
            setRightTitleEnable(nickname.length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
