/*
 * Checks the repair order list reached from the submit form's history icon. Each row shows its
 * status and the actions that status allows, and urging adds a step to the stored order. Accepting
 * an order moves it to evaluation, and an urge on an order changed since the list loaded is
 * refused. Rows are found by their description text and stored orders by id, so these tests do not
 * depend on the positions of the rows.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.row;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.settle;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class RepairOrderListActivityTest {

    /**
     * The list screen and its RecyclerView, rebuilt in setUp before each test.
     */
    private RepairOrderListActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() {
        signIn();
        RepairSubmitActivity form = open("scheme://service/repair_submit_activity");
        tap(form.findViewById(R.id.iv_repair_history));
        list = next();
        // The RecyclerView can be missing until the list has loaded, so the wait comes before the
        // cast.
        waitFor(() -> list.findViewById(R.id.recyclerview) != null);
        rows = (RecyclerView) list.findViewById(R.id.recyclerview);
    }

    /**
     * A linear search of repair_orders by order_id. It returns null when no row has that id, so a
     * caller that chains .get on the result would throw.
     */
    private static Map<String, Object> order(String id) {
        for (Map<String, Object> order : StubServer.table("repair_orders")) {
            if (id.equals(order.get("order_id"))) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void eachRowOffersTheActionsOfItsStatus() {
        View waiting = row(rows, "卫生间-水电-水龙头: 漏水、其他，水龙头底座松动");
        assertEquals("待接单", ((android.widget.TextView) waiting.findViewById(R.id.tv_state)).getText().toString());
        View hurry = find(row(rows, "厨房-电器-油烟机: 噪音大"), "催单提醒");
        tap(hurry);
        waitFor(() -> "催单成功".equals(tip(list)));
        // Urging appends a step, and the last entry of steps must carry the title "您催促了派单".
        List<?> steps = (List<?>) order("R9002").get("steps");
        assertEquals("您催促了派单", ((Map<?, ?>) steps.get(steps.size() - 1)).get("content_title"));

        // Accepting R9004 opens evaluation with the status already WAITINGEVALUATION, and the
        // list, still behind, later shows "待评价".
        tap(find(row(rows, "卫生间-洁具-马桶: 漏水"), "确认验收"));
        BaoXiuEvaluateActivity evaluate = next();
        assertEquals("WAITINGEVALUATION", order("R9004").get("order_status"));
        waitFor(() -> "王师傅".equals(text(evaluate, R.id.tv_evaluate_name)));
        waitFor(() -> find(rows, "待评价") != null);
    }

    @Test
    public void aHurryOnAnOrderChangedMeanwhileIsRefused() {
        // The button is found before the stored update_time is changed to "1", so the row on
        // screen still holds the older state when it is tapped.
        View hurry = find(row(rows, "厨房-电器-油烟机: 噪音大"), "催单提醒");
        order("R9002").put("update_time", "1");
        // The step count is taken before the tap; after settle it must be unchanged, and no
        // success tip may appear.
        int steps = ((List<?>) order("R9002").get("steps")).size();
        tap(hurry);
        settle();
        assertEquals(steps, ((List<?>) order("R9002").get("steps")).size());
        assertNull(find(list.getWindow().getDecorView(), "催单成功"));
    }
}
