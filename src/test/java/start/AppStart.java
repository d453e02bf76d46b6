/*
 * run sets up, then plays one step at a time, each followed by settle, which moves the main looper
 * and the wall clock on until nothing changes, and by print, which reports the top screen and
 * saves it. The stack of Screen records is the shared state: start pushes onto it, settle drops
 * finished screens and returns their results, and windows, find and print look only at its top.
 * Activities the app starts itself are read from records and started by settle. One counter, shot,
 * numbers both the saved PNGs and the gallery pictures, so their numbers interleave.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.android.baselibrary.widget.wheelview.WheelView;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from its Application and the launcher, with the server
 * stand-in, then follows the steps file given by -Dsteps (one step a line; the README lists them).
 * It plays the phone's part: views are scrolled into sight before a touch, the shown one of several
 * matching views is taken (or the n-th named), text is typed a key at a time, dialogs and popup
 * windows take the touches above their screen, a screen started for a result hands it back when it
 * finishes, asked permissions are allowed, the gallery answers with a picture. After each step it
 * prints the screen (activity, visible texts with their view ids, dialogs, popups, toasts,
 * notifications) and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    /** A started screen, with the screen that started it and the request, for its result. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * Null for the launcher screen; for a step's start it is the screen on top then. A result
         * goes back to it only while it is still on the stack.
         */
        final Screen starter;
        /**
         * Null for screens started by launch or by a step; otherwise the record whose requestCode
         * decides whether a result is returned, which happens only when the code is zero or more.
         */
        final IntentForResult request;

        Screen(ActivityController<? extends Activity> controller, Screen starter, IntentForResult request) {
            this.controller = controller;
            this.starter = starter;
            this.request = request;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Started screens, oldest first; the last one is the top that windows, find and print work on.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Every notification print has reported, in the order first seen; tapNotification counts a
     * later index as newer.
     */
    private final List<StatusBarNotification> notices = new ArrayList<>();
    private Application app;
    /** Robolectric's app-wide record of started activities, read through an activity's shadow. */
    private ShadowActivity records;
    /**
     * Shared by PNG names and gallery picture names; it is increased before use, so the first file
     * is numbered 01.
     */
    private int shot;
    /**
     * The toast count already reported, so print shows a toast only when a new one has appeared
     * since the last print.
     */
    private int toasts;
    /**
     * Numbers the push messages, so each one gets its own task and message id.
     */
    private int pushes;

    @Test
    public void run() throws Exception {
        // Removes pictures from earlier runs; listFiles gives null while the directory does not
        // exist yet.
        File[] old = new File("target/screens").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Every activity's shadow reads the same application-wide record. This activity is only
        // built, never created, because only its shadow is needed.
        records = shadowOf(Robolectric.buildActivity(Activity.class).get());
        System.out.println("== application " + app.getClass().getName() + ", server " + StubServer.url());
        // With no steps property the list stays empty: the launcher screen is printed once by
        // launch and once more at the end.
        String steps = System.getProperty("steps", "");
        List<String> lines = new ArrayList<>();
        boolean opensItself = false;
        if (!steps.isEmpty()) {
            lines = Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
            // Only the first real line counts: if it is a start step, the script chooses the first
            // screen and the launcher is skipped.
            for (String line : lines) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    opensItself = line.trim().startsWith("start ");
                    break;
                }
            }
        }
        if (!opensItself) {
            launch();
        }
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("\n>> " + line);
            // A failing step is reported and the script goes on, so the later steps still run
            // against whatever screen is showing.
            try {
                step(line);
            } catch (Throwable e) {
                System.out.println("!! step failed: " + e);
            }
            // settle and print follow every step, including a failed one.
            settle();
            print();
        }
        if (lines.isEmpty()) {
            print();
        }
    }

    private void launch() throws Exception {
        // Limiting the query to the app's package leaves other launchers out; when several
        // activities match, the first is taken.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            System.out.println("!! the manifest names no launcher");
            return;
        }
        // The launcher screen has no starter and no request, so nothing is handed back when it
        // finishes.
        start(new Intent(main).setComponent(new ComponentName(app, found.get(0).activityInfo.name)), null, null);
        settle();
        print();
    }

    private void step(String line) throws Exception {
        // At most three words, so the third keeps its spaces: "type etSearch near the metro" gives
        // [type, etSearch, near the metro].
        String[] words = line.split("\\s+", 3);
        // rest is everything after the verb; open, start, tap, longtap and push use it whole.
        String rest = line.substring(words[0].length()).trim();
        View target;
        switch (words[0]) {
            case "open":
                openRoute(rest);
                break;
            case "start":
                // A class name followed by name=value extras, all put as strings; each is split at
                // its first '=', so a value may itself contain '='.
                String[] parts = rest.split("\\s+");
                Intent intent = new Intent().setComponent(new ComponentName(app, parts[0]));
                for (int i = 1; i < parts.length; i++) {
                    intent.putExtra(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
                }
                // The current top becomes the starter, but no request is attached, so no result
                // returns to it.
                start(intent, stack.isEmpty() ? null : stack.get(stack.size() - 1), null);
                break;
            case "tap":
            case "longtap":
                // find gives null after saying the view is missing; the step then does nothing.
                if ((target = find(rest)) != null) {
                    touch(target, words[0].equals("longtap"));
                }
                break;
            case "type":
            case "key":
                // A view that is not a TextView is reported here; a missing one was already
                // reported by find.
                if ((target = find(words[1])) instanceof TextView) {
                    reach(target);
                    if (words[0].equals("type")) {
                        type((TextView) target, words.length > 2 ? words[2] : "");
                    } else {
                        // Any word other than search and send is sent as DONE.
                        int action = words[2].equals("search") ? EditorInfo.IME_ACTION_SEARCH
                                : words[2].equals("send") ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_DONE;
                        ((TextView) target).onEditorAction(action);
                    }
                } else if (target != null) {
                    System.out.println("!! no text field " + words[1]);
                }
                break;
            case "swipe":
                if ((target = find(words[1])) != null) {
                    // left goes to the next page (+1) and any other word to the previous one;
                    // without a pager the view is scrolled by one of its own widths.
                    int by = words[2].equals("left") ? 1 : -1;
                    ViewPager pager = pager(target);
                    if (pager != null) {
                        // false switches page without the smooth scroll, so no animation frames
                        // are needed.
                        pager.setCurrentItem(pager.getCurrentItem() + by, false);
                    } else {
                        target.scrollBy(by * target.getWidth(), 0);
                    }
                }
                break;
            case "pick":
                if ((target = find(words[1])) != null) {
                    pick(target, words.length > 2 ? words[2] : "");
                }
                break;
            case "push":
                push(rest);
                break;
            case "notification":
                tapNotification();
                break;
            case "back":
                // The key goes to the top window that takes keys: a dialog, a focusable popup, else the screen.
                List<View> windows = windows();
                int w = windows.size() - 1;
                // Window 0 is the screen; counting down from the top, windows flagged not
                // focusable are passed over.
                while (w > 0 && (params(windows.get(w)).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
                    w--;
                }
                // w stops at 0 when only non-focusable windows lie above the screen; the activity
                // then gets onBackPressed directly instead of a key.
                if (w > 0) {
                    long now = SystemClock.uptimeMillis();
                    // A down and an up with the same times, as a real key press makes.
                    windows.get(w).dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                    windows.get(w).dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                } else if (!stack.isEmpty()) {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // Seconds may be fractional: wait 0.5 idles the looper for 500 ms.
                long millis = (long) (Double.parseDouble(words[1]) * 1000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
                // The click guard (AllClickSingleAspect) reads the wall clock through Calendar, which
                // the looper's clock does not move; it looks 1.5 s back, so 2 s of it are enough.
                Thread.sleep(Math.min(millis, 2000));
                break;
            default:
                System.out.println("!! unknown step " + words[0]);
        }
    }

    /**
     * Types into a field as a keyboard does: the field emptied and focused, then one key at a time,
     * each taking a user's time (0.2 s, and a second to reach the field), on the looper's clock and on
     * the wall clock that the click guard reads (as `wait`, up to 2 s).
     */
    private void type(TextView field, String text) throws Exception {
        field.setText("");
        field.requestFocus();
        // A field that offers no input connection gets the text through append instead.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Steps by code point, so a character outside the 16-bit range, such as an emoji, is typed
        // as one key and not as two halves.
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            String key = text.substring(i, text.offsetByCodePoints(i, 1));
            if (keyboard != null) {
                keyboard.commitText(key, 1);
            } else {
                field.append(key);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The wall-clock share: 5 characters give 1000 + 5 × 200 = 2000 ms, and longer text is
        // capped at 2000.
        Thread.sleep(Math.min(1000 + 200L * text.length(), 2000));
    }

    /** Taps (or holds) a view as a finger would: a down and, a moment later, an up at its centre, sent to its window. */
    private void touch(View target, boolean hold) throws Exception {
        reach(target);
        // Window coordinates are sent to the root view, so whatever view lies on top at that point
        // gets the touch.
        float[] at = centre(target);
        View window = target.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        window.dispatchTouchEvent(down);
        if (hold) {
            // A hold waits past the long-press timeout on the looper's clock, so the long-press
            // callback runs before the up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        } else {
            Thread.sleep(100); // a finger stays down a moment: a thread started on the down still finds it there
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The up shares the down's downTime, so the two events make one gesture.
        long later = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, later, MotionEvent.ACTION_UP, at[0], at[1], 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Scrolls a view to the middle of its scrolling parent until a touch at its centre reaches it. */
    private void reach(View target) {
        // At most five scroll rounds; a round that moves nothing ends the loop early.
        for (int turn = 0; turn < 5 && !reachable(target); turn++) {
            float y = centre(target)[1];
            boolean moved = false;
            // Walks up from the nearest parent and scrolls the first one that can move toward the
            // target.
            for (View box = parent(target); box != null && !moved; box = parent(box)) {
                int[] at = new int[2];
                box.getLocationInWindow(at);
                // The parent's visible span is clipped to the window: its top at no less than 0
                // and its bottom at no more than the root view's height.
                int top = Math.max(at[1], 0);
                int bottom = Math.min(at[1] + box.getHeight(), target.getRootView().getHeight());
                // dy is the distance of the target's centre from the middle of that span: a centre
                // at y 900 in a box shown from 0 to 640 gives 900 − 320 = 580, a scroll down.
                int dy = (int) (y - (top + bottom) / 2f);
                if (dy != 0 && box.canScrollVertically(dy)) {
                    scroll(box, dy);
                    moved = true;
                }
            }
            if (!moved) {
                break;
            }
            // Layout after the scroll has to run before the next reachable check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reaching is best effort: when the view stays out of reach, the view covering it is named
        // and the touch is still sent.
        if (!reachable(target)) {
            float[] at = centre(target);
            View over = hit(target.getRootView(), at[0], at[1]);
            System.out.println("!! " + idName(target) + " is out of reach" + (over == null ? "" : ", under " + idName(over)));
        }
    }

    private static void scroll(View box, int dy) {
        // A list moves its rows through scrollListBy; scrollBy on it would move only its drawn
        // content.
        if (box instanceof AbsListView) {
            ((AbsListView) box).scrollListBy(dy);
        } else {
            box.scrollBy(0, dy);
        }
    }

    /** Whether a touch at the view's centre reaches it: inside all its parents, under nothing tappable. */
    private boolean reachable(View target) {
        float[] at = centre(target);
        // The centre must lie inside the target and inside every ancestor, so a row scrolled past
        // its list's edge does not count.
        for (View view = target; view != null; view = parent(view)) {
            if (!inside(view, at[0], at[1])) {
                return false;
            }
        }
        View hit = hit(target.getRootView(), at[0], at[1]);
        // The hit may be the target, an ancestor such as a clickable row holding it, or a
        // descendant; any other view means something covers it.
        return hit == null || within(hit, target) || within(target, hit);
    }

    /** The tappable view (or list) that a touch at this point of the window goes to, as the views hand it on. */
    private View hit(View view, float x, float y) {
        // Hidden views and views not under the point take no touch.
        if (view.getVisibility() != View.VISIBLE || !inside(view, x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, because later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A list takes a touch even where it shows no rows.
        return view.isClickable() || view.isLongClickable() || view instanceof AbsListView ? view : null;
    }

    private static boolean inside(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The right and bottom edges are excluded, so a point on the border between two neighbours
        // falls in one of them only.
        return x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
    }

    /**
     * Also true when view and group are the same view.
     */
    private static boolean within(View view, View group) {
        for (View at = view; at != null; at = parent(at)) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    private static View parent(View view) {
        // Stops at the window root, whose parent is not a View.
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static int[] location(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /**
     * The view with this id (or "text"): in the top window and the ones under it that let touches
     * through; of several, the one a touch reaches now, or with "#n" after it the n-th of those in
     * screen order (top to bottom, then left to right; then the ones out of reach); an id of the app
     * before the framework's of the same name; when none is there, the screen is scrolled down to
     * look further, as a user does.
     */
    private View find(String what) {
        // A trailing #n selects by position: btnBook#2 gives nth 2 and key btnBook; without it nth
        // is 0 and reachability decides.
        int nth = what.matches(".*#\\d+") ? Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) : 0;
        // A word starting with a quote searches by shown text, and the quotes are then removed, so
        // "Book" matches a TextView that reads Book.
        boolean byText = what.startsWith("\"");
        String key = (nth > 0 ? what.substring(0, what.lastIndexOf('#')) : what).replace("\"", "");
        // Up to 30 rounds, each scrolling the searched window's largest scroller down by three
        // quarters of its height before looking again.
        for (int turn = 0; turn < 30; turn++) {
            List<View> windows = windows();
            View searched = null;
            // Windows are searched from the top down, and the search stops at the first window
            // that keeps the touches itself.
            for (int w = windows.size() - 1; w >= 0 && searched == null; w--) {
                List<View> found = new ArrayList<>();
                matches(windows.get(w), byText, key, found);
                List<View> own = new ArrayList<>(found);
                // For an id search, views whose id belongs to the framework package are dropped
                // when an app view has the same name; a text search keeps them all.
                own.removeIf(view -> !byText && "android".equals(view.getResources().getResourcePackageName(view.getId())));
                found = own.isEmpty() ? found : own;
                if (nth > 0) {
                    // Reachable views first, then top to bottom and left to right; #n then keeps
                    // only the n-th, or nothing when there are fewer.
                    found.sort(Comparator.comparing((View view) -> !reachable(view))
                            .thenComparingInt(view -> location(view)[1]).thenComparingInt(view -> location(view)[0]));
                    found = found.size() < nth ? new ArrayList<>() : found.subList(nth - 1, nth);
                }
                // Without #n there may be several matches: one a touch reaches now is preferred,
                // else the first in tree order.
                for (View view : found) {
                    if (reachable(view)) {
                        return view;
                    }
                }
                if (!found.isEmpty()) {
                    return found.get(0);
                }
                // A focusable window takes the touches outside it too (touch-modal), others let them through.
                int flags = params(windows.get(w)).flags;
                // A focusable, touch-modal window hides the windows below it, so the search stops
                // there; window 0, the screen, always stops it.
                if (w == 0 || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                    searched = windows.get(w);
                }
            }
            // With no windows at all, searched stays null and the search ends.
            View box = searched == null ? null : scroller(searched);
            if (box == null) {
                break;
            }
            // Three quarters of the height keeps a strip of what was shown in sight, so no row is
            // skipped between rounds.
            scroll(box, box.getHeight() * 3 / 4);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("!! not on the screen: " + what);
        return null;
    }

    /** The largest shown view that can scroll further down, or null. */
    private View scroller(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view that can scroll down is a candidate itself; a descendant with a larger area wins
        // over it.
        View best = view.canScrollVertically(1) ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Pages of a pager that are not shown are skipped, so a hidden page's list is
                // never scrolled.
                View inner = hiddenPage(group, group.getChildAt(i)) ? null : scroller(group.getChildAt(i));
                if (inner != null && (best == null || inner.getHeight() * inner.getWidth() > best.getHeight() * best.getWidth())) {
                    best = inner;
                }
            }
        }
        return best;
    }

    private void matches(View view, boolean byText, String key, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text must match the whole shown text; an id matches its resource entry name as idName
        // gives it.
        if (byText ? view instanceof TextView && key.equals(((TextView) view).getText().toString()) : key.equals(idName(view))) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!hiddenPage(group, group.getChildAt(i))) {
                    matches(group.getChildAt(i), byText, key, into);
                }
            }
        }
    }

    /** A pager's page that is not the one shown. */
    private static boolean hiddenPage(ViewGroup group, View child) {
        // A page counts as hidden only when it lies wholly to the left or right of the pager's
        // visible span; a page partly in view counts as shown.
        return group instanceof ViewPager && (child.getRight() <= group.getScrollX() || child.getLeft() >= group.getScrollX() + group.getWidth());
    }

    /**
     * Depth first: the view itself, else the first pager found among its descendants.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager inner = pager(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Turns the wheels in the view, left to right, to the values (one each, "-" leaves one). */
    private void pick(View target, String value) throws Exception {
        List<View> wheels = new ArrayList<>();
        wheels(target, wheels);
        // One wheel takes the whole value, spaces included; several wheels split it on spaces, one
        // word each, so "3 - 12" sets the first and third wheels.
        String[] wanted = wheels.size() > 1 ? value.split("\\s+") : new String[]{value};
        for (int w = 0; w < wheels.size() && w < wanted.length; w++) {
            View wheel = wheels.get(w);
            // A NumberPicker has max − min + 1 entries; a WheelView without an adapter counts as
            // empty, so nothing on it can match.
            int count = wheel instanceof NumberPicker ? ((NumberPicker) wheel).getMaxValue() - ((NumberPicker) wheel).getMinValue() + 1
                    : ((WheelView) wheel).getViewAdapter() == null ? 0 : ((WheelView) wheel).getViewAdapter().getItemsCount();
            int index = 0;
            // Linear search by shown text; index ends at count when no entry matches.
            while (index < count && !wanted[w].equals(wheelText(wheel, index))) {
                index++;
            }
            // Tested after the search, so "-" leaves the wheel as it is even when no entry reads
            // "-".
            if (wanted[w].equals("-")) {
                continue;
            } else if (index == count) {
                System.out.println("!! no " + wanted[w] + " on the wheel " + idName(wheel));
            } else if (wheel instanceof NumberPicker) {
                // setValueInternal with true makes the picker tell its listener about the change,
                // which setValue does not do.
                Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                set.setAccessible(true);
                // The index counts from the minimum, so with a minimum of 1 the third entry (index
                // 2) sets the value 3.
                set.invoke(wheel, ((NumberPicker) wheel).getMinValue() + index, true);
            } else {
                ((WheelView) wheel).setCurrentItem(index);
            }
        }
        if (wheels.isEmpty()) {
            System.out.println("!! no wheel in " + idName(target));
        }
    }

    private static void wheels(View view, List<View> into) {
        // Wheels are collected in tree order, which is taken as left to right.
        if (view instanceof NumberPicker || view instanceof WheelView) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The text a wheel shows at this index (-1: the current one). */
    private static String wheelText(View wheel, int index) {
        if (wheel instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) wheel;
            // -1 asks for the current value, turned into an index counted from the minimum.
            int at = index < 0 ? picker.getValue() - picker.getMinValue() : index;
            // Displayed values, when set, replace the numbers: index i shows displayed[i],
            // otherwise the number min + i.
            return picker.getDisplayedValues() != null ? picker.getDisplayedValues()[at] : String.valueOf(picker.getMinValue() + at);
        }
        WheelView view = (WheelView) wheel;
        // A wheel with no adapter or no items reads as empty text.
        return view.getViewAdapter() == null || view.getViewAdapter().getItemsCount() == 0 ? ""
                : view.getViewAdapter().getItemText(index < 0 ? view.getCurrentItem() : index).toString();
    }

    /** Delivers a message to the push service the app registered with Getui, as Getui does. */
    private void push(String json) throws Exception {
        // The service class comes from the PushManager singleton, so this works only after the app
        // has set one there.
        Class<? extends Service> type = PushManager.getInstance().getIntentServiceClass();
        if (type == null) {
            System.out.println("!! the app registered no push service");
            return;
        }
        pushes++;
        // The ids come from the counter, so the second push carries task-2 and message-2; the
        // step's text is the payload, as UTF-8 bytes.
        Intent intent = new Intent(app, type).putExtra("message", new GTTransmitMessage(null, null,
                "task-" + pushes, "message-" + pushes, app.getPackageName(), json.getBytes(StandardCharsets.UTF_8)));
        ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        // Waits up to 250 rounds of 20 ms, about 5 s, for the service to stop itself, running the
        // main looper each round so the work it posts back can finish.
        for (int i = 0; i < 250 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // destroy runs even when the service never stopped itself, so every push ends with its
        // service gone.
        service.destroy();
    }

    /** Taps the newest notification: its intent is sent. */
    private void tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        // Only notifications that are still active and have already been printed count; the newest
        // is the one with the latest index in notices.
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            for (StatusBarNotification seen : notices) {
                // Identity of the Notification objects links an active entry to its printed
                // record.
                if (seen.getNotification() == shown.getNotification() && (newest == null || notices.indexOf(seen) > notices.indexOf(newest))) {
                    newest = seen;
                }
            }
        }
        if (newest == null) {
            System.out.println("!! no notification");
            return;
        }
        Notification notification = newest.getNotification();
        // An auto-cancel notification is removed, as tapping it would remove it.
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(newest.getTag(), newest.getId());
        }
        PendingIntent sent = notification.contentIntent;
        ShadowPendingIntent pending = shadowOf(sent);
        Intent intent = pending.getSavedIntent();
        // A broadcast aimed at a named receiver is delivered by building the receiver through its
        // no-argument constructor and calling onReceive; any other pending intent is sent.
        if (pending.isBroadcastIntent() && intent.getComponent() != null) {
            ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        } else {
            sent.send();
        }
    }

    /** Opens a route URL through the app's router (com.android.baselibrary.router.Routers). */
    private void openRoute(String url) throws Exception {
        Class<?> routers;
        try {
            // Looked up by name at run time, so the runner builds and runs without the router
            // class.
            routers = Class.forName("com.android.baselibrary.router.Routers");
        } catch (ClassNotFoundException e) {
            System.out.println("!! cannot open " + url + ": the router is not built yet");
            return;
        }
        Object opened = routers.getMethod("open", Context.class, String.class)
                .invoke(null, stack.isEmpty() ? app : top(), url);
        // Only a false return is reported; any other result, null included, passes without a
        // message.
        if (Boolean.FALSE.equals(opened)) {
            System.out.println("!! no screen for " + url);
        }
    }

    private void start(Intent intent, Screen starter, IntentForResult request) {
        // The intent must name a component; settle fills one in for implicit intents before
        // calling here.
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("!! cannot start " + name + ": the class is not built yet");
            return;
        }
        if (!stack.isEmpty()) {
            // The old top is paused and stopped first; settle restarts and resumes it when the new
            // screen finishes.
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        // setup runs create, start, postCreate, resume and visible, so the new screen is fully
        // shown when start returns.
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), starter, request));
    }

    /**
     * Runs what is due, starts the activities that were asked for, drops the finished ones and hands
     * their results back.
     */
    private void settle() throws Exception {
        // Gives up after 8 s of wall time in all, and ends earlier once 600 ms pass with nothing
        // started or finished and an idle looper.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 8000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 50 ms and draws a frame, so delayed posts and
            // animations go on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            boolean changed = false;
            List<IntentForResult> started = new ArrayList<>();
            // Each record is put at the front, so the screens are started in the reverse of the
            // order records hands them out.
            for (IntentForResult next; (next = records.getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            // Every screen started in one round gets the same starter: the top as it was before
            // the round.
            Screen starter = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            for (IntentForResult next : started) {
                Intent intent = new Intent(next.intent);
                // An implicit intent is resolved through the package manager; one that no activity
                // takes goes to outside and not onto the stack.
                if (intent.getComponent() == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                    if (info == null) {
                        outside(next, starter);
                        continue;
                    }
                    intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
                // The original record is kept as the request, so its requestCode and intent decide
                // later whether a result goes back.
                start(intent, starter, next);
                changed = true;
            }
            // Scanned from the top down, so finished screens below the top are dropped too, and
            // the indices still to be scanned stay valid after a removal.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen done = stack.get(i);
                if (done.activity().isFinishing()) {
                    // As on the phone, what is already queued (a finished job's clean-up) runs before the screen goes.
                    shadowOf(Looper.getMainLooper()).idle();
                    stack.remove(i);
                    // i equals the new size only when the removed screen was the last one; i > 0
                    // makes sure a screen is left under it to restart.
                    boolean wasTop = i == stack.size() && i > 0;
                    if (wasTop) {
                        // The screen below is restarted before its result arrives and resumed
                        // after it, so onActivityResult falls between onStart and onResume.
                        stack.get(i - 1).controller.restart();
                    }
                    // A result goes back only for a request code of zero or more, and only while
                    // the starter is still on the stack.
                    if (done.request != null && done.request.requestCode >= 0 && stack.contains(done.starter)) {
                        ShadowActivity result = shadowOf(done.activity());
                        // receiveResult is given the original request intent, which it uses to
                        // find the matching request code.
                        shadowOf(done.starter.activity()).receiveResult(done.request.intent, result.getResultCode(), result.getResultIntent());
                    }
                    if (wasTop) {
                        stack.get(i - 1).controller.resume();
                    }
                    // The finished screen is paused, stopped and destroyed last, after the screen
                    // below is back.
                    done.controller.pause().stop().destroy();
                    changed = true;
                }
            }
            // Any change, or looper work still pending, restarts the quiet timer.
            if (changed || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                break;
            }
            Thread.sleep(50);
        }
    }

    /** Draws the windows as the phone draws a frame: scrolls and pagers move on as they are drawn. */
    private void frame() {
        // Windows with no size yet are skipped, because createBitmap does not accept a zero side;
        // the bitmap is thrown away, as only the drawing matters.
        for (View window : windows()) {
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** What the phone does for an intent that no screen of the app takes. */
    private void outside(IntentForResult asked, Screen starter) throws Exception {
        Intent intent = asked.intent;
        // A chooser ("请选择图片") offers the apps for the intent it wraps: the gallery takes a picture request.
        Intent wanted = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        // valueOf turns a missing action into the text null, so the comparisons below need no null
        // check.
        String action = String.valueOf(wanted.getAction());
        // The whole request is granted: each name gets 0, PERMISSION_GRANTED, from the zero-filled
        // results array.
        if (action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS) && starter != null) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("-- asked for " + String.join(", ", names) + ": allowed");
            shadowOf(app).grantPermissions(names);
            shadowOf(starter.activity()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        } else if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            // Opening the app's settings screen grants every permission the manifest asks for.
            String[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(all);
            System.out.println("-- the app's settings: its permissions allowed there");
        } else if ((action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK)) && asked.requestCode >= 0 && starter != null
                && String.valueOf(wanted.getType() != null ? wanted.getType() : wanted.getData()).contains("image")) {
            // A picture request, by GET_CONTENT or PICK with an image type or image data, is
            // answered with a 320 × 240 JPEG of one colour written under target/screens.
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4A90D9);
            // Takes a number from the shared shot counter, so the gallery file uses the number the
            // next PNG would have had.
            File photo = new File("target/screens/gallery-" + (++shot) + ".jpg");
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            System.out.println("-- the gallery: picked " + photo);
            // The result goes straight to the starter, matched to the asking intent, because no
            // screen was pushed for this request.
            shadowOf(starter.activity()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo.getAbsoluteFile())));
        } else {
            System.out.println("-- outside the app: " + intent);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).activity();
    }

    /**
     * The windows of the top screen, bottom first: the screen, then its dialogs, each window followed
     * by its popups (sub-windows lie just above their parent).
     */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (!stack.isEmpty()) {
            View screen = top().getWindow().getDecorView();
            // All windows the process shows; only those tied to the top screen's token are kept,
            // so a dialog of a screen lower down stays out.
            List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
            add(screen, all, windows);
            for (View view : all) {
                // Top-level windows other than the screen are its dialogs; sub-windows are left
                // here for add to place after their parent.
                if (view != screen && !sub(view) && params(view).token == params(screen).token) {
                    add(view, all, windows);
                }
            }
        }
        return windows;
    }

    private void add(View window, List<View> all, List<View> into) {
        // Invisible windows, and views whose params are not window params, are left out together
        // with their popups.
        if (window.getVisibility() == View.VISIBLE && window.getLayoutParams() instanceof WindowManager.LayoutParams) {
            into.add(window);
            for (View view : all) {
                // A popup's token is its parent window's token, so each window is followed by its
                // own popups, recursively.
                if (sub(view) && params(view).token == window.getWindowToken()) {
                    add(view, all, into);
                }
            }
        }
    }

    private static WindowManager.LayoutParams params(View window) {
        // A view without window params gets the defaults: flags 0 and TYPE_APPLICATION, so it
        // counts as focusable, touch-modal and not a sub-window.
        return window.getLayoutParams() instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) window.getLayoutParams()
                : new WindowManager.LayoutParams();
    }

    private static boolean sub(View window) {
        int type = params(window).type;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== no screen");
            return;
        }
        System.out.println("== screen " + top().getClass().getName());
        List<String> texts = new ArrayList<>();
        List<View> windows = windows();
        for (View window : windows) {
            if (window != windows.get(0)) {
                texts.add(sub(window) ? "[popup]" : "[dialog]");
            }
            collect(window, texts);
        }
        // Only the newest toast since the last print is shown, so several toasts in one step show
        // as one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            if (ShadowToast.getTextOfLatestToast() != null) {
                texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
            } else if (toast != null && toast.getView() != null) {
                List<String> shown = new ArrayList<>();
                collect(toast.getView(), shown);
                texts.add("[toast] " + String.join(", ", shown));
            }
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            boolean seen = false;
            for (StatusBarNotification known : notices) {
                // The same identity rule as in tapNotification, so a notification posted again
                // with a new object is printed again.
                seen |= known.getNotification() == shown.getNotification();
            }
            if (!seen) {
                notices.add(shown);
                texts.add("[notification] " + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // save draws the same windows that were just listed.
        save(windows);
    }

    private void collect(View view, List<String> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A wheel is listed by its current text, and its inner views are not walked.
        if (view instanceof NumberPicker || view instanceof WheelView) {
            into.add(idName(view) + ": [wheel] " + wheelText(view, -1));
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText shows its hint in parentheses, so an empty field still appears in
            // the listing.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            if (view instanceof CompoundButton) {
                text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
            }
            if (text.length() > 0) {
                into.add(idName(view) + ": " + text.toString().replace('\n', ' '));
            }
        } else if (view.getId() != View.NO_ID && (view.isClickable() || inTextlessRow(view))) {
            into.add(idName(view) + ": (tap)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!hiddenPage(group, group.getChildAt(i))) {
                    collect(group.getChildAt(i), into);
                }
            }
        }
    }

    /** Whether the view is in a row of a list or grid that shows no text: a tap on it picks the row. */
    private static boolean inTextlessRow(View view) {
        // Climbs to the direct child of the nearest AdapterView, which is the row, and asks
        // whether anything shown in that row has text.
        for (View at = view; parent(at) != null; at = parent(at)) {
            if (parent(at) instanceof AdapterView) {
                return !hasText(at);
            }
        }
        return false;
    }

    private static boolean hasText(View view) {
        boolean found = view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0;
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = hasText(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            // An id assigned at run time has no resource entry and is then shown as # followed by
            // its number, as in #12345.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    /** Draws the screen and, over it, its dialogs and popups where their window places them. */
    private void save(List<View> windows) throws Exception {
        View root = windows.get(0);
        // A screen that is not laid out yet has no size, and no picture is saved.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : windows.subList(1, windows.size())) {
            WindowManager.LayoutParams params = params(window);
            // A dimming window first darkens what lies below it: dimAmount 0.5 gives alpha (int)
            // 127.5 = 127, over black.
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (params.dimAmount * 255) << 24);
            }
            Rect frame = new Rect();
            // Gravity 0 is taken as centre; frame is where the window sits on the screen, moved by
            // its x and y.
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names sort by order of saving, each ending in the top screen's simple class name, as in
        // 03-SomeActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, top().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [png] " + file);
    }
}
