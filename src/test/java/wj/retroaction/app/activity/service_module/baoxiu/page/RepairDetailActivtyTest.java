/*
 * Exercises the repair order detail screen for an order waiting for acceptance: the state, type
 * and buttons it shows, and the progress list it opens. It also covers refusing acceptance through
 * the reason screen, urging an order before opening a photo, and the page shown for an unknown id.
 * The detail helper opens an order by id and waits until its state text is filled, which marks the
 * first load as done. Stored rows are read from StubServer after each action to confirm what the
 * screen sent.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.businesslibrary.picture.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class RepairDetailActivtyTest {

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Opens the detail for orderId with order type 0 and returns once tv_repair_state exists and
     * is non-empty. The unknown-id test opens its screen directly instead, because no state text
     * appears there.
     */
    private static RepairDetailActivty detail(String orderId) {
        RepairDetailActivty detail = open("scheme://service/repair_order_detail_activity?key_repair_order_id=" + orderId + "&key_repair_order_type=0");
        waitFor(() -> detail.findViewById(R.id.tv_repair_state) != null && text(detail, R.id.tv_repair_state).length() > 0);
        return detail;
    }

    @Test
    public void showsTheOrderItsProgressAndRefusesTheAcceptance() {
        RepairDetailActivty detail = detail("R9004");
        assertEquals("待验收", text(detail, R.id.tv_repair_state));
        assertEquals("卫生间-洁具-马桶", text(detail, R.id.tv_repair_type));
        assertEquals("拒绝验收", text(detail, R.id.btn_operation_2));

        // Tapping the state row opens the progress screen; the wait for three laid-out rows must
        // pass before the first row's title is read.
        tap(detail.findViewById(R.id.ll_repair_order_state));
        RepairProgressActivity progress = next();
        RecyclerView steps = (RecyclerView) progress.findViewById(R.id.rv_repair_progress);
        waitFor(() -> steps.getChildCount() == 3);
        assertEquals("维修完成", ((android.widget.TextView) steps.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Refusing reuses RepairCancelOrderActivity, which then shows the title "拒绝原因" instead of
        // the cancel title.
        tap(detail.findViewById(R.id.btn_operation_2));
        RepairCancelOrderActivity refuse = next();
        assertEquals("拒绝原因", text(refuse, R.id.tv_repair_cancel_order_title));
        ((EditText) refuse.findViewById(R.id.et_repair_cancel_order_reason)).setText("马桶还在漏水");
        tap(refuse.findViewById(R.id.btn_repair_cancel_order_submit));
        waitFor(refuse::isFinishing);
        // The order_id at index 2 is checked first, so a reordered seed fails on the id rather
        // than on the status. A refusal moves R9004 back to WAITINGSERVICE, and the still-open
        // detail shows "待维修".
        Map<String, Object> order = StubServer.table("repair_orders").get(2);
        assertEquals("R9004", order.get("order_id"));
        assertEquals("WAITINGSERVICE", order.get("order_status"));
        assertEquals("待维修", text(detail, R.id.tv_repair_state));
    }

    @Test
    public void aPhotoOpensThePagerOnceAfterTheOrderChanged() {
        RepairDetailActivty detail = detail("R9002");
        // Urging R9002 changes the order, and the wait below expects the photo list to hold two
        // items afterwards.
        tap(detail.findViewById(R.id.btn_operation_2));
        waitFor(() -> "催单成功".equals(tip(detail)));
        RecyclerView photos = (RecyclerView) detail.findViewById(R.id.rv_repair_detail);
        waitFor(() -> photos.getChildCount() == 2);
        tap(photos.getChildAt(0));
        // Once next() has returned the pager, no further started activity may be queued, so a
        // single tap must start exactly one pager.
        assertEquals(ImagePagerActivity.class.getName(), next().getClass().getName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnknownOrderShowsItIsGone() {
        RepairDetailActivty detail = open("scheme://service/repair_order_detail_activity?key_repair_order_id=R0&key_repair_order_type=0");
        // An unknown id shows "订单失效了" in the window. The state view may be absent or hidden, so
        // the assertion accepts either.
        waitFor(() -> find(detail.getWindow().getDecorView(), "订单失效了") != null);
        assertTrue(detail.findViewById(R.id.tv_repair_state) == null || !detail.findViewById(R.id.tv_repair_state).isShown());
    }
}
