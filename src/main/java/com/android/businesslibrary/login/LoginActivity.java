/*
 * Runs the login screen. Two tabs, password login and quick login, host fragments whose phone
 * field and second field feed one shared enter button, and the presenter reports back through the
 * LoginView callbacks. Social logins go through the presenter with an IShareHelper, and this
 * screen forwards activity results to that helper. WeChat user info arrives as an EventBus event.
 * After a successful login the screen posts an event and starts push and analytics, then either
 * exits or asks the public presenter for a new-user pack and shows it in a dialog whose close
 * button finishes the screen.
 */
package com.android.businesslibrary.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.GetYSFOptions;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollViewPager;
import com.android.baselibrary.widget.pageindicator.ViewPagerIndicator;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.event.WeiXinGetUserinfoEvent;
import com.android.businesslibrary.login.bean.TripartiteBindPhoneBean;
import com.android.businesslibrary.push.PushUtil;
import com.android.businesslibrary.widget.CommonDialog;
import com.android.businesslibrary.widget.newpackagelayout.NovicePacksLinerLinearlayout;
import com.dd.CircularProgressButton;
import com.github.mzule.activityrouter.annotation.Router;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router("ishangzu://userinfo/login_activity")
@IshangzuApi(openAnimation = 1, closAnimatione = 1, swipeback = true)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, ViewPagerIndicator.PageOnchangeListener, View.OnClickListener, PublicView {
    private static final String TAG = "Login_page";

    ViewPagerIndicator viewPagerIndicator;
    NoScrollViewPager viewPager;
    private FragmentPagerAdapter mAdapter;
    /**
     * Fragments for the two tabs, added by initDatas as password login at index 0 and quick login
     * at index 1. onClick, onPageScrolled and the appeal branch cast by these indexes, so this
     * order must match mDatas.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Tab titles, shown by the indicator in the same order as mTabContents. Arrays.asList gives a
     * fixed-size list, so titles cannot be added or removed in place.
     */
    private List<String> mDatas = Arrays.asList("密码登录", "快捷登录");
    IShareHelper mIShareHelper;

    @Inject
    LoginPresenter mLoginPresenter;

    @Inject
    PublicPresenter mPublicPresenter;

    /**
     * Progress on this button tracks the request: 0 when idle or failed, 20 once the presenter
     * starts a login, 100 when a new-user pack follows.
     */
    CircularProgressButton enter;

    CommonDialog commonDialog;
    NovicePacksLinerLinearlayout novicePacksLinerLinearlayout;
    GetYSFOptions ysfOptions = new GetYSFOptions();
    TextView tv_account_appeal;

    @Inject
    UserStorage mUserStorage;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        // Passing this picks the LoginView constructor of LoginModule, so the LoginView is the
        // only view the module holds. The public presenter is then attached with this activity as
        // its PublicView, which is where getSuccess and getFail land.
        DaggerLoginComponent.builder().applicationComponent(getApplicationComponent()).loginModule(new LoginModule(this)).build().inject(this);
        mPublicPresenter.attachView(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);

    }

    @Override
    public void initUiAndListener() {
        viewPagerIndicator = (ViewPagerIndicator) $(R.id.viewPagerIndicator);
        viewPager = (NoScrollViewPager) $(R.id.viewPager);
        enter = (CircularProgressButton) $(R.id.enter);
        // Starts disabled. onPageScrolled enables it once both fields of the current tab are
        // non-empty.
        enter.setEnabled(false);
        findViewById(R.id.tv_account_appeal).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.enter).setOnClickListener(this);
        findViewById(R.id.wechat_login).setOnClickListener(this);
        findViewById(R.id.qq_login).setOnClickListener(this);
        findViewById(R.id.weibo_login).setOnClickListener(this);

        viewPagerIndicator.setVisibleTabCount(2);
        viewPagerIndicator.setTabItemTitles(mDatas);
        viewPagerIndicator.setViewPager(viewPager, 0);
        viewPagerIndicator.setOnPageChangeListener(this);

        // initDatas must run before setAdapter because mAdapter is only assigned there, and the
        // pager would otherwise get null.
        initDatas();
        viewPager.setAdapter(mAdapter);
        // The helper wraps the presenter's listener, and the QQ and Weibo branches of onClick pass
        // it to the presenter. onActivityResult forwards to it, so it must exist before any result
        // arrives.
        mIShareHelper = new IShareHelper(LoginActivity.this, mLoginPresenter.mIShareListener);
        viewPager.setNoScroll(true);
    }

    @Override
    public void startLoginRequest() {
        //开始登陆
        enter.setProgress(20);
    }

    @Override
    public void loginSuccess(Object object) {
        //登陆成功
        EventBus.getDefault().post(new LoginSuccessEvent(), "LoginSuccess");
        // The cast assumes the presenter passes a LoginBean; any other type throws
        // ClassCastException here, after the success event has already been posted.
        LoginBean loginBean = (LoginBean) object;
        PushUtil.initPushService();
        SendGaRequectUtil.getInstance().init(mContext).isEnabled(true);
        NewSendGaRequectUtil.getInstance().init();

        //是否有新人礼包
        if (loginBean.getObj().getIsHaveNewPackage() == 1) {
            enter.setProgress(100);
            // The dialog and its layout are created before getNovicePack because getSuccess and
            // getFail use both fields when the answer comes back.
            commonDialog = new CommonDialog(mContext);
            novicePacksLinerLinearlayout = new NovicePacksLinerLinearlayout(mContext);
            mPublicPresenter.getNovicePack();
        } else {
            setExitSwichLayout(5);
        }

    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void loginError() {
        // Resets the button to idle so the user can try again.
        enter.setProgress(0);
    }

    @Override
    public void gotoBindPhone(Object bean) {
        //第一次登陆，绑定手机号
        LoginBean loginBean = (LoginBean) bean;
        // type=1 marks a first login; the LoginBean is appended to the query as raw JSON text.
        RouterUtil.openActivityByRouter(this,
                "ishangzu://userinfo/bind_phone_activity?type=1&loginBean=" + JsonUtil.beanToJson(loginBean));
    }

    @Override
    public void gotoOtherBind(TripartiteBindPhoneBean bean) {
        // type=2 carries third-party bind data. Uri.encode escapes the JSON so characters such as
        // &, = or ? inside it do not split the query.
        RouterUtil.openActivityByRouter(this,
                "ishangzu://userinfo/bind_phone_activity?type=2&tripartiteBindPhone=" + Uri.encode(JsonUtil.beanToJson(bean)));
    }

    @Override
    public void AppealSuccess(Object obj) {
    }

    @Override
    public void AppealFail(Object obj) {
    }

    /**
     * Offers registration instead. The entered userName is passed as the phone parameter of the
     * register route, opened with request code 109.
     */
    @Override
    public void passWordLoginFail(final String userName, String passWord) {
        //验证密码失败
        AppCommon.showDialog(mContext, "", getResources().getString(R.string.register_guide), "立即注册", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //去注册
                        RouterUtil.openActivityByRouter(LoginActivity.this,
                                "ishangzu://userinfo/register_activity?phone=" + userName, 109);
                    }

                });
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // Returns the button to idle after a network error, just as loginError does.
        enter.setProgress(0);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.tiles_frame_layout);
    }

    @Override
    protected LoginPresenter getChildPresenter() {
        return mLoginPresenter;
    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    // Repeated clicks are filtered by AllClickSingleAspect, which is woven around this method
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            setExitSwichLayout(1);
            KeyBoardUtils.closeKeybord(getRootView(), mContext);
        } else if (v.getId() == R.id.enter) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "login_Sign_click");
            enter.setIndeterminateProgressMode(true);
            // Position 0 is the password tab, whose getCatpach value goes to loginWithPassword; on
            // the quick tab the same getter feeds loginWithCaptcha.
            if (viewPagerIndicator.getCurrentPos() == 0) {
                PasswordLoginFragment passwordLoginFragment = (PasswordLoginFragment) mTabContents.get(0);
                mLoginPresenter.loginWithPassword(passwordLoginFragment.getPhoneNum(), passwordLoginFragment.getCatpach());
            } else {
                QuickLoginFragment quickLoginFragment = (QuickLoginFragment) mTabContents.get(1);
                mLoginPresenter.loginWithCaptcha(quickLoginFragment.getPhoneNum(), quickLoginFragment.getCatpach());
            }
        } else if (v.getId() == R.id.wechat_login) {
            // The WeChat branch passes no activity or helper; recWeiXinUserinfo handles the WeChat
            // user-info event.
            mLoginPresenter.LoginWithWeChat();
        } else if (v.getId() == R.id.qq_login) {
            mLoginPresenter.LoginWithQQ(this, mIShareHelper);
        } else if (v.getId() == R.id.weibo_login) {
            mLoginPresenter.LoginWithWeibo(this, mIShareHelper);
        } else if (v.getId() == R.id.tv_account_appeal) {

            // Uses the phone field of whichever tab is current. It may be empty and is appended to
            // the route unencoded.
            String account = "";
            if (viewPagerIndicator.getCurrentPos() == 0) {
                PasswordLoginFragment passwordLoginFragment = (PasswordLoginFragment) mTabContents.get(0);
                account = passwordLoginFragment.getPhoneNum();
            } else {
                QuickLoginFragment quickLoginFragment = (QuickLoginFragment) mTabContents.get(1);
                account = quickLoginFragment.getPhoneNum();
            }
            RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/account_appeal_activity?account=" + account);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "login_Question_click");
        }
    }

    /**
     * Builds both fragments once and an adapter whose getItem returns these same instances. That
     * is what lets the other methods read fragment fields by index.
     */
    private void initDatas() {
        mTabContents.add(new PasswordLoginFragment());
        mTabContents.add(new QuickLoginFragment());

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Any scroll first cancels a request in flight. The button is then enabled only if both
        // fields of the tab at position are non-empty; for example, at position 1 with a phone
        // number but no code, it stays disabled.
        mLoginPresenter.cancelRequest();
        if (position == 0) {
            PasswordLoginFragment passwordLoginFragment = (PasswordLoginFragment) mTabContents.get(0);
            if (passwordLoginFragment == null || StringUtils.isEmpty(passwordLoginFragment.getPhoneNum())
                    || StringUtils.isEmpty(passwordLoginFragment.getCatpach())) {
                enter.setEnabled(false);
            } else {
                enter.setEnabled(true);
            }
        } else {
            QuickLoginFragment quickLoginFragment = (QuickLoginFragment) mTabContents.get(1);
            if (quickLoginFragment == null || StringUtils.isEmpty(quickLoginFragment.getPhoneNum())
                    || StringUtils.isEmpty(quickLoginFragment.getCatpach())) {
                enter.setEnabled(false);
            } else {
                enter.setEnabled(true);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the base class teardown runs.
        KeyBoardUtils.closeKeybord(getRootView(), mContext);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("----------------onActivityResult----------------------");
        // Forwards every result to the share helper so that logins started through it can finish.
        mIShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives events posted with this tag; useEventBus returns true for this screen.
     */
    @Subscriber(tag = "WeiXinGetUserinfoEvent")
    private void recWeiXinUserinfo(WeiXinGetUserinfoEvent event) {
        mLoginPresenter.setOpenID(event.getOpenid());
        // The openid is handed to the presenter first, then LoginWithOther runs with the event's
        // avatar, its nickname and the "WX" source.
        mLoginPresenter.LoginWithOther(event.getAvatar(), event.getNickname(), "WX");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Activity.onTouchEvent only sees touches that no child view consumed, so tapping empty
        // space hides the keyboard. The focus and token checks skip the call when nothing holds
        // focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void getVaildateCodefailed() {

    }

    @Override
    public void getSuccess(Object obj) {
        //设置数据
        novicePacksLinerLinearlayout.setNovicePackData(obj);
        // The dialog is built around the filled layout, with noviceOnClick as its close handler.
        commonDialog.init(mContext, novicePacksLinerLinearlayout, new noviceOnClick()).show();
    }

    @Override
    public void getFail(Object obj) {
        //设置数据
        novicePacksLinerLinearlayout.setNovicePackFailed(obj);
        // A failed fetch still shows the dialog, with the layout set to its failure state.
        commonDialog.init(mContext, novicePacksLinerLinearlayout, new noviceOnClick()).show();
    }

    /**
     * Close handler for the new-user pack dialog. It dismisses the dialog, finishes LoginActivity
     * through the app-wide ActivityManager, then finishes this instance directly.
     */
    class noviceOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //关闭按钮
            commonDialog.dismiss();
            ActivityManager.getAppManager().finishActivity(LoginActivity.class);
            finish();
        }
    }
}
