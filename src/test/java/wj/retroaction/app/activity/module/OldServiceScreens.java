package wj.retroaction.app.activity.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import wj.retroaction.app.activity.utils.DG_Toast;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the older service screens' tests share: fresh server data, user 1 (a certified renter with
 * contracts, bills, locks, cleanings and repairs) signed in as the program keeps its login,
 * starting a screen by its intent, letting the server's answers arrive, and reading the screen.
 */
public final class OldServiceScreens {

    /**
     * Holds only static helpers.
     */
    private OldServiceScreens() {
    }

    /**
     * User 1 with token t1, as a certified renter.
     */
    public static void signIn() {
        signInAs("1", "t1", 1);
    }

    /** Fresh server data and this user signed in (certified renter or not). */
    public static void signInAs(String uid, String token, int certified) {
        StubServer.start();
        StubServer.reset();
        // What MainApplication does at start (the tests run under the base Application).
        DG_Toast.init(RuntimeEnvironment.getApplication());
        // ImageLoader is a process-wide singleton that outlives each test's Application, so it is
        // configured only once.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // uid and token go into the JSON unescaped, so they must not contain quotes. certified
        // sets both isCer and isRenter.
        SPUtils.putObject("sp_login_object", new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"" + uid + "\",\"token\":\""
                + token + "\",\"isCer\":" + certified + ",\"isRenter\":" + certified + "}}", LoginBean.class));
    }

    /** Draws a gesture through these points (0 to 8, row by row) on a laid-out gesture lock. */
    public static void draw(View lock, int... points) {
        for (int i = 0; i < points.length; i++) {
            // Points are the centres of a 3×3 grid. Point 5 gives x = width*5/6 and y =
            // height*3/6. On a view that has not been laid out, every point is 0,0.
            float x = lock.getWidth() * (points[i] % 3 * 2 + 1) / 6f;
            float y = lock.getHeight() * (points[i] / 3 * 2 + 1) / 6f;
            // The first point presses and the rest move. After the last point comes the lift, so a
            // single point gives a press then a lift.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            if (i == points.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component already set in the intent. setup runs the screen through
        // create, start and resume.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Hosts a fragment in a plain activity (its tab host is missing). */
    public static <F extends Fragment> F host(F fragment) {
        // Unlike OldSocialScreens.host, this host is not torn down by reset and the fragment is
        // not told it is visible.
        FragmentActivity activity = Robolectric.buildActivity(OldSocialScreens.Host.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    /** Runs the main thread until the server's answers have arrived and nothing more is due. */
    public static void settle() {
        OldSocialScreens.settle();
    }

    /** The screen the app asked to start last (and forgets it), or null. */
    public static Intent started() {
        // Reads only the application's queue. OldSocialScreens.nextStarted also checks the
        // activity's own queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        // A missing id gives NullPointerException, and a view that is not a TextView gives
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the screen out, so that lists bind their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // An exact 720×4000 pixels, taller than a phone screen, so long lists bind more of their
        // rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 4000);
    }
}
