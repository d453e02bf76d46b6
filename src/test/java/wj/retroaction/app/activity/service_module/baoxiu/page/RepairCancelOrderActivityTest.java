/*
 * Covers the reason screen that cancels a repair order. A reason sends the cancellation and closes
 * the screen, a blank reason is stopped before anything is stored, and an unknown type closes the
 * screen at once. The screen is opened by scheme URL with a type, an order id and the update_time
 * that setUp reads from the stub table. Row 5 of repair_orders is the row these tests expect the
 * screen to change.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class RepairCancelOrderActivityTest {

    /**
     * The update_time of stored row 5, as text, passed into the URL exactly as the table holds it.
     */
    private String updateTime;

    @Before
    public void setUp() {
        signIn();
        updateTime = String.valueOf(StubServer.table("repair_orders").get(5).get("update_time"));
    }

    @Test
    public void cancelsAnOrderNotYetTakenWithItsReason() {
        RepairCancelOrderActivity cancel = open("scheme://service/repair_cancel_order_activity?type=cancel_order&order_id=R9001&update_time=" + updateTime);
        assertEquals("取消原因", text(cancel, R.id.tv_repair_cancel_order_title));
        // Submit starts disabled while the reason field is still empty.
        assertFalse(cancel.findViewById(R.id.btn_repair_cancel_order_submit).isEnabled());
        ((EditText) cancel.findViewById(R.id.et_repair_cancel_order_reason)).setText("问题已自行解决");
        tap(cancel.findViewById(R.id.btn_repair_cancel_order_submit));
        waitFor(cancel::isFinishing);
        assertEquals("CANCEL", StubServer.table("repair_orders").get(5).get("order_status"));
    }

    @Test
    public void aBlankReasonIsNotSent() {
        RepairCancelOrderActivity cancel = open("scheme://service/repair_cancel_order_activity?type=cancel_order&order_id=R9001&update_time=" + updateTime);
        ((EditText) cancel.findViewById(R.id.et_repair_cancel_order_reason)).setText("   ");
        tap(cancel.findViewById(R.id.btn_repair_cancel_order_submit));
        assertEquals("原因不能为空", tip(cancel));
        assertEquals("WAITINGORDER", StubServer.table("repair_orders").get(5).get("order_status"));
    }

    @Test
    public void anUnknownKindOfReasonClosesTheScreen() {
        // With a type other than cancel_order, and no update_time at all, the screen is already
        // finishing when open returns.
        RepairCancelOrderActivity cancel = open("scheme://service/repair_cancel_order_activity?type=other&order_id=R9001");
        assertTrue(cancel.isFinishing());
    }
}
