package com.android.baselibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens by their route URL.
 */
public class RouterUtil {

    /** The route of the login screen, opened in place of a screen that needs a signed-in user. */
    public static final String LOGIN_URL = "scheme://userinfo/login_activity";

    public static boolean openActivityByRouter(Context context, String url) {
        return Routers.open(context, url);
    }

    /**
     * Opens the screen when no sign-in is needed or the user is signed in, else the login screen.
     */
    public static boolean openActivityByRouter(Context context, String url, boolean needLogin) {
        // The sign-in check runs only when needLogin is set. The requested url is dropped, and the
        // result is that of opening the login screen.
        if (needLogin && !userStorage(context).isLogin()) {
            return Routers.open(context, LOGIN_URL);
        }
        return Routers.open(context, url);
    }

    /**
     * Falls back to a new UserStorage over the context while the application component is not
     * ready.
     */
    private static UserStorage userStorage(Context context) {
        BaseApplication app = BaseApplication.getInstance();
        if (app != null && app.getApplicationComponent() != null) {
            return app.getApplicationComponent().getUserStorage();
        }
        return new UserStorage(context);
    }

    /** Opens the screen for a result when the context is an activity. */
    public static boolean openActivityByRouter(Context context, String url, int requestCode) {
        // Only an activity can receive a result. Any other context opens the screen plainly and
        // ignores requestCode.
        if (context instanceof Activity) {
            return Routers.openForResult((Activity) context, url, requestCode);
        }
        return Routers.open(context, url);
    }

    /**
     * Opens several screens at once, the last one on top (e.g. the main screen and a page over it).
     * URLs with no screen are left out.
     */
    public static void openActivitysByRouter(Context context, List<String> urls) {
        List<Intent> intents = new ArrayList<>();
        // urls must not be null. The surviving intents keep the order of urls.
        for (String url : urls) {
            Intent intent = Routers.resolve(context, url);
            if (intent != null) {
                intents.add(intent);
            }
        }
        if (intents.isEmpty()) {
            return;
        }
        if (!(context instanceof Activity)) {
            // A context that is not an activity must start the first intent in a new task. The
            // later intents join that task.
            intents.get(0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The last intent in the array ends up on top.
        context.startActivities(intents.toArray(new Intent[intents.size()]));
    }
}
