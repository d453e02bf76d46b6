package wj.retroaction.app.activity.mine_module;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.github.mzule.activityrouter.router.RouterMapping_mine_module;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import server.StubServer;
import wj.retroaction.app.activity.mine_module.message.page.CommunityActivity;
import wj.retroaction.app.activity.mine_module.message.page.PayOnLineActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the account screens' tests share: the server stand-in and the routes of this module, a
 * signed-in user (logged in through the server as the login screen does), opening screens by route
 * or by the intents they start, letting the answers arrive, and reading the screen.
 */
public final class MineScreens {

    private MineScreens() {
    }

    /**
     * Fresh server data, the app set up as its launch screen does (configuration, push), and this module's routes (the
     * generated table lacks the two moved message lists).
     */
    public static void reset() {
        // The server is started before app setup and reset after it, so each test begins from
        // fresh tables whatever setup did.
        StubServer.start();
        BaseApplication.getInstance().initAppconfig();
        com.igexin.sdk.PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        StubServer.reset();
        RouterMapping_mine_module.map();
        Routers.map("scheme://userinfo/pay_online_activity", PayOnLineActivity.class, null, null);
        Routers.map("scheme://userinfo/community_activity", CommunityActivity.class, null, null);
    }

    /** Signs in with the password, as the login screen does (api/common/0108), and keeps the user. */
    public static void signIn(String phone, String password) throws Exception {
        // Proxy.NO_PROXY makes a direct connection, ignoring any proxy set for the JVM.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.url() + "api/common/0108").openConnection(Proxy.NO_PROXY);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Only the password is URL-encoded; the phone is sent as given, so it must be plain
            // digits.
            out.write(("phone=" + phone + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token. An empty
            // body throws NoSuchElementException.
            String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The user is kept through the app's own UserStorage, so later requests from the
            // screens carry its token.
            BaseApplication.getInstance().getApplicationComponent().getUserStorage().login(new Gson().fromJson(answer, LoginBean.class));
        }
    }

    /** The server's row of a user. */
    public static Map<String, Object> user(String uid) {
        for (Map<String, Object> user : StubServer.table("users")) {
            if (uid.equals(user.get("uid"))) {
                return user;
            }
        }
        // An unknown uid fails the test here instead of returning null.
        throw new AssertionError("no user " + uid);
    }

    /** Opens a route as a link does and returns the screen it started. */
    public static <T extends Activity> T open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        if (!Routers.open(app, url)) {
            throw new AssertionError("no screen for " + url);
        }
        return started(app);
    }

    /** Builds the activity the context last started (the route, or a screen opened by intent). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(android.content.Context context) {
        // getNextStartedActivity consumes the intent it returns, so a second call yields the next
        // start. When the context recorded none, the application's record is checked, since routes
        // start screens from there.
        Intent intent = context instanceof Activity ? shadowOf((Activity) context).getNextStartedActivity()
                : shadowOf((Application) context).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        try {
            // An intent with no component, such as an implicit one, makes getComponent() return
            // null and this line throw.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume before the server
            // answers are awaited.
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until the server's answers have arrived and nothing more is due. */
    public static void settle() {
        // Returns once the main looper has stayed idle for 400 ms, or after 5 s in total. Each
        // batch of work restarts the quiet clock. The 20 ms sleep lets network threads post their
        // answers.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 5000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 400) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still ends on its time limits.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets delayed work run (screens that close a second after saving). */
    public static void later(long millis) {
        // idleFor moves the looper clock forward so delayed posts run. For example, later(1500)
        // covers a close posted 1000 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    public static <T extends View> T view(Activity activity, String idName) {
        // The view is found by name, so an unknown name gives id 0, findViewById returns null, and
        // the test fails with the name.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        T view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName);
        }
        return view;
    }

    public static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** Types into a field as the keyboard does. */
    public static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
    }

    /** Taps a view, as long after its last tap as a user would (the single-click guard lets it through). */
    public static void tap(Activity activity, String idName) {
        View view = view(activity, idName);
        // Clearing click_time resets the single-click guard, so taps in quick succession are not
        // dropped.
        view.setTag(com.android.businesslibrary.R.id.click_time, null);
        view.performClick();
        settle();
    }

    /** Taps a row of a list as a finger does (the lists take taps through their touch listeners). */
    public static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be tapped.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 10 ms after DOWN, which registers as a tap, not a long press.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A row of one of the app's list adapters, bound as the list binds it. */
    public static View row(com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter<?> adapter, ViewGroup list, int position) {
        // View type 0 is always used, so rows of any other type are not built as the list would
        // build them.
        com.android.baselibrary.recycleradapter.BaseViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of the tip at the top of the screen. */
    public static String tip(Activity activity) {
        return text(activity, "base_core_tip");
    }

    /** The texts shown in a view tree, joined by | (to find a row or a message). */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Only the TextView's own visibility is checked. Text inside a GONE container is still
        // collected if the TextView itself is VISIBLE.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has already been dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
