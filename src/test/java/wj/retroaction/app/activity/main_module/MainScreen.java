package wj.retroaction.app.activity.main_module;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.router.Routers;
import com.github.mzule.activityrouter.router.RouterMapping_business;
import com.github.mzule.activityrouter.router.RouterMapping_findhouse_module;
import com.github.mzule.activityrouter.router.RouterMapping_main_module;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.StubServer;
import wj.retroaction.app.activity.main_module.page.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the main-screen tests share: the main screen over the server stand-in, and what it opened. */
public final class MainScreen {
    /**
     * Only static helpers; never instantiated.
     */
    private MainScreen() {
    }

    /** The main screen as the route opens it (server answers may still be on their way). */
    public static MainActivity start() {
        // The server starts before any route or screen, so the first requests find it.
        StubServer.start();
        // Route tables of all three modules are registered so links from the main screen resolve.
        RouterMapping_main_module.map();
        RouterMapping_business.map();
        RouterMapping_findhouse_module.map();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen with its home tab loaded; the popup ad stays open. */
    public static MainActivity open() throws Exception {
        final MainActivity main = start();
        // Returns once the home list is visible, or after the await timeout.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.rl_home_list).getVisibility() == View.VISIBLE;
            }
        });
        return main;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s; on timeout it returns quietly, so callers assert
        // afterwards.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets pending requests answer for a while. */
    public static void settle() throws Exception {
        // A fixed 15 rounds, about 300 ms, with no condition to end early.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The route URL of the last screen asked for (also when no screen serves that route yet). */
    public static String lastOpened() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        String url = intent.getStringExtra(Routers.KEY_RAW_URL);
        // Starts made without a route url are read from the "key" extra instead.
        return url != null ? url : intent.getStringExtra("key");
    }

    /** The open dialog, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog also returns a dismissed dialog, hence the isShowing check.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of a view tree, joined. */
    public static String texts(View view) {
        // Depth-first, '|' after each TextView, hidden views included; EditTexts and buttons count
        // as TextViews.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
