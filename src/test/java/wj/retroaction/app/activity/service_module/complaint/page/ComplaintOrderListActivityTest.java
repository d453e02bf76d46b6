/*
 * Tests the complaint screens using the static helpers of TenantServiceScreens: the home title's
 * right button opens the list, and tapping a complaint opens its detail with its state and type.
 * An unknown order id shows the message the server sends back.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ComplaintOrderListActivityTest {

    @Before
    public void setUp() {
        // Each test starts signed in as the default tenant.
        signIn();
    }

    @Test
    public void listsTheComplaintsAndShowsOne() {
        ComplaintHomeActivity home = open("scheme://service/complaint_home_activity");
        home.onTitleClickListen(com.android.baselibrary.widget.title.TitleBuilder.TitleButton.RIGHT);
        ComplaintOrderListActivity list = next();
        // find searches the view tree for the complaint's text, and the test waits because the
        // list loads asynchronously.
        waitFor(() -> find(list.getWindow().getDecorView(), "楼道灯坏了一周还没有人修") != null);
        tap(find(list.getWindow().getDecorView(), "楼道灯坏了一周还没有人修"));
        ComplaintOrderDetailActivity detail = next();
        // The existence check comes first so the condition doesn't fail before the detail's layout
        // is in place.
        waitFor(() -> detail.findViewById(R.id.tv_complaint_state) != null && "处理中".equals(text(detail, R.id.tv_complaint_state)));
        assertEquals("投诉类型：房屋质量", text(detail, R.id.tv_complaint_type));
    }

    @Test
    public void anUnknownComplaintShowsTheServersWord() {
        ComplaintOrderDetailActivity detail = open("scheme://service/complaint_order_detail_activity?order_id=T0");
        // Order T0 doesn't exist, and the detail shows the server's text for that.
        waitFor(() -> find(detail.getWindow().getDecorView(), "投诉不存在") != null);
    }
}
