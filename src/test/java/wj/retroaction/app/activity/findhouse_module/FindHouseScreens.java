/*
 * Gives the find-house tests one set of helpers around Robolectric's main looper and the stub
 * server. reset starts the server, empties it, points UrlConstants at it and maps the module's
 * routes, so it must run before any screen is opened. open and started turn a route, or a start
 * the code recorded, into a built activity. start settles before it returns, so each screen it
 * hands back has already had its server answers delivered. The view, texts, pick and tap helpers
 * find things by resource id name or by shown text, and tap and pick settle again after they act.
 */
package wj.retroaction.app.activity.findhouse_module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.github.mzule.activityrouter.router.RouterMapping_findhouse_module;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the find-house tests share: the server stand-in with fresh data and this module's routes,
 * signing in as the login screen does, opening screens by route or by the intents they start,
 * letting the answers arrive, and reading and tapping the screen.
 */
public final class FindHouseScreens {

    private FindHouseScreens() {
    }

    /**
     * The order matters: the server has to run before url() is read, reset clears tables that
     * earlier tests changed, and the route map has to be filled before Routers.open can resolve a
     * scheme URL.
     */
    public static void reset() {
        StubServer.start();
        StubServer.reset();
        UrlConstants.init(StubServer.url());
        RouterMapping_findhouse_module.map();
    }

    /** Signs in with the password (api/common/0108) and keeps the user, as the login screen does. */
    public static void signIn(String phone, String password) throws Exception {
        // Proxy.NO_PROXY makes a direct connection, so the request goes straight to the local
        // server.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.url() + "api/common/0108").openConnection(Proxy.NO_PROXY);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The body is a form pair built without URL-encoding, so phone and password must not
            // contain & or =.
            out.write(("phone=" + phone + "&password=" + password).getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes next() return the whole stream as one token; an empty answer
            // would make next() throw NoSuchElementException.
            String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The JSON answer is parsed with Gson into a LoginBean and passed to login on the user
            // storage that the application component holds.
            BaseApplication.getInstance().getApplicationComponent().getUserStorage().login(new Gson().fromJson(answer, LoginBean.class));
        }
    }

    public static <T extends Activity> T open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // Routers.open returns false when no mapping matches the URL, and failing here names the
        // URL instead of failing later with 'nothing was started'.
        if (!Routers.open(app, url)) {
            throw new AssertionError("no screen for " + url);
        }
        return started(app);
    }

    /** Builds the activity the context last started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(android.content.Context context) {
        // The activity's own shadow is checked first, because starts made from an activity are
        // recorded there. A plain context, or an activity that started nothing, falls back to the
        // application's record. getNextStartedActivity consumes the intent, so each recorded start
        // can be built only once.
        Intent intent = context instanceof Activity ? shadowOf((Activity) context).getNextStartedActivity() : null;
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        return (T) start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component. The class is loaded by name, and setup()
            // takes it through create, start, resume and visible.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Settling here lets requests made while the screen is created answer before the
            // caller reads it.
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until the server's answers have arrived and nothing more is due. */
    public static void settle() {
        // quietSince is reset each time the looper had work. The loop ends once 400 ms pass with
        // an idle looper, or after 5000 ms in all. Example: a reply that arrives at 150 ms runs
        // then, and the loop returns at about 550 ms. Answers come from other threads, so real
        // sleeping is needed and idle() alone would not be enough.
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
                // The interrupt flag is restored, and the loop keeps going until one of its time
                // limits ends it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets delayed work run (load-more waits a second before it asks). */
    public static void later(long millis) {
        // idleFor moves the looper's clock forward so delayed posts fall due and run. settle then
        // waits for any network answers those posts started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    public static <T extends View> T view(View root, String idName) {
        // Names are resolved against the app's own package, so callers pass the bare id name, such
        // as "recyclerview".
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        T view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName);
        }
        return view;
    }

    public static <T extends View> T view(Activity activity, String idName) {
        return view(activity.getWindow().getDecorView(), idName);
    }

    /**
     * performClick calls the click listener directly, with no touch events, and settle lets any
     * request it sends answer.
     */
    public static void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
        settle();
    }

    /** Taps the row of the first visible list (panel) that offers this text (its own listener, else the list's). */
    public static void pick(View root, String item) {
        // listWith throws if no list in the tree offers the item. Rows are matched by
        // String.valueOf of each adapter item, so an item's toString must equal the text the panel
        // shows.
        ListView list = listWith(root, item);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // A fresh row view is built from the adapter. If it has its own click listener,
                // performClick returns true and the job is done. Otherwise the list's item-click
                // listener is called with the position, and the same position is passed as the id.
                if (!list.getAdapter().getView(i, null, list).performClick()) {
                    list.performItemClick(null, i, i);
                }
                settle();
                return;
            }
        }
    }

    private static ListView listWith(View view, String item) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    return list;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listWith(((ViewGroup) view).getChildAt(i), item);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only the call made at the tree's root throws. Nested calls return null so the search
        // moves on to the next sibling.
        if (view.getRootView() == view) {
            throw new AssertionError("no list offers " + item);
        }
        return null;
    }

    /** The texts shown in a view tree, joined by |. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Hidden and gone subtrees add nothing, so closed panels do not show up, and empty texts
        // are skipped. Example: two visible labels A and B give "A|B|".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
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

    /** The tip at the top of the screen. */
    public static String tip(Activity activity) {
        return ((TextView) view(activity, "base_core_tip")).getText().toString();
    }

    /** The houses a list screen holds (its recyclerview). */
    public static java.util.List<com.android.businesslibrary.bean.findhouse.FindHouseDataBean> rows(View root) {
        // The recycler's adapter is cast to FindHouseAdapter, so a different adapter type there
        // throws ClassCastException.
        RecyclerView list = view(root, "recyclerview");
        return ((wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter) list.getAdapter()).getData();
    }

    /** The last kept row of a server table, or null. */
    public static Map<String, Object> last(String table) {
        // An empty table gives null, so callers can check that the server kept nothing.
        java.util.List<Map<String, Object>> rows = StubServer.table(table);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
