/*
 * Covers the cleaning order list reached from the cleaning home's history icon, and the screens it
 * opens. These are the progress of a finished order, the detail of a pending one, and the
 * confirmation that moves that order to evaluation. Rows are found by their service-date text
 * rather than by position. A last test opens the detail of an unknown id directly and checks that
 * it stays empty.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.row;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CleanOrderActivityTest {

    private CleanOrderActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() {
        signIn();
        CleanQueryActivity home = open("scheme://service/clean_activity");
        // The cleaning home uses the same history icon id, iv_repair_history, as the repair form.
        tap(home.findViewById(R.id.iv_repair_history));
        list = next();
        waitFor(() -> list.findViewById(R.id.recyclerview) != null);
        rows = (RecyclerView) list.findViewById(R.id.recyclerview);
    }

    @Test
    public void showsAnOrdersProgressAndDetail() {
        View done = row(rows, "服务日期：2025/12/05");
        assertEquals("已完成", ((android.widget.TextView) done.findViewById(R.id.tv_state)).getText().toString());
        tap(find(done, "查看进度"));
        CleanProgressActivity progress = next();
        RecyclerView steps = (RecyclerView) progress.findViewById(R.id.rv_clean_progress);
        // The adapter must hold four steps and at least one row must be laid out before the first
        // child is searched for "很满意".
        waitFor(() -> steps.getAdapter().getItemCount() == 4 && steps.getChildCount() > 0);
        assertNotNull(find(steps.getChildAt(0), "很满意"));

        // rl_read_detail is the part of the row that opens the detail screen.
        tap(row(rows, "服务日期：2026/03/20").findViewById(R.id.rl_read_detail));
        CleanOrderDetailActivity detail = next();
        waitFor(() -> detail.findViewById(R.id.tv_clean_state) != null && "待服务".equals(text(detail, R.id.tv_clean_state)));
        assertEquals("联系保洁员", text(detail, R.id.btn_operation_2));
        // On a pending order, btn_operation_3 opens the evaluation screen shared with repairs and
        // sets row 3 of cleanings to EVALUATE.
        tap(detail.findViewById(R.id.btn_operation_3));
        BaoXiuEvaluateActivity evaluate = next();
        assertEquals("EVALUATE", StubServer.table("cleanings").get(3).get("order_status"));
        // The row is looked up again inside the wait rather than held from before, and its state
        // must turn to "待评价".
        waitFor(() -> "待评价".equals(((android.widget.TextView) row(rows, "服务日期：2026/03/20").findViewById(R.id.tv_state)).getText().toString()));
    }

    @Test
    public void anUnknownOrderLeavesTheDetailEmpty() {
        CleanOrderDetailActivity detail = open("scheme://service/clean_order_detail_activity?key_clean_order_id=C0&key_clean_order_type=0");
        waitFor(() -> detail.findViewById(R.id.tv_clean_state) != null);
        // For an unknown id the state text is empty and btn_operation_3 is GONE.
        assertEquals("", text(detail, R.id.tv_clean_state));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_operation_3).getVisibility());
    }
}
