/*
 * Tests the contract list, a contract's detail, its PDF pages and their emailing, installments,
 * payment items and history, and the move-out and sublet entries. Of the three seeded contracts,
 * the 城西花园 one, C1001, is signed and the 江南公寓 one, C1002, is not. The unsigned contract goes
 * through the signing page and then opens like a signed one. Some tests change the stub server's
 * contracts and contract_applications tables to reach other branches.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.webview.BaseJsBridgeWebViewActivity;
import com.android.businesslibrary.webview.WebNormalSignActivity;
import com.google.gson.Gson;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My contracts and a contract's detail, pages, installments, payment items and history. */
public class CompactManageActivityTest extends ServiceScreens {

    @Test
    public void myContractsOpenTheSignedDetailOrTheSigningPage() throws Exception {
        CompactManageActivity screen = open("scheme://service/service_compact_manage_activity");
        waitUntil(() -> screen.mCompactManageAdapter.getItemCount() == 3);
        // A signed contract opens its detail, passing contractId.
        click(row(screen, "城西花园"));
        Intent detail = started();
        assertEquals(CompactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C1001", detail.getStringExtra("contractId"));
        click(row(screen, "江南公寓"));
        // The plain started() clears the shared queue; the signing page is started for result and
        // is read from the screen's shadow.
        started();
        Intent sign = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WebNormalSignActivity.class.getName(), sign.getComponent().getClassName());
        String page = sign.getStringExtra("url");
        assertEquals(StubServer.url() + "contract/sign?contractId=C1002", page);

        // The test confirms the signing on the stub server itself by fetching the page with
        // confirm=Y, then feeds back the sign_success result the web page would give.
        assertTrue(new Scanner(new URL(page + "&confirm=Y").openStream(), "UTF-8").useDelimiter("\\A").next().contains("签约成功"));
        shadowOf(screen).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("sign_success", "true"));
        // On that result the list reloads, and the third item's sign status becomes 3, after which
        // tapping it opens the detail of C1002.
        waitUntil(() -> screen.mCompactManageAdapter.getData(2).getSignStatus() == 3);
        click(row(screen, "江南公寓"));
        assertEquals("C1002", started().getStringExtra("contractId"));
    }

    @Test
    public void aUserWithoutContractsSeesTheEmptyPage() throws Exception {
        // Signs in as user 2, token t2, who has no contracts on the stub server.
        BaseApplication.getInstance().getApplicationComponent().getUserStorage().login(new Gson().fromJson(
                "{\"obj\":{\"uid\":\"2\",\"token\":\"t2\",\"userInfo\":{\"idcardNum\":\"\"}}}", LoginBean.class));
        CompactManageActivity screen = open("scheme://service/service_compact_manage_activity");
        waitUntil(() -> "没有任何合同数据".equals(text(screen, com.android.baselibrary.R.id.vary_empty_msg)));
    }

    @Test
    public void detailShowsTheContractAndItsPagesCanBeEmailed() throws Exception {
        CompactDetailActivity detail = open("scheme://service/service_compact_detail_activity?contractId=C1001");
        waitUntil(() -> "HZ-2025-0901".equals(text(detail, R.id.tv_number)));
        assertEquals("有效", text(detail, R.id.tv_statue));
        // With the seed's applications in place the state row is gone; the last test clears the
        // table to make it show.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_compact_state).getVisibility());
        click(detail.findViewById(R.id.rl_compact_info));
        CompactPDFActivity pages = start(started());
        assertEquals(3, ((LinearLayout) pages.findViewById(R.id.ll_contract_read_content)).getChildCount());
        // The title's right button opens the screen that mails the pages, filled with the user's
        // email.
        pages.onTitleClickListen(TitleBuilder.TitleButton.RIGHT);
        CompactSendPDFActivity send = start(started());
        assertEquals("zhangsan@example.com", text(send, R.id.tv_email));
        click(send.findViewById(R.id.btn_send));
        waitUntil(() -> "发送成功".equals(tip(send)));
        // Sending records a mail row for C1001.
        assertEquals("C1001", StubServer.table("contract_pdf_mails").get(0).get("contractId"));
    }

    @Test
    public void installmentsPaymentItemsAndHistoryOfAContract() throws Exception {
        CompactInstallmentActivity plan = open("scheme://service/service_compact_installment_activity?contractId=C1001");
        waitUntil(() -> plan.mCompactInstallmentAdapter.getItemCount() == 4);
        // Four installments; the repaid total is 7500.
        assertEquals("已还本息总计：7500元", text(plan, R.id.tv_repayment));
        CompactPayInfoActivity items = open("scheme://service/service_compact_payinfo_activity?contractId=C1001");
        // Two payment groups; the first has three items.
        waitUntil(() -> items.mCompactPayInfoAdapterList.size() == 2);
        assertEquals(3, items.mCompactPayInfoAdapterList.get(0).getCount());
        CompactDetailHistoryActivity history = open("scheme://service/service_compact_detail_history_activity?contractId=C1001");
        waitUntil(() -> history.mCompactDetailHistoryAdapter.getItemCount() == 1);
        // A refresh reloads the history and replaces it, so the count stays 1 rather than
        // doubling.
        history.refresh(null);
        settle();
        assertEquals(1, history.mCompactDetailHistoryAdapter.getItemCount());
        click(row(history, "转租"));
        assertEquals("O3001", started().getStringExtra("order_id"));
    }

    @Test
    public void moveOutIsRefusedNearTheEndAndOtherwiseOpensItsPage() throws Exception {
        // With no applications, the detail shows the move-out and sublet entries.
        StubServer.table("contract_applications").clear();
        CompactDetailActivity detail = open("scheme://service/service_compact_detail_activity?contractId=C1001");
        waitUntil(() -> detail.findViewById(R.id.rl_compact_state).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_tuizu));
        Intent web = started();
        assertEquals(BaseJsBridgeWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/apps/tuizushenqing/?contract_id=C1001"));

        // The due date is set ten days ahead, 864,000,000 ms, which is less than a month away, so
        // subletting is refused with a dialog and nothing starts.
        StubServer.table("contracts").get(0).put("realDueDate", System.currentTimeMillis() + 10 * 24 * 3600 * 1000L);
        CompactDetailActivity nearEnd = open("scheme://service/service_compact_detail_activity?contractId=C1001");
        waitUntil(() -> nearEnd.compactDetailBean != null);
        click(nearEnd.findViewById(R.id.tv_zhuanzu));
        assertTrue(dialogText().contains("承租剩余天数不足1个月，无法转租"));
        assertNull(started());
    }
}
