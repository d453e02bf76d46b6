/*
 * Runs the app's main screen: five bottom-bar entries set a tab index, currSel, which drives the
 * icon colours and which of four lazily created fragments is visible in fragment_container. Entry
 * 2 has no fragment, so it only changes the title and sends a GA event. initUiAndListener binds
 * the views and restores or adds the home fragment. It then shows a launch dialog chosen by the
 * KEY_INTENT_ACTIVITY extra, may show a tips bubble, and starts Gaode location through a
 * permission check. Clicks and the permission request pass through AspectJ aspects: each entry
 * method builds a JoinPoint and a closure whose run calls a static body method. EventBus
 * subscribers keep the "mine" red dot in line with RedPointUtils.
 */
package wj.retroaction.app.activity.main_module.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.netchange.NetChangeEvent;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.userinfo.LogoutEvent;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.NotificationsUtils;
import com.android.baselibrary.util.PermissionsCheckerUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.LocationServiceGaoDe;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.bean.pushbean.PushNotificationEventBean;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.update.IGetUpdateListener;
import com.android.businesslibrary.update.MultipleDownload;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment;
import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.event.JumpToDiscovererEvent;
import wj.retroaction.app.activity.main_module.event.JumpToFindHouseEvent;
import wj.retroaction.app.activity.main_module.fragment.HomeFragment;
import wj.retroaction.app.activity.main_module.fragment.MineFragment;
import wj.retroaction.app.activity.main_module.ioc.DaggerMainComponent;
import wj.retroaction.app.activity.main_module.ioc.MainModule;
import wj.retroaction.app.activity.main_module.presenter.MainModulePresenter;
import wj.retroaction.app.activity.main_module.presenter.MainPresenter;

