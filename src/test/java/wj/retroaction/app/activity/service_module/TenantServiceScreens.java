package wj.retroaction.app.activity.service_module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairCancelOrderActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairDetailActivty;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderDetailActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanQueryActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintDetailAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintHomeActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderListActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSearchAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSelectAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSuccessActivity;
import wj.retroaction.app.activity.service_module.housekeeper.page.MyHousekeeperActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the repair, cleaning, complaint and housekeeper tests share: the server stand-in from its
 * seed, a signed-in tenant (u1 of account.json, whose contract C1001 is in force), these screens'
 * routes as RouterMapping_service_module registers them, screens opened by route or by the intent
 * a screen started, real taps, and waiting for the server's answers.
 */
public final class TenantServiceScreens {

    private TenantServiceScreens() {
    }

    /**
     * Starts (or resets) the server, sets the app up as its launch screen does (image loading
     * among others), signs in u1 and maps the routes.
     */
    public static void signIn() {
        // Reset after starting, so that each test sees the seed even when the server kept running
        // from an earlier test.
        StubServer.start();
        StubServer.reset();
        // Cleared before anything of this test subscribes, so only this test's screens remain
        // registered.
        forgetScreensOfEarlierTests();
        // ImageLoader is a process-wide singleton that stays initialised across tests, so the
        // setup runs once.
        if (!ImageLoader.getInstance().isInited()) {
            BaseApplication.getInstance().initAppconfig();
        }
        signInAs("1", "t1");
        route("repair_cancel_order_activity", RepairCancelOrderActivity.class, null);
        // The third argument names a query parameter passed on as an int extra, e.g.
        // key_repair_order_type=0 arrives as int 0.
        route("repair_order_detail_activity", RepairDetailActivty.class, "key_repair_order_type");
        route("repair_submit_activity", RepairSubmitActivity.class, null);
        route("clean_order_detail_activity", CleanOrderDetailActivity.class, "key_clean_order_type");
        route("clean_activity", CleanQueryActivity.class, null);
        route("complaint_detail_address_activity", ComplaintDetailAddressActivity.class, null);
        route("complaint_home_activity", ComplaintHomeActivity.class, null);
        route("complaint_order_detail_activity", ComplaintOrderDetailActivity.class, null);
        route("complaint_order_list_activity", ComplaintOrderListActivity.class, null);
        route("complaint_search_address_activity", ComplaintSearchAddressActivity.class, null);
        route("complaint_select_address_activity", ComplaintSelectAddressActivity.class, null);
        route("complaint_submit_activity", ComplaintSubmitActivity.class, "type");
        route("complaint_success_activity", ComplaintSuccessActivity.class, "type");
        route("my_housekeeper_activity", MyHousekeeperActivity.class, null);
    }

    /**
     * The event bus outlives a test (it is static), while the screens of a test are never
     * destroyed: they are dropped from it, so that they don't receive the next test's events.
     */
    private static void forgetScreensOfEarlierTests() {
        try {
            // Reflection on a private field: a renamed field fails every test here with an
            // AssertionError.
            java.lang.reflect.Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
            subscriptions.setAccessible(true);
            ((java.util.List<?>) subscriptions.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void signInAs(String uid, String token) {
        UserStorage storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
        // uid and token are spliced into the JSON as they are, so they must not contain quotes.
        storage.login(new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"" + uid + "\",\"token\":\"" + token + "\",\"isCer\":1,"
                + "\"userInfo\":{\"mobilePhone\":\"13800000001\",\"realName\":\"张三\"}}}", LoginBean.class));
    }

    private static void route(String path, Class<? extends Activity> screen, String intExtra) {
        ExtraTypes extras = new ExtraTypes();
        if (intExtra != null) {
            extras.setIntExtra(new String[]{intExtra});
        }
        Routers.map("scheme://service/" + path, screen, null, extras);
    }

    /** Opens a route URL the way the app does and returns the screen, once its first answer came. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String url) {
        // The intent is resolved straight from the URL. Null means no route matched.
        Intent intent = Routers.resolve(RuntimeEnvironment.getApplication(), url);
        assertTrue("no screen for " + url, intent != null);
        return (T) start(intent);
    }

    /** The screen the last action started (by intent or route, maybe once an answer came), built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Application app = RuntimeEnvironment.getApplication();
        // Checked once before any waiting, since a tap often starts the screen at once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // 750 rounds of 20 ms: about 15 s before failing.
        for (int i = 0; i < 750 && intent == null; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertTrue("no screen was started", intent != null);
        return (T) start(intent);
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            // Lets the screen's first requests be answered before it is returned.
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 20 ms of real time for the server and the network threads (Robolectric's clock stands still). */
    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set. The waiting loops go on regardless.
            Thread.currentThread().interrupt();
        }
    }

    /** Lets the requests in flight reach the server and their answers reach the screen. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits (up to about 15 s) until the condition holds, running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        // An already true condition costs no pause. It is checked once more for the assertion, so
        // a condition that flips back fails.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    /** Lets delayed work (pull to refresh, closing after a tip) run. */
    public static void later(long millis) {
        // idleFor moves Robolectric's clock so that delayed work runs. settle then gives real time
        // for any request that work sends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** A finger's tap: a down and an up at the view's centre, sent to its window. */
    public static void tap(View target) {
        // Scrolled into sight first, as a finger can only tap what is on the screen.
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Centre in window coordinates. For example, a 200 x 80 view at (100, 300) is tapped at
        // (200, 340).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down, well below Android's long-press timeout, so this
        // counts as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Sent from the root so that parents such as lists and scroll views see the touch as they
        // would a finger.
        target.getRootView().dispatchTouchEvent(down);
        target.getRootView().dispatchTouchEvent(up);
        // Lists click once the pressed state has been shown, a little later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the row of a list that shows this text. */
    public static void tapRow(RecyclerView list, String text) {
        tap(row(list, text));
    }

    /** The row of a list that shows this text, scrolled into sight; the list is read as it loads. */
    public static View row(RecyclerView list, String text) {
        // Up to 100 tries of about 20 ms each while the list loads.
        for (int tries = 0; tries < 100; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            // The adapter may not be set yet while the list loads. A count of 0 keeps the list at
            // position 0.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // Cycles through positions so that each row gets bound in turn. For example, with 7
            // items tries 0 to 6 visit 0 to 6, and try 7 returns to 0.
            list.scrollToPosition(count == 0 ? 0 : tries % count);
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first shown view under root (itself included) with exactly this text, or null. */
    public static View find(View root, String text) {
        // Depth-first: the first match in child order wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view of any window shown (popups and dialogs included), the latest window first; null if none. */
    public static View inWindows(int id) {
        try {
            // Private mViews holds the root view of every window added, including popups and
            // dialogs outside the activity's own tree.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied so that reversing does not reorder the framework's own list.
            java.util.List<?> roots = new java.util.ArrayList<>((java.util.List<?>) views.get(global));
            // Latest window first, since a dialog may share ids with the screen below it.
            java.util.Collections.reverse(roots);
            for (Object root : roots) {
                View found = ((View) root).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the tip at the top of a screen (BaseActivity's tip bar). */
    public static String tip(Activity screen) {
        TextView tip = (TextView) screen.findViewById(com.android.baselibrary.R.id.base_core_tip);
        // "" when the screen has no tip bar, so that a comparison with expected text fails rather
        // than throws.
        return tip == null ? "" : tip.getText().toString();
    }
}
