/*
 * Tests the application detail screen and its cancelling, the viewing records and listing of a
 * sublet, the sublet agreement pages and a contract notice, all against the stub server. Order
 * O3001 is a sublet still in application and O3000 has failed. Tests change fields of the first
 * application row to steer what later screens show and what the server answers.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.baselibrary.router.Routers;

import org.junit.Test;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An application's detail and its cancelling, the viewings of a sublet, its agreement, a notice. */
public class CompactApplyDetailActivityTest extends ServiceScreens {

    /**
     * The first application row, which is order O3001: cancelling O3001 is checked by reading its
     * status here.
     */
    private Map<String, Object> sublet() {
        return StubServer.table("contract_applications").get(0);
    }

    @Test
    public void subletInApplicationIsCancelledWithAReasonAndTheDetailFollows() throws Exception {
        CompactApplyDetailActivity detail = open("scheme://service/compact_apply_detail_activity?order_id=O3001");
        waitUntil(() -> "申请中".equals(text(detail, R.id.tv_apply_state)));
        assertEquals("申请类型：转租", text(detail, R.id.tv_apply_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_operation_look_record).getVisibility());
        click(detail.findViewById(R.id.tv_operation_cancel));
        // The cancel screen is not started at once, so the test waits for the launch before taking
        // it with started().
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent asked = started();
        assertEquals("RELET", asked.getStringExtra("type"));

        CompactCancelReasonActivity cancel = start(asked);
        waitUntil(() -> cancel.findViewById(R.id.lv_no_scroll) != null
                && ((ListView) cancel.findViewById(R.id.lv_no_scroll)).getAdapter().getCount() == 3);
        ((ListView) cancel.findViewById(R.id.lv_no_scroll)).performItemClick(null, 2, 2);
        click(cancel.findViewById(R.id.btn_submit));
        assertEquals("请填写补充内容", tip(cancel));
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("找到新房子了");
        click(cancel.findViewById(R.id.btn_submit));
        waitUntil(cancel::isFinishing);
        assertEquals("申请已取消", toast());
        assertEquals("CANCLED", sublet().get("application_status"));
        // The open detail screen refreshes by itself to the cancelled state and hides its cancel
        // button.
        waitUntil(() -> "已取消".equals(text(detail, R.id.tv_apply_state)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operation_cancel).getVisibility());
    }

    @Test
    public void aFinishedApplicationCannotBeCancelled() throws Exception {
        CompactApplyDetailActivity detail = open("scheme://service/compact_apply_detail_activity?order_id=O3000");
        waitUntil(() -> "申请失败".equals(text(detail, R.id.tv_apply_state)));
        // A failed application shows no operation bar at all.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_operation).getVisibility());
        sublet().put("application_status", "SUCCESSFUL");
        CompactApplyDetailActivity stale = open("scheme://service/compact_apply_detail_activity?order_id=O3001");
        // Once O3001 is marked successful, a newly opened detail hides its cancel button.
        waitUntil(() -> stale.findViewById(R.id.tv_operation_cancel).getVisibility() == View.GONE);
        // Calling the presenter's check directly shows that the server refuses too, with a tip,
        // not only the screen.
        stale.mCompactApplyDetailPresenter.canCancelApply("O3001");
        waitUntil(() -> "该申请当前不可取消".equals(tip(stale)));
    }

    @Test
    public void viewingsOfTheSubletAndItsListing() throws Exception {
        CompactHistoryViewRecordActivity views = open("scheme://service/compact_history_view_record_activity?order_id=O3001");
        waitUntil(() -> views.mAdapter.getItemCount() == 2);
        // The total shows the count of viewing rows, 2 here.
        assertEquals("累计带看 2 次", text(views, R.id.tv_look_count_total));
        CompactApplyDetailActivity detail = open("scheme://service/compact_apply_detail_activity?order_id=O3001");
        waitUntil(() -> detail.findViewById(R.id.tv_operation_look_house).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_operation_look_house));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent house = started();
        // The router may put the target URL in either of these extras, so the test reads whichever
        // is present.
        String url = house.hasExtra("key") ? house.getStringExtra("key") : house.getStringExtra(Routers.KEY_RAW_URL);
        assertTrue(url, url.contains("findhouse_detail_activity?id=A2001"));
        // With listed set to false, the same button shows a tip instead of opening the listing.
        sublet().put("listed", false);
        click(detail.findViewById(R.id.tv_operation_look_house));
        waitUntil(() -> "房源正在上架审核中".equals(tip(detail)));
    }

    @Test
    public void subletAgreementPagesOrItsAbsence() throws Exception {
        CompactSubletPDFActivity agreement = open("scheme://service/compact_sublet_pdf_activity?order_id=O3001");
        LinearLayout pages = (LinearLayout) agreement.findViewById(R.id.ll_contract_read_content);
        // O3001's agreement has two pages, each added as a child of the layout.
        waitUntil(() -> pages.getChildCount() == 2);
        // the page itself, not the 36 px placeholder shown while loading or when it fails
        waitUntil(() -> ((ImageView) pages.getChildAt(0)).getDrawable().getIntrinsicWidth() > 36);
        CompactSubletPDFActivity none = open("scheme://service/compact_sublet_pdf_activity?order_id=O3000");
        // O3000 has no agreement, so the error layout shows the in-progress message.
        waitUntil(() -> "协议正在制作中".equals(text(none, com.android.baselibrary.R.id.vary_error_msg)));
    }

    @Test
    public void contractNoticeLoadsItsPage() throws Exception {
        String page = StubServer.url() + "contract/notice?id=N1";
        // The page URL is passed encoded in contract_url, and the web view must load it decoded,
        // exactly as built.
        ContractNoticeActivity notice = open("scheme://service/notice_contract_activity?contract_title=退租申请&contract_url="
                + URLEncoder.encode(page, "UTF-8"));
        assertEquals(page, shadowOf(notice.webView).getLastLoadedUrl());
        // The \A delimiter makes Scanner read the whole body as one token, so the page's text can
        // be checked directly.
        assertTrue(new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next().contains("退租申请已受理"));
    }
}
