/*
 * Drives the contract application forms for renewing, moving out, subletting and signing a
 * sublease through their screens, against a stub server whose contract_applications table starts
 * with two rows. Each test opens a form by its scheme URL with the CONTRACT query and taps through
 * it. It then checks the tip shown, the intent started, or the row the server appended. The first
 * seed row blocks new applications until settleOpenApplication marks it successful, and an
 * accepted submission then becomes the third row, at index 2. A reason picker is started for
 * result, and its answer comes back through receiveResult, either from the real picker or from an
 * intent built by reason.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.businesslibrary.webview.BaseJsBridgeWebViewActivity;

import org.junit.Test;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to renew, to move out and to sublet a contract, and signing the sublease. */
public class CompactApplicationTest extends ServiceScreens {

    /**
     * Appended to every form URL so the screen reads the contract id, name, address and phone from
     * the query; C1001 and the phone are the same values the sublease test puts into its encoded
     * params.
     */
    private static final String CONTRACT = "?contract_id=C1001&contract_name=张三&contract_address=城西花园3幢2单元501室"
            + "&contract_phone=13800000001";
    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000, a long because of the last factor;
     * tests add or subtract multiples of it from the current time to pick dates before or after
     * today.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Rows of the stub server's contract_applications table: tests read its size and fields, and
     * settleOpenApplication writes into its first row.
     */
    private List<Map<String, Object>> applications() {
        return StubServer.table("contract_applications");
    }

    /** The sublet of the seed is settled, so the contract has no open application. */
    private void settleOpenApplication() {
        applications().get(0).put("application_status", "SUCCESSFUL");
    }

    /**
     * The result intent a reason picker would return: the shown name, the reason code the form
     * submits, and empty extra content, so a test can set a reason without opening the picker
     * screen.
     */
    private Intent reason(String name, String code) {
        return new Intent().putExtra("contract_reason", name).putExtra("contract_reason_code", code)
                .putExtra("contract_reason_content", "");
    }

