/*
 * Application subclass that starts the app's shared services and hands them out to the rest of the
 * code. attachBaseContext installs MultiDex and starts the hot-patch manager. onCreate then builds
 * the Dagger component that injects mUserStorage and registers the connectivity receiver.
 * initAppconfig is not called from onCreate; its caller must run it afterwards to start analytics,
 * crash reporting, customer service, image loading, the share SDKs and the HTTP client. The static
 * instance and context fields let code without a Context reach the application, and unread counts
 * from the customer-service SDK come back through onUnreadCountChange.
 */
package com.android.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.businessbean.SophixCountBean;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.dagger.component.DaggerApplicationComponent;
import com.android.baselibrary.dagger.module.ApplicationModule;
import com.android.baselibrary.netchange.ConnectionChangeReceiver;
import com.android.baselibrary.router.RouterCallback;
import com.android.baselibrary.router.RouterCallbackProvider;
import com.android.baselibrary.router.SimpleRouterCallback;
import com.android.baselibrary.thirdpart.IShareConfig;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GetYSFOptions;
import com.android.baselibrary.util.GlideImageLoader;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.SPUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;

public class BaseApplication extends MultiDexApplication implements RouterCallbackProvider, UnreadCountChangeListener {

    /**
     * Set in attachBaseContext and again in onCreate, so getInstance returns null only before
     * attachBaseContext has run.
     */
    private static BaseApplication instance;
    /** The application context as the older screens read it (BaseApplication.context). */
    public static Context context;
    /** The older screens' list of activities (the open screens are kept by ActivityManager). */
    public java.util.List<android.app.Activity> activityList = new java.util.ArrayList<>();
    private Context mContext;
    private ApplicationComponent mApplicationComponent;

    /**
     * Filled by initComponent in onCreate and null before that, so initAppconfig and
     * initTalkingData must not run earlier. It is left package-private so the generated members
     * injector can assign it.
     */
    @Inject
    UserStorage mUserStorage;

    /**
     * The three share API handles are created in initAppconfig and stay null until it has run; the
     * getters below return them as they are.
     */
    private IWXAPI mWeChatApi;
    private IWeiboShareAPI mSinaShareAPI;
    private Tencent mTencent;

