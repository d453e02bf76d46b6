/*
 * Follows a finished repair order back into repair. From the detail of R9006, the "返修" button
 * opens the repeat screen, where choosing a reason from its list enables submit. Sending stores
 * the reason as a new step, and the detail returns to waiting for pickup. The detail screen stays
 * open underneath so its refresh can be checked at the end.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.later;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class RepairRepeatActivityTest {

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void asksForAFinishedRepairAgainWithAReason() {
        RepairDetailActivty detail = open("scheme://service/repair_order_detail_activity?key_repair_order_id=R9006&key_repair_order_type=0");
        // The button text depends on the order status, so the wait checks both that the view
        // exists and that it reads "返修".
        waitFor(() -> detail.findViewById(R.id.btn_operation_1) != null && "返修".equals(text(detail, R.id.btn_operation_1)));
        tap(detail.findViewById(R.id.btn_operation_1));
        RepairRepeatActivity again = next();
        ListView reasons = (ListView) again.findViewById(R.id.lv_noscroll);
        waitFor(() -> find(reasons, "问题再次出现") != null);
        // Submit stays disabled until a reason is picked.
        assertFalse(again.findViewById(R.id.btn_repeat_repair_submit).isEnabled());
        tap(find(reasons, "问题再次出现"));
        tap(again.findViewById(R.id.btn_repeat_repair_submit));
        waitFor(() -> "提交成功".equals(tip(again)));
        // isFinishing is checked only after later(1100), so the screen is expected to close after
        // a pause rather than at the tip.
        later(1100);
        assertEquals(true, again.isFinishing());
        // Row 0 of repair_orders is taken to be R9006, and the chosen reason must be the content
        // of its newest step.
        List<?> steps = (List<?>) StubServer.table("repair_orders").get(0).get("steps");
        assertEquals("问题再次出现", ((Map<?, ?>) steps.get(steps.size() - 1)).get("content"));
        waitFor(() -> "待接单".equals(text(detail, R.id.tv_repair_state)));
    }
}