    /** Taps the reason row of a form: the intent of the reason picker it opens. */
    private Intent pickReason(Activity form, int row) {
        // The row starts the picker for result.
        click(form.findViewById(row));
        // started() takes this launch off the queue the other helpers read, so a later started()
        // call doesn't return it.
        started();
        // The for-result record comes from the form's own shadow, because receiveResult only
        // answers an intent that was started for result.
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    @Test
    public void renewIsSubmittedOnceAndShowsTheSubmittedPage() throws Exception {
        // The seed's open application makes the first submit fail with a tip; once it is settled,
        // the same submit adds the third row and opens the success page.
        CompactRenewActivity renew = open("scheme://service/service_compact_renew_activity" + CONTRACT);
        click(renew.findViewById(R.id.btn_compact_renew_submit));
        waitUntil(() -> "该合同已有申请在处理中".equals(tip(renew)));

        settleOpenApplication();
        click(renew.findViewById(R.id.btn_compact_renew_submit));
        waitUntil(() -> applications().size() == 3);
        CompactSuccessActivity done = start(started());
        assertEquals("请等待管家与您联系", text(done, R.id.tv_compact_success_des));
        click(done.findViewById(R.id.btn_compact_success_apply));
        // The success page's button passes on the order id of the row just appended at index 2.
        assertEquals(applications().get(2).get("order_id"), started().getStringExtra("order_id"));
    }

    @Test
    public void moveOutWithAReasonFromThePickerAndADate() throws Exception {
        settleOpenApplication();
        CompactSurrenderActivity surrender = open("scheme://service/service_compact_surrender_activity" + CONTRACT);
        Intent asked = pickReason(surrender, R.id.rl_compact_surrender_reason);
        CompactSurrenderReasonActivity picker = start(asked);
        // The picker loads its reasons asynchronously, so the test waits until all three are
        // listed before clicking one.
        waitUntil(() -> picker.lv_no_scroll.getAdapter().getCount() == 3);
        // Item 1 of the move-out list is 工作变动, and the form shows that label after the result
        // comes back.
        picker.lv_no_scroll.performItemClick(null, 1, 1);
        click(picker.findViewById(R.id.btn_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(surrender).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("工作变动", text(surrender, R.id.tv_compact_surrender_reason));

        // A day in the past is refused with a tip; a date five days ahead is then accepted and the
        // submit appends a RENT row.
        surrender.onTimeSelect(new Date(System.currentTimeMillis() - DAY));
        assertEquals("期望退租日必须晚于当前日期", tip(surrender));
        surrender.onTimeSelect(new Date(System.currentTimeMillis() + 5 * DAY));
        click(surrender.findViewById(R.id.btn_compact_surrender_submit));
        waitUntil(() -> applications().size() == 3);
        assertEquals("RENT", applications().get(2).get("application_type"));
        // The next screen gets the contract as a serialized contract_bean that contains the new
        // order id.
        assertTrue(started().getStringExtra("contract_bean").contains(String.valueOf(applications().get(2).get("order_id"))));
    }

    @Test
    public void moveOutAtTheEndOfTheContractMustBeOnItsLastDay() throws Exception {
        settleOpenApplication();
        // contract_expire is set to the seeded contract's realDueDate, so the form knows the last
        // day of the contract.
        long due = ((Number) StubServer.table("contracts").get(0).get("realDueDate")).longValue();
        CompactSurrenderActivity surrender = open("scheme://service/service_compact_surrender_activity" + CONTRACT
                + "&contract_expire=" + due);
        // With the normal end-of-contract reason code, the date label is filled with that due day
        // in yyyy/MM/dd form.
        shadowOf(surrender).receiveResult(pickReason(surrender, R.id.rl_compact_surrender_reason), Activity.RESULT_OK, reason("合同到期常规退租", "RENT_APPLY_NOMALDEADLINE"));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(due)), text(surrender, R.id.tv_compact_surrender_date));
        // The test then picks a date five days ahead instead; submitting shows a dialog about the
        // end-of-contract move-out, and the table keeps its two rows, so nothing was submitted.
        surrender.onTimeSelect(new Date(System.currentTimeMillis() + 5 * DAY));
        click(surrender.findViewById(R.id.btn_compact_surrender_submit));
        assertTrue(dialogText().contains("合同正常到期退租申请"));
        settle();
        assertEquals(2, applications().size());
    }

    @Test
    public void subletFormNeedsViewingTimesWhenEntrustedThenOpensTheAgreement() throws Exception {
        // The extra com parameter is passed along with the contract query.
        CompactSubletActivity sublet = open("scheme://service/service_compact_sublet_activity" + CONTRACT + "&com=城西公寓管理有限公司");
        shadowOf(sublet).receiveResult(pickReason(sublet, R.id.rl_compact_sublet_reason), Activity.RESULT_OK, reason("工作变动", "RELET_APPLY_WORKCHANGE"));
        sublet.onTimeSelect(new Date(System.currentTimeMillis() + 7 * DAY));
        // Tapping the entrust row makes the viewing-time text required: the first next is refused,
        // and the second, after 周末全天 is typed, goes on.
        click(sublet.findViewById(R.id.rl_compact_sublet_entrust));
        click(sublet.findViewById(R.id.btn_compact_sublet_next));
        assertEquals("请填写可看房时间", tip(sublet));
        ((EditText) sublet.findViewById(R.id.et_compact_sublet_des)).setText("周末全天");
        click(sublet.findViewById(R.id.btn_compact_sublet_next));
        Intent web = started();
        assertEquals(BaseJsBridgeWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra carries its params encoded, so it is decoded once before the JSON, with
        // relet_type Y from the entrust choice, can be matched.
        String url = URLDecoder.decode(web.getStringExtra("url"), "UTF-8");
        assertTrue(url, url.contains("/apps/zhuanzuxieyi/?params={") && url.contains("\"relet_type\":\"Y\""));
    }

    @Test
    public void subletReasonIsWhatThePickerGaveAndNothingPickedIsRefused() throws Exception {
        // The sublet form opens the same picker class as the move-out form, but here item 1 is 已购房
        // rather than 工作变动, so the list depends on the form that asked.
        CompactSubletActivity sublet = open("scheme://service/service_compact_sublet_activity" + CONTRACT);
        Intent asked = pickReason(sublet, R.id.rl_compact_sublet_reason);
        CompactSurrenderReasonActivity picker = start(asked);
        waitUntil(() -> picker.lv_no_scroll.getAdapter().getCount() == 3);
        // Submitting with no item chosen only shows a tip and doesn't finish the picker.
        click(picker.findViewById(R.id.btn_submit));
        assertEquals("请选择您的原因", tip(picker));
        picker.lv_no_scroll.performItemClick(null, 1, 1);
        click(picker.findViewById(R.id.btn_submit));
        shadowOf(sublet).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("已购房", text(sublet, R.id.tv_compact_sublet_reason));
    }

    @Test
    public void subleaseIsSignedWithTheSignersIdAndAnSmsCode() throws Exception {
        settleOpenApplication();
        // The sublease JSON is URL-encoded twice before it goes into params; relet_date is seven
        // days ahead, written as yyyy/MM/dd.
        String params = URLEncoder.encode(URLEncoder.encode("{\"apartment_contract_id\":\"C1001\",\"application_reason_code\":"
                + "\"RELET_APPLY_WORKCHANGE\",\"content\":\"\",\"linkman_phone\":\"13800000001\",\"look_date_desc\":\"周末\","
                + "\"relet_date\":\"" + new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + 7 * DAY))
                + "\",\"relet_type\":\"Y\"}", "UTF-8"), "UTF-8");
        CompactSubmitActivity sign = open("scheme://service/service_compact_sublease_agreement_activity?params=" + params);
        // Picks the first entry of the screen's popup list before the certificate number and phone
        // are typed.
        sign.onPopItemClick(null, 0);
        ((EditText) sign.findViewById(R.id.et_compact_submit_certificates)).setText("110101199001019999");
        ((EditText) sign.findViewById(R.id.et_compact_submit_phone)).setText("13800000001");
        // Asking for the code makes the stub server record an SMS code row of type relet.
        click(sign.findViewById(R.id.tv_compact_submit_captcha));
        waitUntil(() -> !StubServer.table("sms_codes").isEmpty());
        assertEquals("relet", StubServer.table("sms_codes").get(0).get("type"));
        ((EditText) sign.findViewById(R.id.et_compact_submit_captcha)).setText("1234");
        click(sign.findViewById(R.id.btn_submit));
        // The id ending in 9999 doesn't match the contract's signer, so the server refuses it and
        // no row is added; the id ending in 1234 is then accepted.
        waitUntil(() -> "证件信息与合同签约人不一致".equals(tip(sign)));

        ((EditText) sign.findViewById(R.id.et_compact_submit_certificates)).setText("110101199001011234");
        click(sign.findViewById(R.id.btn_submit));
        waitUntil(() -> applications().size() == 3);
        Intent done = started();
        assertEquals("转租申请", done.getStringExtra("contract_title"));
        assertEquals("Y", done.getStringExtra("reletType"));
        assertEquals("Y", applications().get(2).get("is_agreement"));
        // Signing starts exactly one screen, the submitted page with the sublet title and relet
        // type Y.
        assertNull(started());
    }
}
