/*
 * Drives the repair evaluation flow under Robolectric against the in-memory StubServer and checks
 * both the screens and the stored order. The first test opens an order detail by its scheme URL
 * and taps the evaluate button to start the evaluation screen. It then scores with a star and a
 * label, sends the result, and waits for the detail to show the finished state. Each test signs in
 * first, because the screens load data for the signed-in tenant. The fee page is built directly
 * from an Intent rather than through a URL.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
public class BaoXiuEvaluateActivityTest {

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void evaluatesTheWorkerWithStarsAndALabel() {
        RepairDetailActivty detail = open("scheme://service/repair_order_detail_activity?key_repair_order_id=R9005&key_repair_order_type=0");
        // The button is found before its text is set, so the wait checks both that the view exists
        // and that it reads "立即评价" before tapping it.
        waitFor(() -> detail.findViewById(R.id.btn_operation_3) != null && "立即评价".equals(text(detail, R.id.btn_operation_3)));
        tap(detail.findViewById(R.id.btn_operation_3));
        BaoXiuEvaluateActivity evaluate = next();
        waitFor(() -> "王师傅".equals(text(evaluate, R.id.tv_evaluate_name)));

        // The stars are the children of rb_eva, so index 4 is the fifth star, which the server
        // later stores as label_score 5.
        tap(((ViewGroup) evaluate.findViewById(R.id.rb_eva)).getChildAt(4));
        assertEquals("非常满意", text(evaluate, R.id.tv_evaluate_level));
        assertFalse("a score alone is not enough", evaluate.findViewById(R.id.btn_evaluate_submit).isEnabled());
        tap(find(evaluate.findViewById(R.id.gv_lables), "非常专业"));
        assertTrue(evaluate.findViewById(R.id.btn_evaluate_submit).isEnabled());
        tap(evaluate.findViewById(R.id.btn_evaluate_submit));

        // The row is read by position, so this relies on index 1 of the seeded repair_orders being
        // the order this detail shows.
        Map<String, Object> order = StubServer.table("repair_orders").get(1);
        waitFor(() -> "评价成功".equals(tip(evaluate)));
        // isFinishing is checked only after later(1100), so the screen is expected to stay open
        // briefly after the success tip and then close.
        later(1100);
        assertTrue(evaluate.isFinishing());
        assertEquals(5L, ((Map<?, ?>) order.get("evaluation")).get("label_score"));
        // The detail screen opened at the start, still behind, must refresh to "已完成" by itself
        // once the evaluation is stored.
        waitFor(() -> "已完成".equals(text(detail, R.id.tv_repair_state)));
    }

    @Test
    public void thePricePageShowsTheFees() {
        // setup() takes the activity through create, start and resume, so its layout is in place
        // before the title text is searched for.
        BaoXiuPriceInfoActivity price = Robolectric.buildActivity(BaoXiuPriceInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaoXiuPriceInfoActivity.class)).setup().get();
        assertTrue(find(price.getWindow().getDecorView(), "报修资费明细") instanceof TextView);
    }
}
