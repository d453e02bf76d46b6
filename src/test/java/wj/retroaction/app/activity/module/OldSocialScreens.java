package wj.retroaction.app.activity.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the older social screens' tests share: fresh server data, a signed-in user whose uid is a
 * number (the older screens read uids as numbers), starting a screen by its intent or hosting a tab
 * in a plain activity, letting the server's answers arrive, and reading the screen.
 */
public final class OldSocialScreens {

    private OldSocialScreens() {
    }

    /** Fresh server data, and the app set up as its launch screen does (image loading among it). */
    public static void reset() {
        for (org.robolectric.android.controller.ActivityController<?> started : STARTED) {
            try {
                started.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        STARTED.clear();
        // what the old application's start gave the older screens: their toasts' context, the IM
        // kit and its listeners
        wj.retroaction.app.activity.utils.DG_Toast.init(RuntimeEnvironment.getApplication());
        io.rong.imkit.RongIM.init(RuntimeEnvironment.getApplication());
        wj.retroaction.app.activity.RongCloudEvent.init(RuntimeEnvironment.getApplication());
        StubServer.start();
        com.android.baselibrary.base.BaseApplication.getInstance().initAppconfig();
        StubServer.reset();
    }

    /** Adds user 7 (the server's row) and signs it in as the program's login keeps it. */
    public static Map<String, Object> signIn() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", "7");
        user.put("token", "t7");
        user.put("phone", "13800000007");
        user.put("nickname", "七号");
        user.put("avatar", "");
        user.put("sex", 1);
        user.put("idcardNum", "330101199001010077");
        StubServer.table("users").add(user);
        signInAs("7", "t7");
        return user;
    }

    /** Keeps this user as the program's login does. */
    /** Whether each request to one path from now on came in clear (to a literal http:// address). */
    public static List<Boolean> cleartext(String path) {
        List<Boolean> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        StubServer.share(path, request -> {
            seen.add(request.cleartext);
            return false;
        }, null);
        return seen;
    }

    public static void signInAs(String uid, String token) {
        SPUtils.putObject("sp_login_object", new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"" + uid
                + "\",\"token\":\"" + token + "\",\"isCer\":1,\"isRenter\":1}}", LoginBean.class));
    }

    /** Adds a row to a server table. */
    public static Map<String, Object> row(String table, Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        StubServer.table(table).add(row);
        return row;
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller =
                Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        STARTED.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Hosts a tab in a plain activity, as its missing tab host did. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = start(Host.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the tab host's pager told its page when it was shown
        fragment.setUserVisibleHint(true);
        settle();
        return fragment;
    }

    /** A plain host activity with the app's theme. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** Runs the main thread until the server's answers have arrived and nothing more is due. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 400) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || busy()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Whether a request of the older screens' HTTP clients (OkHttpClientManager, xUtils) is still out. */
    private static boolean busy() {
        try {
            java.lang.reflect.Field client = wj.retroaction.app.activity.okhttp.OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            com.squareup.okhttp.Dispatcher dispatcher = ((com.squareup.okhttp.OkHttpClient) client.get(
                    wj.retroaction.app.activity.okhttp.OkHttpClientManager.getInstance())).getDispatcher();
            java.lang.reflect.Field executor = com.lidroid.xutils.HttpUtils.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) executor.get(null);
            return dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() + pool.getActiveCount() + pool.getQueue().size() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main thread run until the condition holds (answers of the server included), 5 s at most. */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    public static <T extends View> T view(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        T view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName);
        }
        return view;
    }

    public static <T extends View> T view(Activity activity, String idName) {
        return view(activity.getWindow().getDecorView(), idName);
    }

    /** Taps a view and lets what it asks of the server come back. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Every text shown under a view, joined by "|". */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The rows a list adapter shows now, bound as the list binds them. */
    public static String rows(android.widget.ListAdapter adapter, ViewGroup parent) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(texts(adapter.getView(i, null, parent))).append('\n');
        }
        return out.toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server rows of a table whose field has this value. */
    public static List<Map<String, Object>> rowsWhere(String table, String field, Object value) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The activity the given one started last. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }
}
