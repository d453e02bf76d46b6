package com.android.businesslibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the account-screen tests share: letting the server answer, the next screen, the top tip. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20 ms give the server about five seconds. On timeout this returns without
        // failing, so the caller's asserts report it.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep gives the server thread time to answer between idles.
            Thread.sleep(20);
        }
    }

    /** Lets pending requests answer for a while (for things that should not happen). */
    public static void settle() throws Exception {
        // About 300 ms of idling. It is used where nothing should change, so there is no condition
        // to wait for.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The intent of the next screen the app asked to open, or null. */
    public static Intent nextStarted() {
        // Each call takes the intent off the queue, so a second call sees the following start or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name an explicit component; with none, getComponent() is null and this
        // throws.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of the last toast (ToastUtil shows it in its own view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when no toast was shown. Otherwise the text is read from toast_text in ToastUtil's
        // layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.android.baselibrary.R.id.toast_text)).getText().toString();
    }

    /** Waits for the top tip to read the text, and gives the tip it ends with. */
    public static String awaitTip(Activity activity, String text) throws Exception {
        await(() -> text.equals(tip(activity)));
        return tip(activity);
    }

    /** The screen's own top tip (its fragments have tips of their own further down). */
    public static String tip(Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.findViewById(com.android.baselibrary.R.id.base_core_root);
        // Only direct children of the root are scanned, so tips inside fragments are never
        // matched.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == com.android.baselibrary.R.id.base_core_tip) {
                return ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        // Empty when the screen has no top tip.
        return "";
    }
}
