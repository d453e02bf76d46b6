/*
 * Application subclass that sets up process-wide services at startup. MultiDex is installed in
 * attachBaseContext; then onCreate configures the image loader, stores the application as the
 * static context, initializes the toast helper and RongIM, and creates the HttpUtils instance that
 * the token request reuses. It keeps a public list of activities that the finish methods walk by
 * index. When IS_DEBUG is set, it also registers a crash handler and Bugly crash reporting. The
 * token request posts the stored uid, saves the returned token to preferences and connects RongIM
 * with it.
 */
package wj.retroaction.app.activity.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wj.retroaction.app.activity.RongCloudEvent;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;

public class BaseApplication extends Application {

    /**
     * Nothing in this class adds to the list; both finish methods index into it in insertion
     * order, so the last entries are the most recently added activities.
     */
    public List<Activity> activityList= new ArrayList<>();

    /***
     * 关闭Activity并退出进程
     * **/
    public void finishAllActivity(){
        for (int i =0 ; i<activityList.size();i++){
            Activity activity =activityList.get(i);
            activity.finish();
            System.exit(0);
        }
    }

    /***
     * 关闭最后打开的num个Activity
     * **/
    public void finishAllActivityNum(int num){

        // Starts at size minus num so that only the last num entries are finished: with 5
        // activities and num 2 it finishes indices 3 and 4. num must be between 0 and the list
        // size, because a larger num gives a negative start index and get throws.
        for (int i = activityList.size()-num ; i<activityList.size(); i++){
            Activity activity =activityList.get(i);
            activity.finish();
        }
    }

    /**
     * Assigned in onCreate, so it is null until the application is created; getRestToken reads and
     * writes preferences through it.
     */
    public static Context context;
    public static boolean isNeedRestart =false;//是否重启

    private HttpUtils httpUtils;
    private static boolean IS_DEBUG = true;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can be loaded once onCreate
        // starts using the libraries.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Receives this as a parameter, so it does not depend on the static context, which is only
        // assigned on the next lines.
        InitImageLoader(this);

        context = this;
        DG_Toast.init(this);
        RongIM.init(this);
        RongCloudEvent.init(context);//RongIM
        // Shared by getRestToken, which sets its timeout again on every call.
        httpUtils = new HttpUtils();

      // With IS_DEBUG true, both the local crash handler and Bugly reporting are registered on
      // every start, using the application context.
      if(IS_DEBUG){
          CrashHandler crashHandler = CrashHandler.getInstance();

          // 注册crashHandler
          crashHandler.init(getApplicationContext());

          CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

      }




    }

    /** 获取融云Token*/
    private void getRestToken() {
        // An empty uid is sent when none has been stored.
        String uid = (String) SPUtils.get(context,"uid","");
        String version = "2.0";

        /** 請求參數*/
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("version", version);

        /** 配置超時時間*/
        httpUtils.configTimeout(10*1000);

        httpUtils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/common/0317", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException exception, String s) {
                DG_Toast.show("请求失败...");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                HttpRespData data = HttpRespData.createFromStr(responseInfo.result);
                // Only result code 200 stores the token; a failed request shows a toast instead
                // and leaves the stored token as it was.
                if (data.getResultCode().equals("200")) {
                    SPUtils.put(context, "tyToken", data.getResultps());

                    // The token is stored before this check; RongIM is only connected when it is
                    // non-null.
                    if(data.getResultps()!=null){
                        RongIM.connect(data.getResultps(), new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {
                                // A rejected token triggers a fresh request, which stores the new
                                // token and connects with it.
                                getRestToken();
                            }

                            @Override
                            public void onSuccess(String s) {
                                // Once connected, the event helper's other listeners are attached.
                                RongCloudEvent.getInstance().setOtherListener();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                Log.e("","");
                            }
                        });
                    }

                }
            }

        });
    };

    /**
     * 初始化ImageLoader
     */
    private void InitImageLoader(Context context) {
        // Images are cached on disk in a directory named by Constants.BASE_IMAGE_CACHE inside the
        // app's own cache location.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, Constants.BASE_IMAGE_CACHE);

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                context);
        // Three loader threads run at normal priority. The weak memory cache lets images be
        // reclaimed under memory pressure, and decoded images kept in memory are limited to 480 by
        // 800 pixels.
        builder.threadPoolSize(3);
        builder.threadPriority(Thread.NORM_PRIORITY);// Worker tasks就可以设置线程的优先级，从而会影响到线程的执行顺序
        builder.memoryCache(new WeakMemoryCache());
        builder.memoryCacheExtraOptions(480, 800);
        // The disk cache has no size limit.
        builder.diskCache(new UnlimitedDiskCache(cacheDir));

        // Cache file names come from URI hash codes; the downloader below uses a 10 s connect and
        // a 60 s read timeout.
        builder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        // 将保存的时候的URI名称用HASHCODE加密
        // 这是ImageLoader库中对HTTP进行操作的类
        builder.imageDownloader(new BaseImageDownloader(context, 10 * 1000, 60 * 1000));
        // These options apply when a display call passes none of its own.
        builder.defaultDisplayImageOptions(AppCommon.getImgOptions());
        // Must complete before any ImageLoader display call, which is why onCreate runs it first.
        ImageLoader.getInstance().init(builder.build());
    }



    /**
     * Listener for Umeng online configuration data; on receipt it only shows a fixed toast and
     * ignores the JSON.
     */
    UmengOnlineConfigureListener configureListener = new UmengOnlineConfigureListener() {

        @Override
        public void onDataReceived(JSONObject jsonObject) {
            DG_Toast.show("1111");

        }
    };


}
