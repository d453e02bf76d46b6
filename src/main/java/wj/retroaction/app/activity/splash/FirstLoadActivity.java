/*
 * Runs the launch screen: it opens the support chat when started from a support notification,
 * hands first runs and version changes to the tutorial, and otherwise slides the launch image
 * down, shows a cached ad with a countdown, then routes to the main screen. onCreate requests the
 * ad, wires the skip and ad listeners and posts a layout callback; that callback posts a delayed
 * handler message that starts animateImage. When the slide ends, the countdown or an immediate
 * call reaches toMainActivity. isClickAd, isBackground and adBean tie the click, countdown and
 * resume paths together so that routing happens once.
 */
package wj.retroaction.app.activity.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.AppConfig;
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.multithreaddownload.dbcontrol.FileHelper;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.util.firstad.AdBean;
import com.android.baselibrary.util.firstad.AdPresenter;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.CurrentLocationBean;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.push.PushUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mzule.activityrouter.annotation.Router;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.app.splash.SplashActivity;

/**
 * Reachable by router URI as well as launcher; extras may carry a notificationPath that is opened
 * after the main screen.
 */
@Router("scheme://first_load")
public class FirstLoadActivity extends Activity{
    Context mContext;
    private UserStorage userStorage;
    /**
     * Route taken from the launch extras; empty when there are no extras, and when non-empty it
     * suppresses the ad and is opened after the main screen.
     */
    private String mNotificationPath;
    AdPresenter adPresenter;
    private final String LOG_TAG = "LAUNCHER";
    private final int ANIMATION_DURATION = 1500;
    Animation mHideAnimation;
    /**
     * Countdown counter; each timer tick decrements first, so the label shows 3, 2, 1 and
     * navigation happens at 1.
     */
    private int second = 4;
    private final float SCALE_END = 1.13F;
    /**
     * Set when the countdown ends while the app is in the background, so onResume can finish the
     * navigation later.
     */
    private boolean isBackground=false;
    String channel;
    int distanceY;
    private int screenHeight;
    /**
     * Holds the measured height of the launch image, used for the slide distance and the ad's
     * bottom margin.
     */
    private int logoHeight;
    /**
     * Banner id of the cached ad, sent with the page timers; stays empty when no ad is cached.
     */
    String flowRemark="";
    /** 记录手指按下时的横坐标。 */
    private float mDonwX = 0;
    /** 记录手指按下时的纵坐标。 */
    private float mDonwY = 0;
    /** 记录手指抬起时的横坐标。 */
    private float mUpX = 0;
    /** 记录手指抬起时的纵坐标。 */
    private float mUpY = 0;
    /** 记录手指按下时的时间打点。 */
    private long mDonwTime = 0;
    /** 记录手指抬起时的时间打点。 */
    private long mUpTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        //从客服通知进入时打开客服页面
        Intent intent = getIntent();
        // The support chat opens before the task-root check, so even a duplicate launch that
        // finishes right away still shows the chat.
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            //跳转到人工客服
            Unicorn.openServiceActivity(this, "在线客服", null);
            // 防止在返回到本界面
            setIntent(new Intent());
        };
        // A second launch into an existing task closes itself here, so the setup below runs only
        // for the task root.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        userStorage=new UserStorage();
        // Null extras give an empty path; extras without the key make getString return null, which
        // the isNotEmpty and isEmpty checks handle.
        mNotificationPath=getIntent().getExtras()==null?"":getIntent().getExtras().getString("notificationPath");
        PushUtil.initPushService();
        initEnv();
        hideBottomUIMenu();
        channel= BuildConfigUtil.CHANNEL_ID;

        //杭州、南京、上海、苏州按当前城市请求启动页广告，其他城市按杭州请求
        CurrentLocationBean bean = LocationManager.getCurrentLocation();
        // No location, or an empty city name, means no ad request and no AdPresenter at all.
        if (bean!=null){
            String cityName = bean.getCity();
            if (StringUtils.isNotEmpty(cityName)){
                adPresenter = new AdPresenter(this);
                // The four listed cities request their own start-page ad; any other known city
                // falls back to the first one.
                if ("杭州市".equals(cityName) || "南京市".equals(cityName) || "上海市".equals(cityName) || "苏州市".equals(cityName) ){
                    adPresenter.getAd("APP", cityName, "START_PAGE");
                }else {
                    adPresenter.getAd("APP", "杭州市", "START_PAGE");
                }
            }
        }

        ActivityManager.getAppManager().addActivity(FirstLoadActivity.this);
        setContentView(R.layout.activity_luanch);
        mLuanchImage = (ImageView) findViewById(R.id.iv_luanch);
        iv_ad = (ImageView) findViewById(R.id.iv_ad);
        iv_logo360 = (ImageView) findViewById(R.id.iv_logo360);
        tv_skip = (TextView) findViewById(R.id.tv_skip);

        //获取文章id
        Uri uri_data = intent.getData();
        if (uri_data != null) {
            String id = uri_data.getQueryParameter("id");
            if (id != null) {
                SPUtils.put("articleId", id);
            }
        }

        SendGaRequectUtil.getInstance().init(mContext).isEnabled(true);
        NewSendGaRequectUtil.getInstance().createVisitId().init();

        // Skip stops the countdown before routing so a pending tick cannot call toMainActivity a
        // second time.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                toMainActivity();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "3SecsPage_Skip_click");
            }
        });
        // Only this channel shows the extra logo, which fades out over two seconds.
        if ("qh360".equals(channel)) {
            iv_logo360.setVisibility(View.VISIBLE);
            setHideAnimation(iv_logo360, 2000);
        }
        iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the ad again from preferences at click time, so the click works from the
                // cached copy, not the one loaded in onResume.
                adBean = SPUtils.getObject("sp_first_ad", AdBean.class);
                if(adBean!=null&&adBean.getObj()!=null&&adBean.getObj().size()!=0) {
                    // Set before routing so that when the countdown later reaches toMainActivity
                    // it only finishes this screen and does not open the main screen again.
                    isClickAd = true;
                    String url = adBean.getObj().get(0).getUrl();
                    if ("APP_NATIVE".equals(adBean.getObj().get(0).getBanner_type())) {
                        List<String> nativeActivitys = new ArrayList<>();
                        nativeActivitys.add("scheme://main");
                        // A null url is treated as empty, so it and any unknown keyword match no
                        // case and only the main screen opens.
                        switch (url == null ? "" : url) {
                            case "brandHouse":
                                nativeActivitys.add("scheme://findhouse/findhouse_activity?command=0061005");
                                break;
                            case "entireHouse":
                                nativeActivitys.add("scheme://findhouse/findhouse_activity?command=zhengzu");
                                break;
                            case "shareHouse":
                                nativeActivitys.add("scheme://findhouse/findhouse_activity?command=hezu");
                                break;
                            case "entrust":
                                nativeActivitys.add("scheme://findhouse/webview_yezhu_activity?url=http://m.rental.example/" + LocationManager.getCityNameForAbbr() + "/app/ownset/");
                                break;
                            case "coupon":
                                if (userStorage.isLogin()) {
                                    nativeActivitys.add("scheme://userinfo/coupon_activity");
                                } else {
                                    nativeActivitys.add("scheme://userinfo/login_activity");
                                }
                                break;
                            case "inviteFriends":
                                if (userStorage.isLogin()) {
                                    nativeActivitys.add("scheme://userinfo/invite_friend_activity");
                                } else {
                                    nativeActivitys.add("scheme://userinfo/login_activity");
                                }
                                break;
                        }
                        RouterUtil.openActivitysByRouter(mContext, nativeActivitys);
                    } else if ("COMMUNITY_ARTICLE".equals(adBean.getObj().get(0).getBanner_type())) {
                        if (url != null) {
                            // The last path segment is taken as the article id: ".../article/123"
                            // gives "123", and a trailing slash is dropped because split removes
                            // trailing empty strings.
                            String[] mtempArray = url.split("/");
                            if (mtempArray.length > 0) {
                                String id = mtempArray[(mtempArray.length) - 1];
                                if (id != null) {
                                    try {
                                        List<String> activitys = new ArrayList<>();
                                        activitys.add("scheme://main");
                                        activitys.add("scheme://discover/"+ "read_more_activity?id=" + id);
                                        RouterUtil.openActivitysByRouter(mContext, activitys);
                                    } catch (Exception e) {
                                        ToastUtil.showToast("文章加载异常");
                                    }
                                }
                            } else {
                                ToastUtil.showToast("文章加载异常");
                            }
                        } else {
                            ToastUtil.showToast("文章已被删除");
                        }
                    } else if ("PAGE_ISZ".equals(adBean.getObj().get(0).getBanner_type()) || "PAGE_LINK".equals(adBean.getObj().get(0).getBanner_type())) {
                        // A null link opens nothing, yet the click is still recorded and isClickAd
                        // stays set.
                        if (url != null) {
                            try {
                                List<String> activitys = new ArrayList<>();
                                activitys.add("scheme://main");
                                activitys.add("scheme://web_normal?url=" + url + "&show_share_tag=true");
                                RouterUtil.openActivitysByRouter(mContext, activitys);
                            } catch (Exception e) {
                                ToastUtil.showToast("加载异常");
                            }
                        }
                    } else {
                        RouterUtil.openActivityByRouter(mContext, "scheme://main");
                    }
                    // Every ad with at least one entry records its banner id here, whichever
                    // branch ran.
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "3SecsPage_3SecsAd_click", adBean.getObj().get(0).getBanner_id());
                }
            }
        });
        // 获取高度
        mLuanchImage.post(new Runnable() {
            @Override
            public void run() {

                logoHeight = mLuanchImage.getHeight();

                getPermissionsToMain();
            }
        });
    }
    private void initEnv() {
        // The compared literals are fixed, so only the third branch's condition holds and the
        // release config is used.
        if ("release".equals("debug")) {
            AppConfig.initDebug("yingyongbao", 66, "3.7.3");
        } else if ("release".equals("emulation")) {
            AppConfig.initEmulation("yingyongbao", 66, "3.7.3");
        } else if ("release".equals("release")) {
            AppConfig.initRelease("yingyongbao", 66, "3.7.3");
        }
        // Runs after AppConfig is initialised so the application reads the values just set.
        BaseApplication.getInstance().initAppconfig();
    }
    private void getPermissionsToMain() {
        boolean versionChanged = false;
        try {
            SPUtils.put("key_open_vs_extra", false);
            // 获取上次保存的版本号
            String oldCersionName = (String) SPUtils.get(
                    "sp_version_name", "");
            // A stored name that differs from this one, including the empty default on a fresh
            // install, counts as a version change.
            String curCersionName = "3.7.3";
            if (!curCersionName.equals(oldCersionName)) {
                versionChanged = true;
            }
            boolean isFrist = (boolean) SPUtils.get("FIRST_TIME_UES",
                    true);
            // Only a returning user on an unchanged version sees the animation; everyone else goes
            // to the tutorial and this screen closes at once.
            if (!isFrist && !versionChanged) {
                getLuanchImage();
            } else {
                loadTutorial();
                finish();
            }
        } catch (Exception e) {
            // Any failure reading preferences is swallowed, leaving the screen without animation
            // or navigation.
            e.getMessage();
        }
    }

    private void getLuanchImage() {
        // 延迟一秒后开始动画
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Message 0 is the only one handled; it starts the slide on the main thread after the
     * one-second delay.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    animateImage();
                    break;
            }

        }

    };

    private void animateImage() {
        // The bottom bar height is added so the distance covers the full physical screen.
        screenHeight = DisplayUtil.getScreenHeight(FirstLoadActivity.this)+DisplayUtil.getBottomStatusHeight(this);

        // Moves the image so its centre sits 50 px above screen centre: with a 1920 px screen and
        // a 400 px image, 960 - 200 - 50 = 710 px.
        distanceY = screenHeight / 2 - logoHeight / 2 - 50;
        // 纵向平移 distanceY
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, distanceY);
        translateAnimation.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(translateAnimation);
        // 设置停留到动画结束
        animationSet.setFillAfter(true);

        animationSet.setInterpolator(new DecelerateInterpolator());//设置减速
        //View开始动画
        mLuanchImage.startAnimation(animationSet);
        //设置动画监听器
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            /**
             * 动画结束后展示广告和倒计时，无广告则直接进入首页
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                String filePath = FileHelper.getFileDefaultPath() + "/ad.jpg";
                // The ad and countdown need a downloaded image file, a cached ad with entries and
                // no notification route; missing any of these goes straight to the main screen.
                if (FileHelper.fileIsExists(filePath) && adBean != null && adBean.getObj() != null && adBean.getObj().size() != 0 && StringUtils.isEmpty(mNotificationPath)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_ad.getLayoutParams();
                    // The bottom margin keeps the ad above the launch image area: a 400 px image
                    // gives a 500 px margin.
                    layoutParams.setMargins(0, 0, 0, logoHeight + 100);//4个参数按顺序分别是左上右下
                    iv_ad.setLayoutParams(layoutParams);
                    iv_ad.setVisibility(View.VISIBLE);
                    // Caching is turned off so a newly downloaded file at the same path is not
                    // hidden by an older cached copy.
                    Glide.with(mContext)
                            .load(filePath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(iv_ad);

                    // The first tick runs at once, then every second, so navigation happens about
                    // two seconds after the ad appears.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer callbacks run on a background thread, so view changes and
                            // navigation are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_skip.setVisibility(View.VISIBLE);
                                    second--;

                                    tv_skip.setText(second + " 跳过");

                                    if (second <= 1) {
                                        timer.cancel();
                                        // Navigation is deferred while the app is in the
                                        // background; onResume picks it up through isBackground.
                                        if (!AppCommon.isBackground(mContext)) {
                                            toMainActivity();
                                        } else {
                                            isBackground = true;
                                        }
                                    }
                                }
                            });
                        }
                    }, 0, 1000);
                } else {
                    toMainActivity();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        // Drops the pending start message so animateImage cannot run on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        ActivityManager.getAppManager().finishActivity(FirstLoadActivity.this);
        super.onDestroy();
    }


    /**
     * 首次使用或版本更新后进入引导页
     */
    public void loadTutorial() {
        Intent mainAct = new Intent(FirstLoadActivity.this,
                SplashActivity.class);
        startActivity(mainAct);
    }
    ImageView mLuanchImage, iv_ad, iv_logo360;
    TextView tv_skip;
    AdBean adBean;
    /**
     * Created with the screen and shared by the countdown and the skip button; once cancelled it
     * cannot schedule again.
     */
    Timer timer = new Timer();
    boolean isClickAd = false;

    private void toMainActivity() {
        // When the ad was clicked its targets are already open, so only this screen is closed.
        if (!isClickAd) {
            List<String> activitys = new ArrayList<>();
            activitys.add("scheme://main");
            // A notification route is opened on top of the main screen so back returns there.
            if (StringUtils.isNotEmpty(mNotificationPath)) {
                activitys.add(mNotificationPath);
            }
            RouterUtil.openActivitysByRouter(mContext, activitys);
        }
        finish();
        // Called after finish so the fade replaces the default transition out of this screen.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);//渐现渐隐
    }
    /**
     * 隐藏底部虚拟按键
     */
    @SuppressLint("NewApi")
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onPause() {
        super.onPause();
        SendGaRequectUtil.getInstance().endTimer();
        NewSendGaRequectUtil.getInstance().endTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the cached ad that the slide's end handler checks, so its state is set before the
        // animation finishes.
        adBean = SPUtils.getObject("sp_first_ad", AdBean.class);
        if (adBean != null && adBean.getObj() != null && adBean.getObj().size() != 0) {
            flowRemark = adBean.getObj().get(0).getBanner_id();
        }
        //统计
        SendGaRequectUtil.getInstance().startTimer("3SecsPage_page", flowRemark);
        NewSendGaRequectUtil.getInstance().startTimer("3SecsPage_page", flowRemark);
        // Finishes a countdown that ended while the app was away, once the app is in the
        // foreground again.
        if (!AppCommon.isBackground(BaseApplication.getInstance().getContext()) && isBackground) {
            toMainActivity();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDonwX = event.getRawX();
                mDonwY = event.getRawY();
                //获取按下时间。
                mDonwTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                mUpX = event.getRawX();
                mUpY = event.getRawY();
                //获取抬起时间。
                mUpTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        // Counts as a tap when down and up differ by under 10 px on each axis and under 1000 ms;
        // the coordinates are then stored for the analytics helpers.
        if ((Math.abs(mDonwX - mUpX) < 10) && (Math.abs(mDonwY - mUpY) < 10) && (mUpTime - mDonwTime < 1000)) {
            SendGaRequectUtil.x = mUpX;
            SendGaRequectUtil.y = mUpY;
            //统计
            NewSendGaRequectUtil.getInstance().setX(mUpX);
            NewSendGaRequectUtil.getInstance().setY(mUpY);
        }

        // The touch is always passed on, so recording taps never blocks clicks.
        return super.dispatchTouchEvent(event);
    }
    /**
     * 通用的隐藏视图动画
     */
    public void setHideAnimation(View view, int duration) {
        // A null view or negative duration is ignored; zero is allowed and fades at once.
        if (null == view || duration < 0) {
            return;
        }
        // 渐隐消失动画
        if (mHideAnimation != null) {
            // One animation field is shared, so starting a new fade cancels any earlier one.
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(duration);
        // Fill-after keeps the view transparent after the fade instead of restoring it.
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }
}
