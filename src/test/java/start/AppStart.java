package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from its Application and the launcher, with the server
 * stand-in, then follows the steps file given by -Dsteps (one step a line):
 * <pre>
 *   open &lt;route URL&gt;        open a screen by its route
 *   start &lt;activity class&gt;  start an activity by its intent
 *   tap &lt;view id&gt;           tap a view by its id name
 *   tap "&lt;text&gt;"            tap the view that shows this text
 *   type &lt;view id&gt; &lt;text&gt;   type text into a view
 *   back                    press back
 *   wait &lt;seconds&gt;         let time pass (countdowns, delayed pages)
 * </pre>
 * After each step it prints the screen (activity, visible texts with their view ids) and saves a
 * PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private int shot;

    @Test
    public void run() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName() + ", server " + StubServer.url());
        String steps = System.getProperty("steps", "");
        List<String> lines = new ArrayList<>();
        boolean opensItself = false;
        if (!steps.isEmpty()) {
            lines = Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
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
            try {
                step(line);
            } catch (Throwable e) {
                System.out.println("!! step failed: " + e);
            }
            settle();
            print();
        }
        if (lines.isEmpty()) {
            print();
        }
    }

    private void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        String launcher = found.isEmpty() ? null : found.get(0).activityInfo.name;
        if (launcher == null) {
            System.out.println("!! the manifest names no launcher");
            return;
        }
        start(new Intent(main).setComponent(new ComponentName(app, launcher)));
        settle();
        print();
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "open":
                openRoute(line.substring(5).trim());
                break;
            case "start":
                start(new Intent().setComponent(new ComponentName(app, words[1])));
                break;
            case "tap":
                View target = line.substring(4).trim().startsWith("\"")
                        ? findByText(root(), line.substring(4).trim().replace("\"", "")) : findById(root(), words[1]);
                if (target == null) {
                    System.out.println("!! nothing to tap: " + line.substring(4).trim());
                } else {
                    touch(target);
                }
                break;
            case "type":
                View field = findById(root(), words[1]);
                if (field instanceof TextView) {
                    ((TextView) field).setText(words.length > 2 ? words[2] : "");
                } else {
                    System.out.println("!! no text field " + words[1]);
                }
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else if (!stack.isEmpty()) {
                    top().onBackPressed();
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                break;
            default:
                System.out.println("!! unknown step " + words[0]);
        }
    }

    /** Taps a view as a finger would: a down and an up at its centre, sent to its window. */
    private void touch(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View window = target.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Opens a route URL through the app's router (com.android.baselibrary.router.Routers). */
    private void openRoute(String url) throws Exception {
        Class<?> routers;
        try {
            routers = Class.forName("com.android.baselibrary.router.Routers");
        } catch (ClassNotFoundException e) {
            System.out.println("!! cannot open " + url + ": the router is not built yet");
            return;
        }
        Object opened = routers.getMethod("open", android.content.Context.class, String.class)
                .invoke(null, stack.isEmpty() ? app : top(), url);
        if (Boolean.FALSE.equals(opened)) {
            System.out.println("!! no screen for " + url);
        }
    }

    private void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("!! cannot start " + name + ": the class is not built yet");
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs what is due, starts the activities that were asked for, drops the finished ones. */
    private void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                    if (info == null) {
                        System.out.println("-- outside the app: " + next);
                        continue;
                    }
                    next.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> done = stack.remove(i);
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).restart().resume();
                    }
                    done.pause().stop().destroy();
                    changed = true;
                }
            }
            if (changed || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.isEmpty() ? null : top().getWindow().getDecorView();
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== no screen");
            return;
        }
        System.out.println("== screen " + top().getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("   " + text);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("   [toast] " + toast);
        }
        save(top().getWindow().getDecorView(), dialog != null && dialog.isShowing() && dialog.getWindow() != null
                ? dialog.getWindow().getDecorView() : null);
    }

    private void collect(View view, List<String> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            if (text.length() > 0) {
                into.add(idName(view) + ": " + text.toString().replace('\n', ' '));
            }
        } else if (view.isClickable() && view.getId() != View.NO_ID) {
            into.add(idName(view) + ": (tap)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    private View findById(View view, String name) {
        if (view == null) {
            return null;
        }
        if (name.equals(idName(view)) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findById(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View findByText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void save(View root, View dialog) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.getWidth() > 0) {
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, top().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [png] " + file);
    }
}
