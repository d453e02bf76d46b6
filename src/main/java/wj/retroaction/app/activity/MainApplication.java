package wj.retroaction.app.activity;

import com.android.baselibrary.base.BaseApplication;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The program's one Application: the base library's application, and the React Native
 * application whose host lists the packages of the native modules. A vendor push's payload waits
 * here (pushData) until the JS side reads it.
 */
public class MainApplication extends BaseApplication implements ReactApplication {

    public static String pushData;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new SplashScreenReactPackage());
        }
    };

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
