package wj.retroaction.app.activity.service_module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens of contracts, locks and rent bills as the program joins them: their routes mapped the
 * way RouterMapping_service_module maps them, the server stand-in from its seed, user u1 (a
 * renter with contracts, locks and bills) signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public abstract class ServiceScreens {

    protected Application app;

    @BeforeClass
    public static void startServer() {
        // Started once per class. Each test resets the data before signing in.
        StubServer.start();
    }

    @Before
    public void signInAndMapRoutes() {
        // Reset before signing in, so that every test starts from the seed whatever an earlier
        // test changed.
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        BaseApplication.getInstance().getApplicationComponent().getUserStorage().login(new Gson().fromJson(
                "{\"obj\":{\"uid\":\"1\",\"token\":\"t1\",\"isCer\":1,\"isRenter\":1,\"userInfo\":{\"idcardNum\":"
                        + "\"110101199001011234\",\"mobilePhone\":\"13800000001\",\"realName\":\"张三\"}}}", LoginBean.class));
        // Pairs of route path and screen class, the class relative to the service_module package.
        // The loop reads them two at a time, so the array must keep an even length.
        String[] routes = {"compact_apply_detail_activity", "compact.page.CompactApplyDetailActivity",
                "compact_cancel_reason_success_activity", "compact.page.CompactCancelReasonActivity",
                "service_compact_detail_activity", "compact.page.CompactDetailActivity",
                "service_compact_detail_history_activity", "compact.page.CompactDetailHistoryActivity",
                "compact_history_view_record_activity", "compact.page.CompactHistoryViewRecordActivity",
                "service_compact_installment_activity", "compact.page.CompactInstallmentActivity",
                "service_compact_manage_activity", "compact.page.CompactManageActivity",
                "service_compact_payinfo_activity", "compact.page.CompactPayInfoActivity",
                "service_compact_pdf_activity", "compact.page.CompactPDFActivity",
                "service_compact_renew_activity", "compact.page.CompactRenewActivity",
                "service_compact_send_pdf_activity", "compact.page.CompactSendPDFActivity",
                "service_compact_sublet_activity", "compact.page.CompactSubletActivity",
                "compact_sublet_pdf_activity", "compact.page.CompactSubletPDFActivity",
                "service_compact_sublease_agreement_activity", "compact.page.CompactSubmitActivity",
                "service_compact_success_activity", "compact.page.CompactSuccessActivity",
                "service_compact_surrender_activity", "compact.page.CompactSurrenderActivity",
                "service_compact_surrender_reason_activity", "compact.page.CompactSurrenderReasonActivity",
                "notice_contract_activity", "compact.page.ContractNoticeActivity",
                "lock_main_activity", "lock.page.LockManageActivity",
                "service_reset_password_activity", "lock.page.ResetLockPasswordActivity",
                "pay_confirm_activity", "pay.page.PayConfirmActivity",
                "pay_manage_activity", "pay.page.PayManageActivity",
                "service_pay_order_activity", "pay.page.PayOrderActivity",
                "service_pay_order_details_activity", "pay.page.PayOrderDetailsActivity",
                "pay_result_activity", "pay.page.PayResultActivity"};
        for (int i = 0; i < routes.length; i += 2) {
            ExtraTypes extras = new ExtraTypes();
            extras.setTransfer(null);
            try {
                // Everything after "service_module" in this class's package is cut off. For
                // example, "...service_module" plus "compact.page.CompactDetailActivity" gives
                // "...service_module.compact.page.CompactDetailActivity".
                Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName().replaceAll(
                        "(service_module).*", "$1.") + routes[i + 1]).asSubclass(Activity.class);
                Routers.map("scheme://service/" + routes[i], screen, null, extras);
            } catch (ClassNotFoundException e) {
                // a screen of this part that is not built in this run
            }
        }
    }

    /** Opens a route URL and starts the screen it resolves to. */
    protected <T extends Activity> T open(String url) {
        // The URL itself is the failure message when no mapped route matches.
        assertTrue(url, Routers.open(app, url));
        // Opening a route only asks Robolectric to start the screen. The recorded intent is built
        // here.
        return start(started());
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            // Unchecked: the caller's T must match the screen the intent names, or the cast fails
            // at the caller.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the app asked to start last, or null. */
    protected Intent started() {
        // Each call takes the intent off Robolectric's queue, so a second call returns the next
        // one or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Lets the main thread run until the condition holds (the server answers on its own thread),
     * then lets the app take the answer that made it hold. A condition that reads a view the
     * answer has not inflated yet does not hold.
     */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        // 300 rounds with 20 ms sleeps: it gives up after about 6 s of real time.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                // The condition may hold before every callback of the same answer has run.
                settle();
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static boolean holds(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (NullPointerException notYetInflated) {
            return false;
        }
    }

    /** Lets pending answers arrive (for checks that something does not happen). */
    protected void settle() throws Exception {
        // 15 rounds of 20 ms, about 300 ms of real time, idling the main looper each round.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (the app's toasts are a view holding the text). */
    protected static String toast() {
        // Null when no toast was shown. A toast view without toast_text ends in a
        // NullPointerException.
        return ShadowToast.getLatestToast() == null ? null
                : text(ShadowToast.getLatestToast().getView(), com.android.baselibrary.R.id.toast_text);
    }

    /** The tip shown at the top of a screen. */
    protected static String tip(Activity activity) {
        return text(activity, com.android.baselibrary.R.id.base_core_tip);
    }

    /** Lays the screen out (so that lists bind their rows). */
    protected static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact 720 x 5000: tall enough for long lists to bind many rows without scrolling.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 5000);
    }

    protected static List<View> views(View root) {
        // Breadth-first walk. The list grows while it is read, which is why an index loop is used:
        // an iterator would throw ConcurrentModificationException.
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    all.add(group.getChildAt(j));
                }
            }
        }
        return all;
    }

    /** The shown view that shows this text, or null. */
    protected static TextView withText(View root, String text) {
        for (View view : views(root)) {
            // isShown skips views that are hidden themselves or by a parent.
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** The list row (item view of a RecyclerView) that holds the view showing this text. */
    protected static View row(Activity activity, String text) {
        layout(activity);
        View view = withText(activity.getWindow().getDecorView(), text);
        // Climbs until the parent is the list, so the view returned is the row's item view.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** All texts of the dialog shown last. */
    protected static String dialogText() {
        // Texts are joined with '|' after each one, e.g. "Title|OK|".
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        for (View view : views(dialog.getWindow().getDecorView())) {
            if (view instanceof TextView) {
                texts.append(((TextView) view).getText()).append('|');
            }
        }
        return texts.toString();
    }

    /** Taps a view (a second tap of the same view counts, however soon: the single-click guard is reset). */
    protected static void click(View view) {
        view.setTag(com.android.baselibrary.R.id.click_time, null);
        view.performClick();
    }

    /** The stored rent bill of this receivable id. */
    protected static Map<String, Object> bill(String id) {
        // Linear search of the bills table; null when no bill has this id.
        for (Map<String, Object> bill : StubServer.table("bills")) {
            if (id.equals(bill.get("receivable_id"))) {
                return bill;
            }
        }
        return null;
    }
}
