/*
 * Shows the renter's stored verification details in masked form. The Dagger component fills
 * mUserStorage, and initUiAndListener then reads the real name, ID card number and update time
 * from it. It writes a masked or formatted string into each of three TextViews. The screen has no
 * presenter, and the left title button closes it.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

/**
 * Read-only screen that shows the saved renter identity with most characters hidden; swipe-back is
 * turned off through the annotation.
 */
@IshangzuApi(swipeback = false)
public class IdentityInfonActivity extends BaseActivity<BasePresenter> implements UserInfoView {


    /**
     * Filled by initInjector through the injector class; it must be set before initUiAndListener
     * reads from it, or those reads fail on null.
     */
    @Inject
    UserStorage mUserStorage;
    TextView info_name;
    TextView info_idnum;
    TextView info_time;


    @Override
    protected int getLayoutView() {
        return R.layout.identityinfon_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // No presenter is needed, because the screen only shows local data and makes no requests.
        return null;
    }

    @Override
    public void initInjector() {
        // The component is built with a UserInfoModule bound to this activity and injects
        // mUserStorage into it.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("租客认证")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        info_name = $(R.id.info_name);
        info_idnum = $(R.id.info_idnum);
        info_time = $(R.id.info_time);

        String rentName = mUserStorage.getRealName();
        String idCardNum=mUserStorage.getIdCardNum();
        // A null or empty name clears the field instead of masking it.
        if (StringUtils.isNotEmpty(rentName)) {
            // Names under 7 characters keep the first character and star the rest one for one, so
            // "ABC" becomes "A**". Longer names always get exactly five stars, so "ABCDEFGH"
            // becomes "A*****".
            if (rentName.length() < 7) {
                String s = "";
                for (int i = 0; i < rentName.length() - 1; i++) {
                    s += "*";
                }
                info_name.setText(rentName.substring(0, 1) + s);
            }else {
                info_name.setText(rentName.substring(0, 1) + "*****");
            }
        }else {
            info_name.setText("");
        }

        // Both branches keep the first two and last two characters, so the value needs at least
        // two characters or substring throws.
        if (StringUtils.isNotEmpty(idCardNum)){
            // Over 10 characters uses four stars, so 18 characters "ab...yz" becomes "ab****yz".
            // Ten or fewer uses two stars, so "ab3456yz" becomes "ab**yz".
            if (idCardNum.length()>10){
                String startStr = idCardNum.substring(0,2);
                String endStr = idCardNum.substring(idCardNum.length() - 2, idCardNum.length());
                info_idnum.setText(startStr+"****"+endStr);
            }else {
                String startStr = idCardNum.substring(0,2);
                String endStr = idCardNum.substring(idCardNum.length() - 2, idCardNum.length());
                info_idnum.setText(startStr+"**"+endStr);
            }

        }else {
            info_idnum.setText("");
        }
        // The stored update time goes through Long.valueOf and is shown with the pattern
        // yyyy/MM/dd.
        info_time.setText(AppCommon.getDateStrFormat2(Long.valueOf(mUserStorage.getUpdateTime()), "yyyy/MM/dd"));


    }

    /**
     * The UserInfoView callbacks below have empty bodies, because nothing on this screen reacts to
     * them.
     */
    @Override
    public void setUserInfoSuccess(Object msg) {

    }

    @Override
    public void setBirthdaySuccess(String dateString) {

    }

    @Override
    public void showAuthWarning() {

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
}
