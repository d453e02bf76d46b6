/*
 * Hosts the app's bottom-tab home screen: five footer tabs switch between lazily created fragments
 * that share one container, while the middle tab only logs a click. Setup in initUiAndListener
 * looks up views, restores or creates the home fragment, shows login-expiry dialogs, may show a
 * tip bubble over the last tab, opens a pending article and starts a location fix whose result
 * refreshes the home fragment. currSel and the four fragment fields are the state shared by
 * onClick, addFragmentToStack, stateCheck and hideFragment. EventBus subscribers keep the mine-tab
 * red dot in step with RedPointUtils, and network, push and dialog callbacks lead into
 * checkUpdate.
 */
package wj.retroaction.activity.app.mainmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.netchange.NetChangeEvent;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.userinfo.LogoutEvent;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.CurrentLocationBean;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.LocationServiceGaoDe;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.push.PushUpdateVersionEvent;
import com.android.businesslibrary.update.IGetUpdateListener;
import com.android.businesslibrary.update.MultipleDownload;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFragment;
import wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2;
import wj.retroaction.activity.app.mainmodule.fragment.MineFragment;
import wj.retroaction.activity.app.mainmodule.ioc.DaggerMainComponent;
import wj.retroaction.activity.app.mainmodule.ioc.MainModule;

