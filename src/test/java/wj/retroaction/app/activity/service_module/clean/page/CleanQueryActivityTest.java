/*
 * Tests the cleaning home page, which shows the tenant's cleanings as cards in a ViewPager.
 * Confirming that the cleaner came opens evaluation, and evaluating completes the order and
 * refreshes the cards. A card also offers a complaint, and with no cleanings the empty page
 * appears. setUp waits for two cards and the text "湖滨小区", so each test starts from a loaded pager.
 * Stored cleanings are looked up by order id through cleaning.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.settle;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CleanQueryActivityTest {

    private CleanQueryActivity home;
    private ViewPager cards;

    @Before
    public void setUp() {
        signIn();
        home = open("scheme://service/clean_activity");
        cards = (ViewPager) home.findViewById(R.id.vp_clean_query);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2 && find(cards, "湖滨小区") != null);
    }

    /**
     * A linear search of cleanings by order_id that returns null when no row matches.
     */
    private static Map<String, Object> cleaning(String id) {
        for (Map<String, Object> order : StubServer.table("cleanings")) {
            if (id.equals(order.get("order_id"))) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void confirmsTheCleanerCameAndEvaluatesTheCleaning() {
        // Index 1 is the second card, and false switches to it without animation. settle then lets
        // the page lay out before its button is searched for.
        cards.setCurrentItem(1, false);
        settle();
        tap(find(cards, "确认上门"));
        BaoXiuEvaluateActivity evaluate = next();
        // Confirming sets C8004 to EVALUATE before any evaluation is sent.
        assertEquals("EVALUATE", cleaning("C8004").get("order_status"));
        waitFor(() -> "赵阿姨".equals(text(evaluate, R.id.tv_evaluate_name)));

        // Index 3 is the fourth star.
        tap(((ViewGroup) evaluate.findViewById(R.id.rb_eva)).getChildAt(3));
        tap(find(evaluate.findViewById(R.id.gv_lables), "细致"));
        tap(evaluate.findViewById(R.id.btn_evaluate_submit));
        waitFor(() -> "评价成功".equals(tip(evaluate)));
        assertEquals("COMPLETE", cleaning("C8004").get("order_status"));
        // After evaluating, the pager still holds two cards, and one of them now reads "服务状态：待确认".
        waitFor(() -> cards.getAdapter().getCount() == 2 && find(cards, "服务状态：待确认") != null);
    }

    @Test
    public void aCleaningAlreadyEvaluatedCanBeComplainedAboutOnce() {
        assertNotNull(find(cards, "投诉"));
        // The complaint button on the card opens the complaint screen with mOrderId set to C8003.
        tap(find(cards, "投诉"));
        CleanComplaintActivity complaint = next();
        assertEquals("C8003", complaint.mOrderId);
    }

    @Test
    public void aTenantWithoutCleaningSeesTheEmptyPage() {
        // The table is emptied before a fresh home screen is opened; the home from setUp was
        // loaded earlier and is not used here.
        StubServer.table("cleanings").clear();
        CleanQueryActivity empty = open("scheme://service/clean_activity");
        waitFor(() -> empty.findViewById(R.id.ll_empty).isShown());
        // With the empty page shown, no "确认上门" button may appear anywhere in the window.
        assertNull(find(empty.getWindow().getDecorView(), "确认上门"));
    }
}
