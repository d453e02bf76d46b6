/*
 * Shows the stored tenant real-name verification: the masked name, the masked ID number and the
 * last update date, all read from the injected UserStorage. initInjector has to run before
 * initUiAndListener, because until then mUserStorage is still null. The UserInfoView callbacks are
 * left empty, and only the left title button does anything.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.activity.app.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;
import wj.retroaction.activity.app.minemodule.R;

/**
 * Activity : 展示实名认证
 */
@IshangzuApi(swipeback = false)
public class IdentityInfonActivity extends BaseActivity<BasePresenter> implements UserInfoView {

    /**
     * Set by IdentityInfonActivity_MembersInjector when initInjector builds the component.
     */
    @Inject UserStorage mUserStorage;
    TextView info_name,info_idnum,info_time;

    @Override
    protected int getLayoutView() {
        return R.layout.identityinfon_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton v) {
        // Only the left (back) button does anything: it closes the screen. Other buttons are
        // ignored.
        switch (v) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override public void initInjector() {
        // The module gets this activity as its UserInfoView. inject() then fills mUserStorage.
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this)).build().inject(this);
    }
    @Override public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("租客认证").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        info_name = $(R.id.info_name);
        info_idnum = $(R.id.info_idnum);
        info_time = $(R.id.info_time);

        String rentName = mUserStorage.getRealName();
        String idCardNum = mUserStorage.getIdCardNum();
        if (StringUtils.isNotEmpty(rentName)){
            // A name under 7 characters keeps its first character and stars out the rest, so a
            // 3-character name shows as its first character plus "**".
            if (rentName.length()<7){
                String s = "";
                for (int i = 0;i<rentName.length()-1;i++){
                    s+="*";
                }
                info_name.setText(rentName.substring(0,1)+s);
            }else {
                // A name of 7 or more characters always shows exactly five stars, so the real
                // length is hidden.
                info_name.setText(rentName.substring(0,1)+"*****");
            }
        }else {
            info_name.setText("");
        }
        if (StringUtils.isNotEmpty(idCardNum)){
            // An ID longer than 10 characters keeps its first and last two characters with four
            // stars between them. An 18-character ID shows as 8 characters.
            if (idCardNum.length()>10){
                String startStr = idCardNum.substring(0,2);
                String endStr = idCardNum.substring(idCardNum.length()-2,idCardNum.length());
                info_idnum.setText(startStr + "****" + endStr);
            }else {
                // IDs of 10 characters or fewer keep the same two-character ends but get only two
                // stars.
                String startStr = idCardNum.substring(0,2);
                String endStr = idCardNum.substring(idCardNum.length()-2,idCardNum.length());
                info_idnum.setText(startStr + "**" + endStr);
            }
        }else {
            info_idnum.setText("");
        }
        // The stored update time is parsed to a long and shown as a date in yyyy/MM/dd form.
        info_time.setText(AppCommon.getDateStrFormat2(Long.valueOf(mUserStorage.getUpdateTime()),"yyyy/MM/dd"));
    }

    @Override
    public void setUserInfoSuccess(Object msg) {

    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }
}