    public static synchronized BaseApplication getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here already: receivers and providers declared in the manifest may be made before
        // onCreate, and their static fields read the stored user through getInstance().
        mContext = this;
        instance = this;
        context = this;
        // MultiDex.install comes before initSophix so that classes from the secondary dex files
        // can be loaded by the patch setup and by everything after it.
        MultiDex.install(this);
        initSophix();
    }

    //阿里百川--热修复
    private void initSophix() {
        // Configures the patch manager and registers a listener that only logs the load result by
        // its code. initialize is the last call in the chain, after every setting.
        final SophixManager instance = SophixManager.getInstance();

        instance.setContext(this)
                .setAppVersion(BuildConfigUtil.VERSION_NAME)
                .setAesKey(null)
                .setEnableDebug(false)
                .setSecretMetaData("YOUR_SOPHIX_APP_KEY", "YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_PRIVATE_KEY")
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.d("sophix", "success----->" + code + "----->info:-->" + info);
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.d("sophix", "code_load_relaunch----->" + code + "----->info:-->" + info);
                        } else {
                            // 其它错误信息
                            Log.d("sophix", "fail----->" + code + "----->info:-->" + info);
                        }
                    }
                }).initialize();
    }

    //查询阿里百川是否有热修复包
    private void querySophix() {
        // Caps patch queries at 20 per day, kept in SharedPreferences as a count plus the date of
        // the last query. The stored count is reused only when daysOfTwo between now and the
        // stored date is zero or less. Otherwise, or when there is no stored bean or date,
        // counting restarts at 0. Example: a stored count of 19 for today becomes 20, is saved,
        // and a query is made; on the next call 20 is not below 20, so nothing is saved or
        // queried.
        int count = 0;
        SophixCountBean sophixCountBean = SPUtils.getObject("sp_sophix_count", SophixCountBean.class);
        if (null != sophixCountBean) {
            if (sophixCountBean.getDate() != null) {
                Date sophixDate = sophixCountBean.getDate();
                if (sophixDate != null) {
                    //和当前时间比较
                    int day = AppCommon.daysOfTwo(new Date(), sophixDate);
                    if (day <= 0) { //表示线上还是今天的
                        count = sophixCountBean.getCount();
                    }
                }
            }
        }
        Log.d("SOPHIX", "count---->" + count);
        // The new count and today's date are saved before the query, so a query that fails still
        // uses up one of the day's 20.
        if (count < 20) {
            count++;//叠加
            SophixCountBean newSophixCount = new SophixCountBean();
            newSophixCount.setCount(count);
            newSophixCount.setDate(new Date());
            SPUtils.putObject("sp_sophix_count", newSophixCount);
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        instance = this;
        // initComponent runs first so mUserStorage is injected before anything reads it.
        // initAppconfig is left to the caller and is not run here.
        initComponent();
        registerReceiver();//注册网络状态监听
    }

    /**
     * 初始化app配置
     */
    public void initAppconfig() {
        // Must be called after onCreate, because initTalkingData and mUserStorage.initUserInfo
        // below use the field that onCreate injects. querySophix relies on the patch manager
        // already set up in attachBaseContext.
        Logger.init("MtaSDK");//Logger初始化

        initTalkingData();//TalkingData数据统计初始化

        initBugly();//bugly初始化--异常日志初始化

        querySophix(); //阿里百川，查询热修复包

        initQiYu(); //七鱼客服初始化

        initDisplayOpinion();  //获取屏幕分辨率

        initImageLoader(this); //初始化图片加载

        //微信
        mWeChatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWeChatApi.registerApp("YOUR_WECHAT_APP_ID");

        // 微博分享
        mSinaShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        mSinaShareAPI.registerApp();

        //qq登陆分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);

        /*初始化用户信息*/
        mUserStorage.initUserInfo();

        /**
         * 初始化qq、微信、微博appid、key
         */
        new IShareConfig.Builder()
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                .setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .setWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET")
                .init();

        // 设置网络请求超时--okhttp
        initOkHttpUtils();
        // eventbus
        EventBus.getDefault().register(this);//全局注册 eventbus
    }

    /**
     * 初始化七鱼客服
     */
    private void initQiYu() {
        // The customer-service key is chosen by build environment: only the exact string release
        // selects the production key, and any other value selects the test key. equals is called
        // on the literal, so a null environment also falls to the test key instead of throwing.
        if ("release".equals(BuildConfigUtil.BUILD_ENVIRONMENT)) {
            Unicorn.init(BaseApplication.this, "YOUR_QIYU_APP_KEY", new GetYSFOptions().options(), new GlideImageLoader(BaseApplication.this));
        } else {
            Unicorn.init(BaseApplication.this, "YOUR_QIYU_TEST_APP_KEY", new GetYSFOptions().options(), new GlideImageLoader(BaseApplication.this));
        }
        // Registers this application as the unread-count listener, so the SDK reports changes
        // through onUnreadCountChange below.
        Unicorn.addUnreadCountChangeListener(this, true);
    }

    /**
     * 设置okhttp网络请求超时-全局设置
     */
    private void initOkHttpUtils() {
        // Connect and read both time out after 10 seconds; the write timeout is left at the OkHttp
        // default. OkHttpUtils then sends its requests with this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 获取屏幕分辨率
     */
    private void initDisplayOpinion() {
        // Copies the screen metrics into static fields of DisplayUtil so other code can read sizes
        // without a Context. The dp sizes are derived from the pixel sizes by DisplayUtil.px2dp.
        // The values are taken once, when initAppconfig runs.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dp(getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dp(getApplicationContext(), dm.heightPixels);
    }

    private void initComponent() {
        // Builds the component around a module holding this application, then injects this
        // object's @Inject fields, which sets mUserStorage.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        // Null if called before onCreate has built the component.
        return mApplicationComponent;
    }

    /**
     * 获得AndroidManifest.xml里添加的meta-data值
     */
    private String getAppMetaData(Context ctx, String metaKey) {
        // Returns null when ctx is null, metaKey is empty, the package manager or application info
        // is missing, the manifest has no meta-data, or the key is absent. A NameNotFoundException
        // is printed and also gives null.
        String resultData = null;
        if (ctx != null && !TextUtils.isEmpty(metaKey)) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            resultData = applicationInfo.metaData.getString(metaKey);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return resultData;
    }

    /**
     * 初始化图片加载
     */
    private void initImageLoader(Context context) {
        // Images are cached on disk without a size limit in the directory named by
        // UrlConstants.BASE_IMAGE_CACHE. In memory they are held only through weak references, so
        // the memory cache can be cleared under memory pressure.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, UrlConstants.BASE_IMAGE_CACHE);//获取到缓存的目录地址
        //创建ImageLoader的全局配置
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        //线程池内加载的数量
        builder.threadPoolSize(3);
        builder.threadPriority(Thread.NORM_PRIORITY);
        builder.memoryCache(new WeakMemoryCache());//使用弱引用缓存
        builder.memoryCacheExtraOptions(480, 800); // 内存缓存文件的最大长宽
        builder.diskCache(new UnlimitedDiskCache(cacheDir));
        builder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());//用URI的hashCode作为保存的文件名
        builder.imageDownloader(new BaseImageDownloader(context, 10 * 1000, 60 * 1000));//连接超时10s，读取超时60s
        builder.defaultDisplayImageOptions(AppCommon.getImgOptions()); //设置加载默认图片
        // ImageLoader must be initialised before any image is displayed through it, and this is
        // where that happens.
        ImageLoader.getInstance().init(builder.build());//全局初始化此配置
    }

    private ConnectionChangeReceiver myReceiver;

    //注册网络状态接收器
    private void registerReceiver() {
        // Listens for the connectivity-change broadcast. The receiver is registered on the
        // application context, so it stays active until it is unregistered or the process ends.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        myReceiver = new ConnectionChangeReceiver();
        registerReceiver(myReceiver, filter);
    }

    /** Closes every open screen (the older screens call it when the login has expired). */
    public void finishAllActivity() {
        ActivityManager.getAppManager().finishAllActivity();
    }

    public Context getContext() {
        return mContext;
    }

    public IWXAPI getWeChatApi() {
        return mWeChatApi;
    }

    public Tencent getTencent() {
        return mTencent;
    }

    public IWeiboShareAPI getIWeiboShareAPI() {
        return mSinaShareAPI;
    }

    @Override
    public RouterCallback provideRouterCallback() {
        return new SimpleRouterCallback() {

            @Override
            public boolean beforeOpen(Context context, Uri uri) {
                return uri.toString().startsWith("mzule://");
            }

            @Override
            public void notFound(Context context, Uri uri) {
                Intent intent = new Intent(context, NotFoundActivity.class);
                intent.putExtra("key", uri.toString());
                // NEW_TASK is needed because context may be the application rather than an
                // activity, and starting an activity from a non-activity context without this flag
                // throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {
                e.printStackTrace();
                context.startActivity(ErrorStackActivity.makeIntent(context, uri, e));
            }
        };
    }

    //初始化TalkingData数据统计
    private void initTalkingData() {
        // Both analytics SDKs receive the same app key and the build's channel ID.
        TalkingDataAppCpa.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_KEY", BuildConfigUtil.CHANNEL_ID);
        // Register and login use the stored mobile: getMobile reads the stored user itself, so it is
        // there before initUserInfo runs later in initAppconfig.
        TalkingDataAppCpa.onRegister(mUserStorage.getMobile()); //注册时用户的唯一标识
        TalkingDataAppCpa.onLogin(mUserStorage.getMobile());//登录时用户的唯一标识
        //talkingDataGA
        if (BuildConfigUtil.DEBUG) {
            // Both branches make the same call, so the debug flag does not change how TCAgent is
            // set up.
            TCAgent.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_KEY", BuildConfigUtil.CHANNEL_ID);
        } else {
            TCAgent.init(getApplicationContext(), "YOUR_TALKINGDATA_APP_KEY", BuildConfigUtil.CHANNEL_ID);
        }
    }

    //bugly初始化--异常日志初始化
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        // Every crash report gets one fixed key-value pair and a fixed UTF-8 payload; if encoding
        // fails, the extra data is null.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("Key", "Value");
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // Debug builds report to the test app ID, and all other builds report to the release ID.
        if (BuildConfigUtil.DEBUG) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_TEST_APP_ID", true, strategy);
        } else {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_RELEASE_APP_ID", true, strategy);
        }
    }

    /**
     * 七鱼客服未读
     */
    @Override
    public void onUnreadCountChange(int count) {
        LogUtils.e("test", "**********unread count **************=" + count);
        // The count is stored under SP_IM_KEFU before the event is posted. The event carries only
        // the IM_PUSH tag and string, so the count itself can be read only from SharedPreferences.
        SPUtils.put("SP_IM_KEFU", count);
        EventBus.getDefault().post("IM_PUSH", "IM_PUSH");
    }
}
