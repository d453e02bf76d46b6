package wj.retroaction.app.activity;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.robolectric.Shadows.shadowOf;

/** Plays the JS host in the shell's tests: opens the React activity, finds modules, reads what JavaScript got. */
public final class ShellHost {
    private ShellHost() {
    }

    /** Opens the React activity; its host makes the React context with the packages' modules. */
    public static FirstLoadActivity open() {
        // Roots are forgotten before opening, so this activity's provider resolves into the
        // current test's folders.
        forgetFileProviderRoots();
        return Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
    }

    /**
     * FileProvider keeps the folders of its first use for good; each test has folders of its own
     * (an installed app keeps one), so a test forgets them first.
     */
    public static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ReactContext context() {
        // getCurrentReactContext is null until the host has built the context, so open() has to
        // come first.
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public static <T extends NativeModule> T module(Class<T> type) {
        return context().getNativeModule(type);
    }

    /** Calls a module's @ReactMethod by name as the bridge does (private ones too). */
    public static void call(NativeModule module, String method, Object... args) throws Exception {
        // A method matches by name, @ReactMethod and argument count only. Argument types are not
        // checked, so a mismatch fails inside invoke, and among overloads the first match wins.
        for (Method candidate : module.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.isAnnotationPresent(ReactMethod.class)
                    && candidate.getParameterTypes().length == args.length) {
                candidate.setAccessible(true);
                try {
                    candidate.invoke(module, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets the test see the method's own assertion error or exception
                    // rather than InvocationTargetException. A cause that is neither is rethrown
                    // still wrapped.
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
                return;
            }
        }
        // This is also thrown when the method lacks @ReactMethod or takes a different number of
        // arguments.
        throw new NoSuchMethodException(module.getName() + "." + method);
    }

    /** The data of every event JavaScript got under this name (emit or a view's receiveEvent), oldest first. */
    public static List<Object> events(String name) {
        List<Object> found = new ArrayList<>();
        for (ReactContext.JSCall call : context().getJSCalls()) {
            Object[] args = call.args;
            // An emit passes the name then the data, while a view's receiveEvent passes three
            // arguments with the name second and the data third.
            if (args.length == 2 && name.equals(args[0])) {
                found.add(args[1]);
            } else if (args.length == 3 && name.equals(args[1])) {
                found.add(args[2]);
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds (answers come on other threads), at most 5 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20 ms cap the sleeping at 5 s. On timeout it returns without failing, so
        // callers assert afterwards.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The arguments of the callback's first call, once it has been called. */
    public static Object[] answer(final CallbackImpl callback) throws Exception {
        await(() -> !callback.getCalls().isEmpty());
        return callback.getCalls().get(0);
    }

    /** The last event under this name, once there is one. */
    public static Object lastEvent(final String name) throws Exception {
        await(() -> !events(name).isEmpty());
        List<Object> found = events(name);
        // After a timeout nothing may have been found, and then the result is null.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }
}
