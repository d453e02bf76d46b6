package wj.retroaction.app.activity;

import android.content.Intent;
import android.util.Log;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.service.MessageService;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.getui.reactnativegetui.GetuiPackage;
import com.zenlefen.IszReactPackage;

import io.rong.imkit.RongIM;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.Arrays;
import java.util.List;

import wj.retroaction.app.activity.utils.DG_Toast;

/**
 * The program's one Application: the base library's application, and the React Native
 * application whose host lists the packages of the native modules. A vendor push's payload waits
 * here (pushData) until the JS side reads it. It starts the hourly message polling.
 */
public class MainApplication extends BaseApplication implements ReactApplication {

    /**
     * This is held only in memory, so it is null after a process restart and until setPushData
     * runs. There is no synchronisation.
     */
    public static String pushData;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // A native module can be called from JavaScript only if its package is listed here.
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new SplashScreenReactPackage(),
                    new GetuiPackage(),
                    new DownLoadPackage(),
                    new IszReactPackage());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // the older generation's screens toast through DG_Toast and chat through RongIM
        DG_Toast.init(this);
        // RongIM is initialised before RongCloudEvent.init, which follows it here.
        RongIM.init(this);
        RongCloudEvent.init(this);
        // Polling starts only after the SDKs above are initialised.
        startMessagePolling();
    }

    /**
     * Starts the hourly message polling (MessageService stops itself for a signed-out user).
     * Android 8+ refuses a service start while the app is in the background: then the next start
     * of the app starts it.
     */
    private void startMessagePolling() {
        try {
            startService(new Intent(this, MessageService.class).setAction(MessageService.ACTION_GET));
        } catch (IllegalStateException e) {
            Log.w("MainApplication", "message polling not started: " + e);
        }
    }

    public static String getPushData() {
        return pushData;
    }

    public static void setPushData(String data) {
        pushData = data;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
