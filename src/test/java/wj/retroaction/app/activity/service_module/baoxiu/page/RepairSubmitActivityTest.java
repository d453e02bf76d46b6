/*
 * Drives the repair submission form. Contact details are filled from the tenant's contract, and
 * area, type, project and problem are chosen through four chained picker screens. After an
 * expected time is picked, sending opens the order list and clears the reason. Other tests cover
 * the extra text "其他" needs, a short phone number stopped in the presenter, and a tenant with no
 * contract. setUp waits until the address is filled, the sign that the contract has loaded, before
 * any test touches the form.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.inWindows;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signInAs;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tapRow;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class RepairSubmitActivityTest {

    private RepairSubmitActivity form;

    @Before
    public void setUp() {
        signIn();
        form = open("scheme://service/repair_submit_activity");
        waitFor(() -> text(form, R.id.et_repair_address).length() > 0);
    }

    /** Area, type, project and problem through their pickers; returns the problem list screen. */
    private RepairContentActivity pickUpTo(String problem) {
        tap(form.findViewById(R.id.ll_repair_area));
        RepairAreaActivity areas = next();
        RecyclerView areaList = (RecyclerView) areas.findViewById(R.id.rv_repair_list);
        // Each picker loads its list after it opens, so every step waits for its row before
        // tapRow. The choices are fixed at 卫生间, 水电 and 水龙头, so only the problem varies.
        waitFor(() -> find(areaList, "卫生间") != null);
        tapRow(areaList, "卫生间");
        RepairTypeActivity types = next();
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.rv_repair_list);
        waitFor(() -> find(typeList, "水电") != null);
        tapRow(typeList, "水电");
        RepairProjectActivity projects = next();
        RecyclerView projectList = (RecyclerView) projects.findViewById(R.id.rv_repair_list);
        waitFor(() -> find(projectList, "水龙头") != null);
        tapRow(projectList, "水龙头");
        RepairContentActivity content = next();
        ListView problems = (ListView) content.findViewById(R.id.lv_noscroll);
        waitFor(() -> find(problems, problem) != null);
        // The problem is tapped but not submitted, so each caller decides whether to submit it or
        // to check validation first.
        tap(find(problems, problem));
        return content;
    }

    @Test
    public void filesARepairForTheContractInForce() {
        assertEquals("城西花园3幢2单元501室", text(form, R.id.et_repair_address));
        assertEquals("13800000001", text(form, R.id.et_repair_phone));
        RepairContentActivity content = pickUpTo("漏水");
        // Submitting on the content screen hands the chosen problem back to the form's reason
        // field.
        tap(content.findViewById(R.id.tv_submit));
        assertEquals("漏水", text(form, R.id.et_repair_reason));

        // The expected-time picker opens in its own window, so its OK button is found with
        // inWindows rather than inside the form.
        tap(form.findViewById(R.id.ll_repair_expect_time));
        tap(inWindows(R.id.tv_ok));
        assertTrue(form.findViewById(R.id.tv_submit).isEnabled());

        tap(form.findViewById(R.id.tv_submit));
        RepairOrderListActivity orders = next();
        List<Map<String, Object>> stored = StubServer.table("repair_orders");
        // A sent order is appended, so the last row of the table is the one just created.
        Map<String, Object> order = stored.get(stored.size() - 1);
        assertEquals("WAITINGORDER", order.get("order_status"));
        assertEquals("卫生间", order.get("repairs_area_name"));
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "城西花园3幢2单元501室") != null);
        // After sending, the form's reason field is emptied.
        assertEquals("", text(form, R.id.et_repair_reason));
    }

    @Test
    public void otherProblemNeedsItsText() {
        RepairContentActivity content = pickUpTo("其他");
        // Choosing "其他" reveals the extra reason field.
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_other_reason).getVisibility());
        tap(content.findViewById(R.id.tv_submit));
        assertEquals("请填写其他原因", tip(content));
        // Submitting without that text shows a tip and leaves the content screen open.
        assertFalse(content.isFinishing());
    }

    @Test
    public void aWrongPhoneIsNotSent() {
        // This skips the UI: a seven-digit number is set straight on the bean and sent through the
        // presenter, so only the presenter's phone check stops it.
        form.mRepairSubmitBean.setLinkman_phone("1380000");
        int before = StubServer.table("repair_orders").size();
        form.mBaoXiuSubmitPresenter.sendRepairContent(form.mRepairSubmitBean);
        assertEquals("手机号有误", tip(form));
        // An unchanged table size shows that no order was stored.
        assertEquals(before, StubServer.table("repair_orders").size());
    }

    @Test
    public void aTenantWithoutContractIsToldSo() {
        // Signs in as another tenant, then opens a new form instead of reusing the one setUp
        // loaded for the first tenant.
        signInAs("2", "t2");
        RepairSubmitActivity empty = open("scheme://service/repair_submit_activity");
        waitFor(() -> find(empty.getWindow().getDecorView(), "暂无有效合同") != null);
    }
}