@IshangzuApi(openAnimation = -1, swipeback = false)
@Router("ishangzu://main")
public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, IGetUpdateListener {

    /**
     * Set to the fragment made visible by addFragmentToStack or stateCheck.
     */
    Fragment mCurrentFragment;
    /**
     * Last transaction begun by addFragmentToStack; stays null until a tab switch happens, which
     * decides whether onDestroy touches the fragments at all.
     */
    FragmentTransaction transaction;
    /**
     * Floating pendant icon; a click opens the banner stored under SUSPENSION_PENDANT_ICON without
     * changing the selected tab.
     */
    public ImageView iv_plugin;
    /**
     * 应用版本检测
     */
    MultipleDownload updateManager;
    /**
     * Tips bubble built in showTipsWidget; it is dismissed by its close button, by a click on the
     * fifth tab, or on exit.
     */
    PopupWindow popupWindow;
    Response_Banner.ObjBean date_banner;

    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Selected tab, 0 to 4 in the order of bottom_view_1 to bottom_view_5; the field starts at 0,
     * matching the home fragment added by stateCheck.
     */
    private int currSel = 0;

    /**
     * Unused overload; all setup is in the Bundle variant below.
     */
    @Override
    public void initUiAndListener() {

    }

    /**
     * The order matters here: the views must be bound before initFragment stores them and before
     * bottomTabInt and the listeners use them.
     */
    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        viewMainactivityMineRedpoint = $(R.id.view_mainactivity_mine_redpoint);
        bottom_view_1 = ((LinearLayout) $(R.id.bottom_view_1));
        bottom_view_2 = ((LinearLayout) $(R.id.bottom_view_2));
        bottom_view_3 = ((FrameLayout) $(R.id.bottom_view_3));
        bottom_view_4 = ((LinearLayout) $(R.id.bottom_view_4));
        bottom_view_5 = ((LinearLayout) $(R.id.bottom_view_5));
        layout_footer = ((LinearLayout) $(R.id.layout_footer));
        image_1 = ((ImageView) $(R.id.image_1));
        image_2 = ((ImageView) $(R.id.image_2));
        image_4 = ((ImageView) $(R.id.image_4));
        image_5 = ((ImageView) $(R.id.image_5));
        iv_plugin = ((ImageView) $(R.id.iv_plugin));
        text_1 = ((TextView) $(R.id.text_1));
        text_2 = ((TextView) $(R.id.text_2));
        text_4 = ((TextView) $(R.id.text_4));
        text_5 = ((TextView) $(R.id.text_5));
        bottom_view_1.setOnClickListener(this);
        bottom_view_2.setOnClickListener(this);
        bottom_view_3.setOnClickListener(this);
        bottom_view_4.setOnClickListener(this);
        bottom_view_5.setOnClickListener(this);
        iv_plugin.setOnClickListener(this);

        initFragment(savedInstanceState);
        bottomTabInt();
        // The launch reason picks one dialog: "trag" shows the default dialog, "outdate" the
        // login-expired text, and "rent" the "content" extra only when it is non-empty. Each of
        // these also runs checkUpdate. An unknown value shows nothing, and an empty value falls to
        // the notification prompt.
        fromIn = getParamsFromActivity("KEY_INTENT_ACTIVITY", "");
        if (StringUtils.isNotEmpty(fromIn)) {
            if (fromIn.equals("trag")) {
                AppCommon.dialog(this);
                checkUpdate();
            } else if (fromIn.equals("outdate")) {//登录过期
                AppCommon.dialog(this, "您的登录已经过期，请重新登录");
                checkUpdate();
            } else if (fromIn.equals("rent")) {
                String content = getParamsFromActivity("content", "");
                if (StringUtils.isNotEmpty(content)) {
                    AppCommon.dialog(this, content);
                    checkUpdate();
                }
            }
        } else {
            //通知未开启时弹框引导开启
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && !NotificationsUtils.isNotificationEnabled(mContext)) {
                AppCommon.showDialog(MainActivity.this.mContext, "", "允许“暖窝”给您推送消息通知吗？", "前往开启", "暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionsCheckerUtil.startAppSettings(mContext);
                    }
                });
            }
        }
        //监听图标是否绘制成功
        image_5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isDrawSuccess = true;

            }
        });
        //加载tips小泡泡
        boolean versionID = (boolean) SPUtils.get("SP_BUBBLE", true);
        if (versionID) {
            showTipsWidget();
        }
        //GA 初始化
        NewSendGaRequectUtil.getInstance().init();

        //对评论的文章即时跳转的逻辑
        String articleId = (String) SPUtils.get("sp_article_comment", "");
        if (StringUtils.isNotEmpty(articleId)) {
            RouterUtil.openActivityByRouter(mContext, "ishangzu://discover/read_more_activity" + "?id=" + articleId);
            SPUtils.put("sp_article_comment", "");
        }
        // The service is created and wired here but not started; getPermissionsBody starts it, so
        // this must run before getPermissions below.
        locationService = new LocationServiceGaoDe(getApplicationContext());
        locationService.registerListener(mAMapLocationListener);
        getPermissions();
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component and a MainModule bound to this
        // activity, then injects this activity's fields.
        DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    /*tip的弹框展示*/
    private void showTipsWidget() {
        // Posting defers the work until image_5 has been laid out, so its screen position and the
        // footer height are real values rather than zero.
        $(R.id.image_5).post(new Runnable() {
            @Override
            public void run() {

                View rootView = LayoutInflater.from(MainActivity.this).inflate(R.layout.simple_text_bubble, null);
                View rootView_bg = rootView.findViewById(R.id.rootview_community_details);
                ImageView close = (ImageView) rootView.findViewById(R.id.tips_close);
                // The constructor asks for focus, but setFocusable(false) below overrides it, so
                // the bubble takes no focus and back presses still reach the activity.
                popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Zero specs are UNSPECIFIED, so the bubble is measured at its natural content
                // size before it is shown.
                rootView.measure(0, 0);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(false);
                close.setOnClickListener(new TipsCloseListener(MainActivity.this));
                // textH receives the measured width and textW the measured height; only textW
                // enters the x offset below.
                int textH = rootView.getMeasuredWidth();
                int textW = rootView.getMeasuredHeight();
                int[] location = new int[2];
                image_5.getLocationOnScreen(location);
                // Example: on a 1080 px screen with image_5 at x = 900 and textW = 60, x = 1080 -
                // 900 + 60 + 35 = 275, so the bubble is shifted 275 px left of the icon. With a
                // 150 px footer and 25 dp = 75 px, y = 225, which lifts it 225 px up from the
                // icon's bottom edge.
                int x = DisplayUtil.screenWidthPx - location[0] + textW + 35;
                int y = layout_footer.getHeight() + DisplayUtil.dp2px(MainActivity.this, 25);
                try {
                    // BadTokenException comes up when the window has no valid token, for example
                    // while the activity is finishing; it is reported to Bugly instead of
                    // crashing.
                    popupWindow.showAsDropDown(image_5, -1 * x, -1 * y);
                } catch (WindowManager.BadTokenException e) {
                    CrashReport.postCatchedException(e);
                }
            }
        });
    }

    LinearLayout layout_footer;
    FrameLayout bottom_view_3;
    LinearLayout bottom_view_1;
    LinearLayout bottom_view_2;
    LinearLayout bottom_view_4;
    LinearLayout bottom_view_5;
    ImageView image_1;
    TextView text_1;
    ImageView image_2;
    TextView text_2;
    ImageView image_4;
    TextView text_4;
    ImageView image_5;
    TextView text_5;


    /**
     * Each fragment stays null until it is first shown or is recovered by tag in stateCheck.
     */
    HomeFragment mHomeFragment;
    FindHouseFragment mFindHouseFragment;
    DiscovererFragment mDiscovererFragment;
    MineFragment mMineFragment;

    private List<Object> radioButtonList = new ArrayList<>();
    /**
     * Supplies the uid for GA events and per-user red-point flags.
     */
    UserStorage userStorage = new UserStorage();

    private String fromIn = "";
    MainModulePresenter mainModulePresenter = new MainModulePresenter();

    /**
     * The five bottom entries are listed in tab-index order, and then the fragments are set up.
     */
    private void initFragment(Bundle savedInstanceState) {
        radioButtonList.add(bottom_view_1);
        radioButtonList.add(bottom_view_2);
        radioButtonList.add(bottom_view_3);
        radioButtonList.add(bottom_view_4);
        radioButtonList.add(bottom_view_5);
        stateCheck(savedInstanceState);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The toolbar is hidden, but tab switches still write titles through mTitleBuilder.
        setToolBarVisible(View.GONE);
    }


    private void bottomTabInt() {
        // Only the home icon is set here; the text colours keep their layout values.
        image_1.setBackgroundResource(R.mipmap.tab_shouye_selected);
    }

    @Subscriber(tag = "JumpToDiscovererEvent")
    private void jumpToDiscoverer(JumpToDiscovererEvent event) {
        // Switches to the discovery tab (index 3), updating both the bar and the visible fragment.
        currSel = 3;
        mTitleBuilder.setMiddleTitleText("发现");
        if (currSel != 2) {
            changeRadioButtonStatu(currSel);
            addFragmentToStack();
        }

    }

    @Subscriber(tag = "JumpToFindHouseEvent")
    private void jumpToFindHouse(JumpToFindHouseEvent event) {
        // Switches to the find-house tab (index 1), in the same way as the discovery jump.
        currSel = 1;
        mTitleBuilder.setMiddleTitleText("找房");
        if (currSel != 2) {
            changeRadioButtonStatu(currSel);
            addFragmentToStack();
        }
    }

    /**
     * Each case writes all four icon and text pairs, so only one stays highlighted. Index 2 resets
     * all four to normal, because the service entry has no pair here. Any index outside 0 to 4
     * leaves the bar unchanged.
     */
    private void changeRadioButtonStatu(int currSel) {
        switch (currSel) {
            case 0:
                image_1.setBackgroundResource(R.mipmap.tab_shouye_selected);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_selected));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 1:
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_selected);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_selected));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 2:
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 3:
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_selected);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_selected));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 4:
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_selected);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_selected));
                break;
            default:

                break;
        }
    }

    /**
     * A new transaction hides every existing fragment and then adds or shows the selected one, so
     * only one is visible. The tags given to add must match the lookups in stateCheck. An index
     * without a case commits with every fragment hidden.
     */
    private void addFragmentToStack() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (currSel) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_container, mHomeFragment, "HomeFragment");
                } else {
                    transaction.show(mHomeFragment);
                }
                mCurrentFragment = mHomeFragment;
                break;
            case 1:
                if (mFindHouseFragment == null) {
                    mFindHouseFragment = new FindHouseFragment();
                    transaction.add(R.id.fragment_container, mFindHouseFragment, "FindHouseFragment");
                } else {
                    transaction.show(mFindHouseFragment);
                }
                mCurrentFragment = mFindHouseFragment;
                break;
            case 3:
                if (mDiscovererFragment == null) {
                    mDiscovererFragment = new DiscovererFragment();
                    transaction.add(R.id.fragment_container, mDiscovererFragment, "ArticleList_page");
                } else {
                    transaction.show(mDiscovererFragment);
                }
                mCurrentFragment = mDiscovererFragment;
                break;
            case 4:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mMineFragment, "MineFragment");
                } else {
                    transaction.show(mMineFragment);
                }
                mCurrentFragment = mMineFragment;
                break;
            default:

                break;
        }

        // Allows state loss so that a switch arriving after onSaveInstanceState does not throw;
        // such a switch can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /*************************
     * 【高德地图定位】
     ***********************/
    private LocationServiceGaoDe locationService;
    /**
     * Handles each fix: error code 0 counts as success. On success the callback stores the city
     * and a CurrentLocationBean, tells the home fragment to refresh, and stops the service, so
     * each start yields one saved fix. A null fix is ignored, and on failure the code is only
     * logged and the service keeps running.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    Log.e("定位成功", "ErrorCode" + amapLocation.getErrorCode());
                    Logger.e(amapLocation.getCountry() + "\n" + amapLocation.getAddress() + "\n" + amapLocation.getCity() + "\n" + amapLocation.getCityCode() + "\n" + amapLocation.getAdCode());
                    LocationManager.setCityName(amapLocation.getCity());
                    CurrentLocationBean locationBean = new CurrentLocationBean();
                    locationBean.setCityCode(amapLocation.getCityCode());
                    locationBean.setCity(amapLocation.getCity());
                    // The address is the street followed directly by the street number, with no
                    // separator.
                    locationBean.setAddress(amapLocation.getStreet() + amapLocation.getStreetNum());
                    locationBean.setLatitude(amapLocation.getLatitude());
                    locationBean.setLongitude(amapLocation.getLongitude());
                    LocationManager.saveCurrentLocation(locationBean);
                    if (mHomeFragment != null) {
                        mHomeFragment.refresLocation();
                    }
                    locationService.stop();
                } else {
                    //定位失败
                    Log.e("定位失败", "ErrorCode" + amapLocation.getErrorCode());
                }
            }
        }
    };

    /**
     * Stops the old service, then replaces it with a new instance and starts it.
     */
    public void getLocationService() {
        if (locationService != null) {
            locationService.stop();
        }
        locationService = new LocationServiceGaoDe(getApplicationContext());
        locationService.registerListener(mAMapLocationListener);
        // The listener is registered on the new instance before start, so its first fix reaches
        // mAMapLocationListener.
        locationService.start();
    }

    /*************************
     * 【权限获取】
     ***********************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            getLocationService();
        }
    }

    /*获取应有所有权限*/
    @Permission({
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
    })
    public void getPermissions() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getPermissionsJoinPoint, this, this);
            CheckPermissionAspect checkPermissionAspect = CheckPermissionAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PermissionsClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = MainActivity.class.getDeclaredMethod("getPermissions", new Class[0]).getAnnotation(Permission.class);
                ajc$anno$0 = annotation;
            }
            checkPermissionAspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        // Location is stopped and dropped first, so no late fix reaches the listener during
        // teardown.
        if (locationService != null) {
            locationService.stop();
            locationService = null;
        }
        // Queues the removal of each created fragment on the last tab-switch transaction; with no
        // tab switch since launch, nothing is queued.
        if (transaction != null) {
            if (mHomeFragment != null) {

                transaction.remove(mHomeFragment);
            }
            if (mFindHouseFragment != null) {

                transaction.remove(mFindHouseFragment);
            }
            if (mDiscovererFragment != null) {

                transaction.remove(mDiscovererFragment);
            }
            if (mMineFragment != null) {

                transaction.remove(mMineFragment);
            }
        }
        super.onDestroy();


    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {

            case LEFT:
                // Example: a press at t = 10000 shows the toast and stores 10000. A press at 11500
                // is 1500 ms later, not over 2000, so every activity is finished. A press at 12500
                // would be 2500 ms later, so the toast shows again.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();

                } else {
                    // The bubble is dismissed before the activities are finished, so its window is
                    // not left attached to a finishing activity.
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    ActivityManager.getAppManager().finishAllActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected MainPresenter getChildPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_main2;
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Every subscriber from here on ends in isShowMineRed, so the dot is recomputed from
     * RedPointUtils rather than toggled.
     */
    @Subscriber(tag = "LoginSuccess")
    private void recMsgLoginSuccess(LoginSuccessEvent event) {
        isShowMineRed();
    }

    @Subscriber(tag = "LogoutEvent")
    private void recMsgLogout(LogoutEvent event) {
        isShowMineRed();
    }

    @Subscriber(tag = "CouponGetSuccess")
    private void couponRenPoint(CouponGetSuccessEvent event) {

        isShowMineRed();
    }

    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String temp) {
        // The stored SP_IM_KEFU count, default 0, is added to the IM red-point total before the
        // dot is recomputed.
        int imNum = (int) SPUtils.get("SP_IM_KEFU", 0);
        RedPointUtils.addIMNum(imNum);
        isShowMineRed();
    }

    @Subscriber(tag = "PushBeanEvent")
    public void showPoint_MSG(PushBeanEvent event) {
        isShowMineRed();
    }

    //服务推送push，需要设置红点逻辑
    @Subscriber(tag = "service_tag")
    public void setServicePoint(PushNotificationEventBean event) {
        // The service flag is set for the current uid before the dot is recomputed, so the push
        // counts toward it.
        RedPointUtils.setServiceRedPoint(userStorage.getUid(), true);
        isShowMineRed();
    }

    //社区推送push，需要设置社区红点逻辑
    @Subscriber(tag = "article_tag")
    public void setArticlePoint(PushNotificationEventBean event) {
        RedPointUtils.setArticleRedPoint(userStorage.getUid(), true);
        isShowMineRed();
    }

    @Subscriber(tag = "IM_PUSH_OVER")
    public void hidePoint(String temp) {
        isShowMineRed();
    }

    @Subscriber(tag = "CleanForMineRedEvent")
    private void updatePage(CleanForMineRedEvent event) {
        isShowMineRed();
    }

    @Subscriber(tag = "RepairForMineRedEvent")
    private void updatePage(RepairForMineRedEvent event) {
        isShowMineRed();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The dot is shown when RedPointUtils reports any "mine" red point and hidden otherwise.
     */
    private void isShowMineRed() {

        if (RedPointUtils.isHaveMineRedPoint()) {
            viewMainactivityMineRedpoint.setVisibility(View.VISIBLE);
        } else {
            viewMainactivityMineRedpoint.setVisibility(View.GONE);
        }
    }

    public String getFromIn() {
        return fromIn;
    }

    View viewMainactivityMineRedpoint;
    boolean isDrawSuccess = false;

    /**
     * Only tab index 4 shows the dot; other numbers are ignored. The next red-point event can hide
     * it again through isShowMineRed.
     */
    public void showBageView(int number) {

        switch (number) {
            case 4:
                viewMainactivityMineRedpoint.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }

    /**
     * Only tab index 4 hides the dot; other numbers are ignored.
     */
    public void deleteBageView(int number) {

        switch (number) {
            case 4:
                viewMainactivityMineRedpoint.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    //网络变化的监听
    @Subscriber(tag = "NetChangeEvent")
    public void netChange(NetChangeEvent temp) {
        // Each network change reruns the update check and GA initialisation; checkUpdate itself
        // keeps a showing update dialog from being replaced.
        checkUpdate();
        NewSendGaRequectUtil.getInstance().init();
    }

    @Override
    public void getUpdataComplete(IGetUpdateListener.DIALOG_FLAG flag) {

        // Only the AD flag leads to a version check, so the update prompt follows the ad dialog;
        // other flags do nothing.
        switch (flag) {
            case AD:

                checkUpdate();
                break;
            default:

                break;
        }
    }

    /**
     * 检查客户端版本
     */
    public void checkUpdate() {
        // The dialog host is the current top activity, falling back to this one when the manager
        // reports none.
        Activity activity = ActivityManager.getAppManager().currentActivity();
        if (activity == null) {
            activity = MainActivity.this;
        }
        // The first call creates a MultipleDownload and checks the version. A later call replaces
        // it only while its dialog is not showing. Example: launch check, dialog open, network
        // change: no new check. After the dialog closes, the next call checks again.
        if (updateManager == null) {
            synchronized (MainActivity.class) {
                if (updateManager == null) {
                    updateManager = new MultipleDownload(activity);
                    updateManager.checkedVersion();
                }
            }
        } else if (!updateManager.isShowDialog()) {
            updateManager = new MultipleDownload(activity);
            updateManager.checkedVersion();
        }

    }

    public int getCurrSel() {
        return currSel;
    }

    //activity被系统回收后，从FragmentManager中找回之前保存的Fragment，对HomeFragment进行状态检查
    private void stateCheck(Bundle savedInstanceState) {
        // This local transaction shadows the field, so onDestroy never sees it.
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            mDiscovererFragment = (DiscovererFragment) getSupportFragmentManager().findFragmentByTag("ArticleList_page");
            mFindHouseFragment = (FindHouseFragment) getSupportFragmentManager().findFragmentByTag("FindHouseFragment");
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("MineFragment");
            hideFragment(transaction);
        }
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            transaction.add(R.id.fragment_container, mHomeFragment, "HomeFragment");
        } else {
            transaction.show(mHomeFragment);
        }

        transaction.commitAllowingStateLoss();
        mCurrentFragment = mHomeFragment;
    }


    /**
     * Only fragments that already exist are hidden; a null one is skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mFindHouseFragment != null) {
            transaction.hide(mFindHouseFragment);
        }
        if (mDiscovererFragment != null) {
            transaction.hide(mDiscovererFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }


    /**
     * The real click handling, run by OnClickClosure once AllClickSingleAspect lets the click
     * through. The view id sets currSel, sends a GA action and sets the title. The tail then
     * updates the bar and the visible fragment for any index except 2.
     */
    static final void onClickBody(MainActivity mainActivity, View view, JoinPoint jp) {
        if (view.getId() == R.id.bottom_view_1) {
            mainActivity.currSel = 0;
            SendGaRequectUtil.getInstance().sendAppActionRequest(mainActivity.userStorage.getUid(), "Index_click");
            mainActivity.mTitleBuilder.setMiddleTitleText("首页");
            // HOME_RETURN_TOP is posted on every home click, including when home is already
            // showing.
            EventBus.getDefault().post("HOME_RETURN_TOP", "HOME_RETURN_TOP");
        } else if (view.getId() == R.id.bottom_view_2) {
            mainActivity.currSel = 1;
            SendGaRequectUtil.getInstance().sendAppActionRequest(mainActivity.userStorage.getUid(), "FindHouse_click");
            mainActivity.mTitleBuilder.setMiddleTitleText("找房");
        } else if (view.getId() == R.id.bottom_view_3) {
            mainActivity.currSel = 2;
            SendGaRequectUtil.getInstance().sendAppActionRequest(mainActivity.userStorage.getUid(), "Service_click");
            mainActivity.mTitleBuilder.setMiddleTitleText("服务");
        } else if (view.getId() == R.id.bottom_view_4) {
            mainActivity.currSel = 3;
            SendGaRequectUtil.getInstance().sendAppActionRequest(mainActivity.userStorage.getUid(), "Community_click");
            mainActivity.mTitleBuilder.setMiddleTitleText("发现");
        } else if (view.getId() == R.id.bottom_view_5) {
            mainActivity.currSel = 4;
            SendGaRequectUtil.getInstance().sendAppActionRequest(mainActivity.userStorage.getUid(), "Mind_Click");
            mainActivity.mTitleBuilder.setMiddleTitleText("我的");
            // Opening the fifth tab while the bubble is visible also stores SP_BUBBLE false, so
            // the bubble does not come back on later launches.
            if (null != mainActivity.popupWindow && mainActivity.popupWindow.isShowing()) {
                SPUtils.put("SP_BUBBLE", false);
                mainActivity.popupWindow.dismiss();
            }
        } else if (view.getId() == R.id.iv_plugin) {
            // The pendant banner is read with Constants.TN_UNRELATED_USER; when none is stored,
            // the click does nothing more than re-apply the current tab below.
            Response_Banner.ObjBean banner = SPUtils.getObject("SUSPENSION_PENDANT_ICON", Response_Banner.ObjBean.class, Constants.TN_UNRELATED_USER);
            if (banner != null) {
                Event_Home.jumpActionBanner(mainActivity.mContext, banner);
                SendGaRequectUtil.getInstance().sendAppActionRequest(mainActivity.userStorage.getUid(), "Pendant_Click", banner.getId());
            }
        }
        // After a service click currSel stays 2, so the previous fragment and bar state remain; a
        // later pendant click also skips this block until another tab is chosen.
        if (mainActivity.currSel != 2) {
            mainActivity.changeRadioButtonStatu(mainActivity.currSel);
            mainActivity.addFragmentToStack();
        }
    }

    static final void getPermissionsBody(MainActivity mainActivity, JoinPoint jp) {
        // Relies on initUiAndListener having created locationService before getPermissions ran.
        mainActivity.locationService.start();
    }

    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart getPermissionsJoinPoint = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static method-execution descriptors for onClick(View) and getPermissions() once,
     * when the class loads; the makeJP calls in those methods use them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "wj.retroaction.app.activity.main_module.page.MainActivity",
                "android.view.View",
                "view",
                "",
                "void"),
                298);
        getPermissionsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "getPermissions",
                "wj.retroaction.app.activity.main_module.page.MainActivity",
                "",
                "",
                "",
                "void"),
                490);
    }

    // 点击经 AllClickSingleAspect 过滤后再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect allClickSingleAspect = AllClickSingleAspect.aspectOf();
            // The order of this, view and joinPoint must match the casts in OnClickClosure.run.
            Object[] state = new Object[]{this, view, joinPoint};
            allClickSingleAspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns normally; its RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }


}