@IshangzuApi(swipeback = false,openAnimation = -1)
@Router("scheme://main")
public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener,IGetUpdateListener {
    /**
     * Dot on the mine tab; shown or hidden only by isShowMineRed, showBageView and deleteBageView.
     */
    View viewMainactivityMineRedpoint;
    /**
     * Footer tab containers in screen order; bottom_view_1 to bottom_view_5 map to currSel 0 to 4,
     * with bottom_view_3 as the middle service tab, which has no icon or label field.
     */
    LinearLayout bottom_view_1,bottom_view_2,bottom_view_4,bottom_view_5;
    FrameLayout bottom_view_3;
    ImageView image_1,image_2,image_4,image_5;
    LinearLayout layout_footer;
    TextView text_1,text_2,text_4,text_5;
    /**
     * Index of the last tapped tab: 0 home, 1 find house, 2 service, 3 discover, 4 mine. It starts
     * at 0 because the home fragment is the one shown on create.
     */
    private int currSel = 0;
    /**
     * Set true by a global layout listener on image_5 on each layout pass; the listener is never
     * removed.
     */
    boolean isDrawSuccess = false;
    /**
     * Tip bubble anchored to the mine tab; null until the runnable posted by showTipsWidget runs,
     * and set back to null only on the double-back exit path.
     */
    PopupWindow popupWindow ;//气泡
    /**
     * Holds the five tab containers in the same order as the currSel indexes; filled once in
     * initFragment.
     */
    private List<Object> radioButtonList = new ArrayList<Object>();
    /**
     * Injected by initInjector; its uid is sent with every tab click statistic.
     */
    @Inject
     UserStorage userStorage;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows the toast.
     */
    private long mExitTime;
    /**
     * Read from the launching intent; only "trag" and "outdate" raise a dialog, any other
     * non-empty value is kept but triggers nothing, and getFromIn returns it.
     */
    private String fromIn = "";//登录过期或被踢时由此判断需要弹出的提示
    /**
     * Created in initUiAndListener, replaced by getLocationService, and stopped and cleared in
     * onDestroy; the shared mAMapLocationListener stops whichever instance is current after a
     * successful fix.
     */
    private LocationServiceGaoDe locationService;
    /**
     * Overrides the base variant with an empty body; all setup is in the Bundle overload.
     */
    @Override
    public void initUiAndListener() {

    }
    /**
     * Order matters here: views are looked up before bottomTabInt and showTipsWidget use image_1,
     * image_5 and layout_footer, and locationService is built and given its listener before
     * getPermissions, whose body calls start on it.
     */
    @Override
    public void initUiAndListener(Bundle savedInstanceState) {

        viewMainactivityMineRedpoint = $(R.id.view_mainactivity_mine_redpoint);
        bottom_view_1 = (LinearLayout) $(R.id.bottom_view_1);
        bottom_view_2 = (LinearLayout) $(R.id.bottom_view_2);
        bottom_view_3 = (FrameLayout) $(R.id.bottom_view_3);
        bottom_view_4 = (LinearLayout) $(R.id.bottom_view_4);
        bottom_view_5 = (LinearLayout) $(R.id.bottom_view_5);
        layout_footer = (LinearLayout) $(R.id.layout_footer);
        bottom_view_1.setOnClickListener(this);
        bottom_view_2.setOnClickListener(this);
        bottom_view_3.setOnClickListener(this);
        bottom_view_4.setOnClickListener(this);
        bottom_view_5.setOnClickListener(this);
        image_1=(ImageView) $(R.id.image_1);
        image_2=(ImageView) $(R.id.image_2);
        image_4=(ImageView) $(R.id.image_4);
        image_5=(ImageView) $(R.id.image_5);
        text_1 =(TextView) $(R.id.text_1);
        text_2 =(TextView) $(R.id.text_2);
        text_4 =(TextView) $(R.id.text_4);
        text_5 =(TextView) $(R.id.text_5);
        // Restores fragments by tag after recreation, or adds a new home fragment, and commits
        // that transaction.
        initFragment(savedInstanceState);
        bottomTabInt();
        //判断是否为登录过期或者被踢
        fromIn = getParamsFromActivity("KEY_INTENT_ACTIVITY","");
        // An empty or missing value skips both dialogs.
        if (StringUtils.isNotEmpty(fromIn)) {
            if (fromIn.equals("trag")) {//被踢
                AppCommon.dialog(this);
            } else if (fromIn.equals("outdate")) { //token过期 ，去重新登陆

                AppCommon.dialog(this,"您的登录已经过期，请重新登录");
            }
        }

        // Marks that the footer has been laid out at least once.
        image_5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isDrawSuccess = true;
            }
        });

        //显示气泡
        boolean firstTimeUse  = (boolean) SPUtils.get("SP_BUBBLE", true);
        // SP_BUBBLE defaults to true, so the bubble shows on every launch until the close button
        // or a tap on the mine tab stores false; leaving through the double back press dismisses
        // it without storing false.
        if (firstTimeUse){ showTipsWidget();}

        //初始化统计埋点
        NewSendGaRequectUtil.getInstance().init();
        //有待打开的文章时跳转到文章详情页
        String articleId = (String) SPUtils.get("articleId","");
        // A stored article id is opened once in the discover reader and then cleared to an empty
        // string, so the next launch does not open it again.
        if (StringUtils.isNotEmpty(articleId)){
            RouterUtil.openActivityByRouter(mContext,"scheme://discover/read_more_activity?id=" + articleId);
            SPUtils.put("articleId","");
        }
         locationService = new LocationServiceGaoDe(getApplicationContext());
        //注册监听
        locationService.registerListener(mAMapLocationListener);
        //判断APP是否有定位权限 有才能定位
        getPermissions();
    }

    /**
     * Handles each location result: null is ignored and a non-zero error code is only logged,
     * leaving the service running; code 0 stores the city and a CurrentLocationBean in
     * LocationManager, lets an existing home fragment refresh, then stops the service.
     */
    AMapLocationListener mAMapLocationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    Log.e("定位成功", "ErrorCode"+amapLocation.getErrorCode());
                    Logger.e(amapLocation.getCountry() + "\n" + amapLocation.getAddress() + "\n" + amapLocation.getCity() + "\n" + amapLocation.getCityCode() + "\n" + amapLocation.getAdCode());
                    LocationManager.setCityName(amapLocation.getCity());
                    CurrentLocationBean currentLocationBean = new CurrentLocationBean();
                    currentLocationBean.setCityCode(amapLocation.getCityCode());
                    currentLocationBean.setCity(amapLocation.getCity());
                    // The stored address joins street and street number with no separator between
                    // them.
                    currentLocationBean.setAddress(amapLocation.getStreet() + amapLocation.getStreetNum());
                    currentLocationBean.setLatitude(amapLocation.getLatitude());
                    currentLocationBean.setLongitude(amapLocation.getLongitude());
                    LocationManager.saveCurrentLocation(currentLocationBean);

                    if (mHomeFragment_3_2!=null){
                        mHomeFragment_3_2.refresLocation();
                    }

                    // Stopping here means each start yields at most one stored successful fix.
                    locationService.stop();
                } else {
                    Log.e("定位失败", "ErrorCode"+amapLocation.getErrorCode());
                }
            }
        }
    };
    @Override
    public void initInjector() {
        // Builds the Dagger component from the application component plus a MainModule bound to
        // this activity and injects fields such as userStorage, which onClick reads.
        DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    /**
     * 新功能点大气泡提醒
     */
    private void showTipsWidget(){
        // Posting to image_5 defers the work until the view is attached and laid out, so
        // getLocationOnScreen and layout_footer.getHeight return real values instead of zeros.
        image_5.post(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.simple_text_bubble, null);
                view.findViewById(R.id.rootview_community_details);
                ImageView tipsClose = (ImageView) view.findViewById(R.id.tips_close);
                // The constructor makes the popup focusable, but setFocusable(false) below
                // overrides that before it is shown, so key events such as back stay with the
                // activity.
                popupWindow = new PopupWindow(view, 			//内容视图
                        ViewGroup.LayoutParams.WRAP_CONTENT, 	//popupWindow宽度
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);//popupWindow高度
                // Measuring with UNSPECIFIED specs gives the bubble's natural size, which is
                // needed because the popup is not laid out until it is shown.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(false);

                tipsClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing by hand is remembered, so the bubble stays hidden on later
                        // launches.
                        SPUtils.put("SP_BUBBLE",false);
                        popupWindow.dismiss();
                    }
                });

                /**
                 * 获取气泡宽高,调整气泡位置
                 */
                view.getMeasuredWidth();
                int tipH = view.getMeasuredHeight();
                int[] location = new int[2];
                image_5.getLocationOnScreen(location);//获取按钮左上角坐标
                // Horizontal shift to the left: screen width minus the icon's x, plus the bubble
                // height and 35 px. With width 1080, icon x 900 and bubble height 120, this gives
                // 1080 - 900 + 120 + 35 = 335, so the bubble is drawn 335 px left of its default
                // drop-down place.
                int tipOffset28Parent = DisplayUtil.screenWidthPx - location[0] + tipH + 35;
                // Vertical shift upward: footer height plus 25 dp. With a 150 px footer and 25 dp
                // = 75 px on a 3x screen, it is 225, which once negated moves the bubble up from
                // its default place below the icon.
                int tipOffsetVertical = layout_footer.getHeight() + DisplayUtil.dp2px(MainActivity.this,25);
                // showAsDropDown throws BadTokenException if the activity window is no longer
                // valid when the runnable runs; the exception is reported to Bugly instead of
                // crashing the app.
                try{
                    popupWindow.showAsDropDown(image_5, 	//以image_5为基准
                            tipOffset28Parent * -1, tipOffsetVertical * -1);    //水平和垂直偏移
                }catch (WindowManager.BadTokenException e){
                    CrashReport.postCatchedException(e);
                }
            }
        });
    }

    /**
     * Records the tabs in currSel order and then sets up the fragments through stateCheck.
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
        // Hides the base activity's toolbar; navigation on this screen is through the footer.
        setToolBarVisible(View.GONE);
    }

    /**
     * Empty, so any message passed to showToast is dropped.
     */
    @Override
    public void showToast(String msg) {

    }
    /**
     * 底部tab初始化选中状态
     */
    private void bottomTabInt() {
        // Only the home icon is set on create; the other icons and all label colours keep their
        // layout values until the first changeRadioButtonStatu call.
        image_1.setBackgroundResource(R.mipmap.tab_shouye_selected);

    }

    @Override
    public void onClick(View view) {
        // Each tab sets currSel, logs a click statistic with the user's uid and sets a title; the
        // home tab also posts HOME_RETURN_TOP, and the mine tab dismisses the tip bubble for good
        // if it is showing.
        if (view.getId()==R.id.bottom_view_1) {
            currSel = 0;
            SendGaRequectUtil.getInstance().sendAppActionRequest(userStorage.getUid(), "Index_click");
            mTitleBuilder.setMiddleTitleText("首页");
            EventBus.getDefault().post("HOME_RETURN_TOP", "HOME_RETURN_TOP");//点击首页发送返回首页的事件
        }else if (view.getId()==R.id.bottom_view_2) {
            currSel = 1;
            SendGaRequectUtil.getInstance().sendAppActionRequest(userStorage.getUid(), "FindHouse_click");
            mTitleBuilder.setMiddleTitleText("找房");
        }else if (view.getId()==R.id.bottom_view_3) {
            currSel = 2;
            SendGaRequectUtil.getInstance().sendAppActionRequest(userStorage.getUid(), "Service_click");
            mTitleBuilder.setMiddleTitleText("服务");
        }else if (view.getId()==R.id.bottom_view_4) {
            currSel = 3;
            SendGaRequectUtil.getInstance().sendAppActionRequest(userStorage.getUid(), "Community_click");
            mTitleBuilder.setMiddleTitleText("发现");
        }else if (view.getId()==R.id.bottom_view_5) {
            currSel = 4;
            SendGaRequectUtil.getInstance().sendAppActionRequest(userStorage.getUid(), "Mind_Click");
            mTitleBuilder.setMiddleTitleText("我的");
            //以下是关闭气泡窗口
            if (popupWindow!=null) {
                if (popupWindow.isShowing()){
                    SPUtils.put("SP_BUBBLE",false);
                    popupWindow.dismiss();
                }
            }
        }
        // The service tab changes neither the highlight nor the fragment, yet currSel stays 2, so
        // getCurrSel reports 2 while the previous tab's fragment remains on screen.
        if (currSel != 2){//服务页不切换选中状态和碎片
            changeRadioButtonStatu(currSel);
            addFragmentToStack();
        }
    }

    /**
     * Sets exactly one icon and label to the selected style and the rest to normal; case 2 resets
     * all four, and values outside 0 to 4 change nothing. onClick never passes 2 here.
     */
    private void changeRadioButtonStatu(int currSel) {
        switch (currSel) {
            case 0: //首页
                image_1.setBackgroundResource(R.mipmap.tab_shouye_selected);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_selected));

                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 1://找房
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_selected);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_selected));

                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 2://服务
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));

                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_4.setBackgroundResource(R.mipmap.tab_shequ_normal);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 3://发现
                image_1.setBackgroundResource(R.mipmap.tab_shouye_normal);
                text_1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                image_2.setBackgroundResource(R.mipmap.tab_zhaofang_normal);
                text_2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));

                image_4.setBackgroundResource(R.mipmap.tab_shequ_selected);
                text_4.setTextColor(getResources().getColor(R.color.footer_text_color_selected));
                image_5.setBackgroundResource(R.mipmap.tab_wo_normal);
                text_5.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                break;
            case 4://我的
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
     * Fragments are created lazily on first selection and then kept, hidden and shown; after
     * recreation stateCheck refills these fields from the fragment manager by tag.
     */
    HomeFragment_3_2 mHomeFragment_3_2;
    FindHouseFragment mFindHouseFragment  ;//找房
    DiscovererFragment mDiscovererFragment;//发现
    MineFragment mMineFragment;//我
    /**
     * Last fragment made visible by addFragmentToStack or stateCheck.
     */
    Fragment mCurrentFragment;
    /**
     * Hides every existing fragment, then adds or shows the one for currSel in the same
     * transaction. For example, on the first tap on mine, mMineFragment is null, so it is created
     * and added under "MineFragment" while home is hidden; a later tap on home hides mine and
     * shows home. The tags must match those looked up in stateCheck.
     */
    private void addFragmentToStack() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);
        switch (currSel) {
            case 0://首页
                if (mHomeFragment_3_2 == null) {
                    mHomeFragment_3_2 = new HomeFragment_3_2();
                    ft.add(R.id.fragment_container, mHomeFragment_3_2, "HomeFragment");
                } else {
                    ft.show(mHomeFragment_3_2);
                }
                mCurrentFragment = mHomeFragment_3_2;
                break;
            case 1:  //找房
                if (mFindHouseFragment == null) {
                    mFindHouseFragment = new FindHouseFragment();
                    ft.add(R.id.fragment_container, mFindHouseFragment,"FindHouseFragment");
                } else {
                    ft.show(mFindHouseFragment);
                }
                mCurrentFragment = mFindHouseFragment;
                break;
            case 3:// 发现
                if (mDiscovererFragment == null) {
                    mDiscovererFragment = new DiscovererFragment();
                    ft.add(R.id.fragment_container, mDiscovererFragment,"ArticleList_page");
                } else {
                    ft.show(mDiscovererFragment);
                }
                mCurrentFragment = mDiscovererFragment;
                break;
            case 4://我
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    ft.add(R.id.fragment_container, mMineFragment,"MineFragment");
                } else {
                    ft.show(mMineFragment);
                }
                mCurrentFragment = mMineFragment;
                break;
            // For any other value, including 2, every fragment ends up hidden; onClick does not
            // call this for 2.
            default:
                break;
        }
        ft.commit();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The annotation lists the seven permissions this call is tied to; the body itself only starts
     * the location service and needs locationService to be set first.
     */
    @Permission({Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE,Manifest.permission.CAMERA,Manifest.permission.ACCESS_WIFI_STATE})
    public void getPermissions(){
        locationService.start();// 启动定位
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to MPermissionUtils after the framework handling so that the
        // permission library receives them.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates for this screen and drops the reference; the null check lets
        // onDestroy run even if the reference was never set.
        if (locationService!=null) {
            locationService.stop();
            locationService = null;
        }

        // Glide requests are paused only on the main thread and only when the activity is not
        // finishing; a normal finish skips this step.
        if (Util.isOnMainThread() && !isFinishing()) {
            Glide.with(this).pauseRequests(); // 暂停所有图片请求
        }

        super.onDestroy();
    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case RIGHT:
                break;
            case LEFT:
                // Back on the title: a first press, or one more than 2000 ms after the last toast,
                // shows the toast and restarts the window; a press within 2000 ms dismisses the
                // bubble and finishes every activity. For example, presses at 10000 and 11500 ms
                // exit, while presses at 10000 and 12500 ms show the toast twice.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                }else{
                    if (popupWindow!=null){
                        if (popupWindow.isShowing()){
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                    ActivityManager.getAppManager().finishAllActivity();
                }
                break;
            default:
                break;
        }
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
     * Every subscriber below re-evaluates the mine dot from RedPointUtils; the tags must match
     * those used by the code that posts the events.
     */
    @Subscriber(tag = "LoginSuccess")
    private void recMsgLoginSuccess(LoginSuccessEvent event){
        isShowMineRed();
    }
    @Subscriber(tag = "LogoutEvent")
    private void recMsgLogout(LogoutEvent event){
        isShowMineRed();
    }
    @Subscriber(tag = "CouponGetSuccess")
    private void couponRenPoint(CouponGetSuccessEvent event){
        isShowMineRed();
    }
    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String temp){
        // Adds the count stored under SP_IM_KEFU, 0 if absent, to RedPointUtils before the dot is
        // re-evaluated.
        int imNum = (int) SPUtils.get("SP_IM_KEFU",0);
        RedPointUtils.addIMNum(imNum);
        isShowMineRed();
    }
    @Subscriber(tag = "PushBeanEvent")
    public void showPoint_MSG(PushBeanEvent event){
        isShowMineRed();
    }

    @Subscriber(tag = "IM_PUSH_OVER")
    public void hidePoint(String temp){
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

    /**
     * Visibility follows RedPointUtils alone, so a change made by showBageView or deleteBageView
     * lasts only until the next event.
     */
    private void isShowMineRed(){
        if (RedPointUtils.isHaveMineRedPoint()){
            viewMainactivityMineRedpoint.setVisibility(View.VISIBLE);
        }else {
            viewMainactivityMineRedpoint.setVisibility(View.GONE);
        }
    }
    public String getFromIn(){
        return fromIn;
    }

    /**
     * Only index 4, the mine tab, has a dot; any other number is ignored.
     */
    public void showBageView(int number){
        switch (number){
            case 4://我的
                viewMainactivityMineRedpoint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors showBageView: index 4 hides the dot and any other number does nothing.
     */
    public void deleteBageView(int number){
        switch (number){
            case 4://我的
                viewMainactivityMineRedpoint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus(){
        return true;
    }

    @Subscriber(tag = "NetChangeEvent")
    public void netChange(NetChangeEvent temp){
        checkUpdate();
        NewSendGaRequectUtil.getInstance().init();
    }

    @Subscriber(tag = "PushUpdateVersionEvent")
    public void dealPushEvent(PushUpdateVersionEvent beanEvent){
        // Only code 11 triggers an update check; other codes are ignored.
        if (beanEvent.getCode() == 11){
            checkUpdate();
        }
    }

    @Override
    public void getUpdataComplete(IGetUpdateListener.DIALOG_FLAG flag){
        // Only the AD flag leads to an update check.
        switch (flag){
            case AD:
                checkUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * The current update checker; it is replaced only when it is not showing its dialog.
     */
    MultipleDownload updateManager;
    /**
     * Anchors the checker to the foreground activity from ActivityManager, falling back to this
     * one. The first call creates a MultipleDownload and checks the version; later calls do
     * nothing while its dialog is showing, and otherwise replace it and check again, so a visible
     * dialog is never replaced.
     */
    public void checkUpdate(){
        Activity mActivity = ActivityManager.getAppManager().currentActivity();
        if (mActivity == null){
            mActivity = MainActivity.this;
        }

        if (updateManager == null){
            synchronized (MainActivity.class){
                if (updateManager == null){
                    updateManager = new MultipleDownload(mActivity);
                    updateManager.checkedVersion();
                }
            }
        }else{
            if (!updateManager.isShowDialog()){
                updateManager = new MultipleDownload(mActivity);
                updateManager.checkedVersion();
            }
        }
    }

    /**
     * This stops any earlier location service and replaces locationService with a new instance.
     */
    public void getLocationService(){
        if (locationService != null) {
            locationService.stop();
        }
        locationService = new LocationServiceGaoDe(getApplicationContext());
        //注册监听
        locationService.registerListener(mAMapLocationListener);
        // Unlike the start in initUiAndListener, this start does not go through getPermissions.
        locationService.start();//启动定位
    }

    /**
     * Returns 0 to 4 as set by the last tab tap, including 2 for the service tab.
     */
    public int getCurrSel(){
        return currSel;
    }
    /**
     * After recreation the four fields are reset from fragments the manager restored, using the
     * same tags as addFragmentToStack; a missing tag leaves its field null, so that fragment is
     * created again on demand. Home is then shown or added in one committed transaction.
     */
    private void stateCheck(Bundle savedInstanceState){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (savedInstanceState != null) {
            mHomeFragment_3_2 = (HomeFragment_3_2) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            mDiscovererFragment = (DiscovererFragment) getSupportFragmentManager().findFragmentByTag("ArticleList_page");
            mFindHouseFragment = (FindHouseFragment) getSupportFragmentManager().findFragmentByTag("FindHouseFragment");
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("MineFragment");
        }
        // Only the home fragment is shown here; restored find-house, discover or mine
        // fragments are hidden first so they do not stay visible over it.
        hideFragment(ft);
        if (mHomeFragment_3_2 == null) {
            mHomeFragment_3_2 = new HomeFragment_3_2();
            ft.add(R.id.fragment_container, mHomeFragment_3_2,"HomeFragment");
            ft.commit();
        }else{
            ft.show(mHomeFragment_3_2);
            ft.commit();
        }
        mCurrentFragment =mHomeFragment_3_2;
    }


    /**
     * Adds a hide for each fragment created so far to the caller's transaction without committing,
     * so the caller's later show or add goes into the same commit.
     */
    private void hideFragment(FragmentTransaction ft) {
        // 如果不为空，就先隐藏起来
        if (mHomeFragment_3_2 != null) {
            ft.hide(mHomeFragment_3_2);
        }
        if (mFindHouseFragment != null) {
            ft.hide(mFindHouseFragment);

        }
        if (mDiscovererFragment != null) {
            ft.hide(mDiscovererFragment);

        }
        if (mMineFragment != null) {
            ft.hide(mMineFragment);
        }
    }
}
