package wj.retroaction.app.activity.discovery_module.community.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.github.mzule.activityrouter.router.RouterMapping_discovery_module;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the discovery tests share: signing in, opening routes, waiting for answers, tapping. */
final class Screens {

    private Screens() {
    }

    /** An activity that shows one fragment, as the main screen shows the discover tab. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, because AppCompatActivity refuses a theme
            // that is not AppCompat.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // This id must differ from the window's own content id. host() adds fragments into the
            // same id, so the two must stay in step.
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
        }
    }

    static Host host(Fragment fragment, String tag) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow makes the fragment's view exist by the time host() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment, tag).commitNow();
        return host;
    }

    static void signIn(String uid, String token) {
        LoginBean user = new LoginBean();
        LoginBean.ObjBean obj = new LoginBean.ObjBean();
        obj.setUid(uid);
        obj.setToken(token);
        user.setObj(obj);
        SPUtils.putObject("sp_login_object", user);
    }

    /** Opens a route of the module and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String url) {
        RouterMapping_discovery_module.map();
        Routers.open(RuntimeEnvironment.getApplication(), url);
        // The route is opened from the application, so the started intent is read from the
        // application's shadow.
        return (T) start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            // An intent naming a class that is not on the classpath fails the test instead of
            // returning null.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main thread until the condition holds (answers arrive from the server's thread). */
    static void until(Callable<Boolean> condition) throws Exception {
        // Idles before each check so that posted answers are applied first. 300 rounds of 20 ms
        // gives about 6 s of waiting before the test fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep gives the server's thread time to answer.
            Thread.sleep(20);
        }
        throw new AssertionError("waited in vain");
    }

    static void settle() throws Exception {
        // Has no condition. 15 rounds of 20 ms, about 300 ms, let trailing work finish after an
        // awaited condition holds.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A finger's tap: a down and an up at the view's centre, sent to its window. */
    static void tap(View target) {
        // Sends the events through the root view, so touch listeners and interceptors run, unlike
        // performClick. Both events share one down time, and the up follows 50 ms later.
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        target.getRootView().dispatchTouchEvent(down);
        target.getRootView().dispatchTouchEvent(up);
        // Runs click handlers that were posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's view, "" while it is not there (e.g. under the loading state). */
    static String textOf(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** The first shown view under root that displays the text. */
    static TextView text(View root, String text) {
        // isShown skips hidden views, so a gone empty state does not match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
