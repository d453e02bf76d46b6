/*
 * Runs the app's React Native modules from Java in one Robolectric test that asserts nothing and
 * only prints. run() starts the stub server, opens the React activity through ShellHost, grants
 * permissions, then calls module after module through js(). js() finds each @ReactMethod by
 * reflection, appends a recording callback when the method expects one, waits, and prints what
 * came back. The shared state is the react field and the context's growing list of JS calls: each
 * printer takes the list's size first and prints only the entries past it.
 */
package start;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ThemedReactContext;
import com.zenlefen.mapview.BaiduMapView;
import com.zenlefen.mapview.BaiduMapViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import server.StubServer;
import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The React Native shell without its JavaScript: opens the React activity (MainApplication's host
 * makes every package's modules), then does the JS host's part: calls the modules' methods with
 * the arguments the JS passes and prints what comes back (callbacks, events, dialogs, toasts).
 * Run on its own: mvn -q test -Dtest=ShellExample -Dsurefire.failIfNoSpecifiedTests=false -Dquiet=false
 */
@RunWith(RobolectricTestRunner.class)
public class ShellExample {
    /**
     * Set in run() once the activity is open; js() and events() read both the module registry and
     * the JS call list from it.
     */
    private ReactContext react;

    @Test
    public void run() throws Exception {
        StubServer.start();
        FirstLoadActivity activity = ShellHost.open();
        react = ShellHost.context();
        // the user allows what the modules ask for
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);

        js("ISZTools", "setBuglyUserInfo", map("info", "uid-1001"));
        js("ISZTools", "getPushData");
        js("ISZTools", "showDownloadDialog", map("versionName", "3.30.0", "version", 80, "updateMode", 0,
                "url", StubServer.url() + "download/app-3.30.0.apk"));
        // ShellHost.await drains the main looper in 20 ms steps at most 250 times and returns
        // without failing if the view never shows, so the next lines then read whatever dialog is
        // latest.
        ShellHost.await(() -> ShadowDialog.getLatestDialog().findViewById(wj.retroaction.app.activity.R.id.install).isShown());
        Dialog download = ShadowDialog.getLatestDialog();
        print("  dialog: " + text(download, wj.retroaction.app.activity.R.id.qingshaohou) + " "
                + text(download, wj.retroaction.app.activity.R.id.persent) + ", opened " + shadowOf(activity).getNextStartedActivity());

        js("WeChatApi", "login", map("scopes", "snsapi_userinfo"));
        js("WeChatApi", "pay", map("appId", "wx-app", "partnerId", "1900000109", "prepayId", "wx2019", "sign", "C380BEC2"));
        js("WeChatApi", "shareToSceneSession", map("type", "news", "title", "整租两居", "url", "http://share.example/house/1"));
        js("AlipayApi", "pay", map("pid", "2088101122136241", "account", "pay@example.com", "amount", "3200.00",
                "orderNo", "R20190301001", "service", "mobile.securitypay.pay", "subject", "三月房租",
                "notify_url", "http://notify.example/alipay", "sign", "c2lnbg=="));
        js("TencentQQApi", "login", map());
        js("TencentQQApi", "shareToQQ", map("title", "整租两居", "url", "http://share.example/house/1"));
        js("WeBoApi", "shareToWeiBo", map("title", "整租两居", "content", "近地铁"));
        js("WeBoApi", "login", map());
        js("sharemodule", "share", map("platformType", 2, "title", "整租两居", "url", "http://share.example/house/1"));
        js("LocationApi", "initBaidu", "baidu-key");
        js("LocationApi", "locate");
        js("LocationApi", "geoCode", map("city", "杭州", "address", "西湖区文三路"));
        js("LocationApi", "reverseGeoCode", map("latitude", 30.27, "longitude", 120.15));
        js("LocationApi", "getNearbyPoi", map("keyWord", "地铁站", "latitude", 30.27, "longitude", 120.15));
        js("IszUtilsApi", "initTalkingData", map("key", "TD-KEY", "phone", "13800000000"));
        js("IszUtilsApi", "getChannel", "");
        js("IszUtilsApi", "encode", "13800000000");
        js("IszUtilsApi", "getCacheSize");
        js("IszUtilsApi", "notificationStatus");
        js("IszUtilsApi", "downloadImage", StubServer.url() + "pictures/share-house.jpg");
        js("OcrApi", "openLiveness", map("complexity", "normal", "signId", "SIGN-7", "motionArray", JavaOnlyArray.of("BLINK", "NOD")));
        // Counts the JS calls so far, so the events printed next are only those the cancelled
        // result causes.
        int asked = react.getJSCalls().size();
        // Takes the activity started by the liveness call and hands it back as cancelled with no
        // data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_CANCELED, null);
        events(asked);
        js("CodeTest", "ShowToast", "已复制");
        print("  toast: " + ShadowToast.getTextOfLatestToast());

        print("BaiduMapView (view) setStatus");
        // The view manager is built directly, not through the bridge; its view gets a themed
        // context wrapping the same React context and the activity.
        BaiduMapViewManager maps = new BaiduMapViewManager();
        BaiduMapView view = maps.createView(new ThemedReactContext((ReactApplicationContext) react, activity));
        view.setId(7);
        int before = react.getJSCalls().size();
        // The command id is looked up by name in the manager's command map; the array holds one
        // map, with 17 put as an int and the coordinates as doubles.
        maps.receiveCommand(view, maps.getCommandsMap().get("setStatus"), JavaOnlyArray.of(map("latitude", 30.27, "longitude", 120.15, "zoomLevel", 17)));
        settle();
        events(before);
    }

    /** Lets posted answers (main looper, other threads) arrive for a moment. */
    private static void settle() throws Exception {
        // Ten rounds of draining the main looper and sleeping 20 ms, about 200 ms in all; there is
        // no condition, so it always runs the full time.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Calls NativeModules.module.method(args..., callback) as the bridge does, and prints the answers. */
    private void js(String module, String method, Object... args) throws Exception {
        NativeModule target = react.getNativeModule(module);
        int before = react.getJSCalls().size();
        // Only methods declared on the module's own class are searched, and the first with the
        // right name and @ReactMethod is used, whatever its parameter count.
        for (Method candidate : target.getClass().getDeclaredMethods()) {
            if (!candidate.getName().equals(method) || !candidate.isAnnotationPresent(ReactMethod.class)) {
                continue;
            }
            Class<?>[] types = candidate.getParameterTypes();
            CallbackImpl callback = new CallbackImpl();
            Object[] all = args;
            // The bridge passes a JS callback last, so when the method takes exactly one parameter
            // more than given and it is a Callback, a recording callback is appended;
            // getCacheSize() with no args against a method taking only a Callback gets all =
            // [callback].
            if (types.length == args.length + 1 && types[args.length] == Callback.class) {
                all = Arrays.copyOf(args, args.length + 1);
                all[args.length] = callback;
            }
            print(module + "." + method + Arrays.toString(args));
            candidate.setAccessible(true);
            candidate.invoke(target, all);
            // all differs from args only when a callback was appended; then this waits, up to
            // about 5 seconds, for its first call.
            if (all != args) {
                ShellHost.await(() -> !callback.getCalls().isEmpty());
            }
            settle();
            for (Object[] call : callback.getCalls()) {
                print("  callback: " + Arrays.toString(call));
            }
            events(before);
            return;
        }
        throw new NoSuchMethodException(module + "." + method);
    }

    /**
     * Prints JS calls from index from to the end, so entries recorded before the caller's count
     * are skipped.
     */
    private void events(int from) {
        List<ReactContext.JSCall> calls = react.getJSCalls();
        for (int i = from; i < calls.size(); i++) {
            print("  event: " + calls.get(i));
        }
    }

    /**
     * Takes alternating keys and values and picks the put method by the value's runtime type;
     * anything not a String, Integer or Double is cast to JavaOnlyArray, so a Boolean throws
     * ClassCastException, and an odd argument count throws ArrayIndexOutOfBoundsException.
     */
    private static JavaOnlyMap map(Object... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof String) {
                map.putString(key, (String) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                map.putDouble(key, (Double) value);
            } else {
                map.putArray(key, (JavaOnlyArray) value);
            }
        }
        return map;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
