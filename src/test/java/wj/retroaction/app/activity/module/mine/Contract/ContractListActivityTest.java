/*
 * Drives the contract screens for user 1 against the OldSocialScreens stub. The contract list
 * leads to fees, then to a fee's payments and to basic contract information. The tenant screen
 * either only views an occupant under review or opens the edit form to submit one with an ID
 * photo. Some tests change the stub tables in place before starting a screen. The photo step
 * inserts a real image into MediaStore and feeds it back as an activity result, standing in for
 * the gallery.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** My contracts, a contract's fees and its payments, and the tenant's occupant. */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        // Contracts are listed for user 1, signed in with token t1.
        signInAs("1", "t1");
    }

    @Test
    public void listsContractsThenFeesAndPayments() {
        // Collected before the list starts, so its load request is recorded.
        List<Boolean> cleartext = cleartext("/api/common/0403");
        ContractListActivity list = start(ContractListActivity.class, new Intent());
        ListView rows = ((PullToRefreshListView) view(list, "plv_Contract_info")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        assertTrue(shown, shown.contains("HZ-2025-0901") && shown.contains("执行中"));
        assertEquals("[false]", cleartext.toString());

        // Opens the fees of contract C1001 directly.
        FeiYongQueryActivity fees = start(FeiYongQueryActivity.class, new Intent().putExtra("contractId", "C1001"));
        ListView feeRows = view(fees, "normal");
        String feeText = OldSocialScreens.rows(feeRows.getAdapter(), feeRows);
        assertTrue(feeText, feeText.contains("房租") && feeText.contains("未付清") && feeText.contains("押金"));

        // Position 1 is the first fee row, and its tap must launch the fee detail.
        feeRows.performItemClick(null, 1, 0);
        FeiYongDetailActivity detail = start(FeiYongDetailActivity.class, nextStarted(fees));
        // Receivable and received amounts are shown as doubles, 2500.0 and 1500.0.
        assertEquals("2500.0", ((android.widget.TextView) view(detail, "money_yingshou")).getText().toString());
        assertEquals("1500.0", ((android.widget.TextView) view(detail, "money_shishou")).getText().toString());
    }

    @Test
    public void contractsShowTheirAddressStateAndBasicInformation() {
        ContractListActivity list = start(ContractListActivity.class, new Intent());
        ListView rows = ((PullToRefreshListView) view(list, "plv_Contract_info")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        // rows() joins texts with '|', so the pending state must come directly before its address
        // in the same row.
        assertTrue(shown, shown.contains("城西花园-3幢-2单元-501") && shown.contains("待签字|江南公寓-2幢-808A"));

        ContractDetailActivity detail = start(ContractDetailActivity.class, new Intent().putExtra("contractNum", "HZ-2025-0901"));
        String info = texts(detail.getWindow().getDecorView());
        // Labels and values alternate with '|' separators in the gathered text.
        assertTrue(info, info.contains("租赁形式|整租|") && info.contains("首付日期|2025-09-01|"));

        // the pending contract, with no number yet, opens its basic information too
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (texts(row).contains("江南公寓")) {
                tap(view(row, "basicinfo"));
            }
        }
        // The started detail screen must still show a signing-date field for a contract with no
        // number.
        ContractDetailActivity pending = start(ContractDetailActivity.class, nextStarted(list));
        assertTrue(texts(pending.getWindow().getDecorView()).contains("签订日期"));
    }

    @Test
    public void occupantUnderReviewIsOnlyViewed() {
        // Adds an occupant with status 0 to the first tenant's living list in place, before the
        // screen loads it.
        @SuppressWarnings("unchecked")
        List<Object> living = (List<Object>) StubServer.table("old_tenants").get(0).get("livingCustomerList");
        Map<String, Object> occupant = new java.util.LinkedHashMap<>();
        occupant.put("status", 0);
        occupant.put("name", "李四");
        occupant.put("idcardNum", "110101199202021234");
        living.add(occupant);
        LeaseholderInfoActivity tenant = start(LeaseholderInfoActivity.class, new Intent()
                .putExtra("contractId", "C1001").putExtra("address", "城西花园"));
        // That occupant must be shown as under review.
        assertTrue(texts(tenant.getWindow().getDecorView()).contains("审核中"));

        // With the occupant under review, the button opens the view-only occupant screen rather
        // than the edit form.
        tap(view(tenant, "btn_out"));
        assertEquals(RuZhuRenInfoActivity.class.getName(), nextStarted(tenant).getComponent().getClassName());
    }

    @Test
    public void occupantIsSubmittedWithAnIdPhoto() throws java.io.IOException {
        List<Boolean> cleartext = cleartext("/api/common/0322");
        StubServer.table("old_tenants").get(0).put("cardTypeDesc", "护照"); // the tenant's stored card, kept unless changed
        LeaseholderInfoActivity tenant = start(LeaseholderInfoActivity.class, new Intent()
                .putExtra("contractId", "C1001").putExtra("address", "城西花园"));
        tap(view(tenant, "btn_out"));
        // With no occupant listed, the same button opens the edit form.
        EditZukeInfoActivity edit = start(EditZukeInfoActivity.class, nextStarted(tenant));
        ListView rows = view(edit, "lv_contract_detail");
        rows.performItemClick(null, 1, 0); // 性别: 男
        // Picks item 1 in the gender dialog.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        rows.performItemClick(null, 5, 0); // 籍贯: the first province, 确定
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // Inserts an 8x8 JPEG into MediaStore so the picked uri points at a readable image.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "id.jpg");
        Uri picked = edit.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = edit.getContentResolver().openOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(view(edit, "shangchuan")); // the ID photo, picked in the gallery
        // Chooses the album option in the photo dialog.
        tap(view(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "item_popupwindows_Photo"));
        // Returns the inserted image's uri as a successful result for the activity the screen
        // launched.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));

        // Submits through the title bar and confirms in the dialog.
        tap(view(edit, "title_right_tv"));
        tap(view(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "ok"));
        // Waits until the form finishes before checking the toast and result code.
        await(edit::isFinishing);
        assertEquals("提交成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Map<?, ?> occupant = (Map<?, ?>) ((List<?>) StubServer.table("old_tenants").get(0).get("livingCustomerList")).get(0);
        // All four fields are compared at once: gender MALE comes from the dialog pick, and the
        // card type stays as the stored 护照.
        assertEquals("张三|MALE|护照|110101199001011234", occupant.get("name") + "|" + occupant.get("gender") + "|" + occupant.get("cardTypeDesc") + "|" + occupant.get("idcardNum"));
        // Submitting must make exactly one request to this endpoint, not in clear text.
        assertEquals("[false]", cleartext.toString());
    }

    @Test
    public void contractsNeedASignedInUser() {
        // With the users table emptied, the contract list must show its error view.
        StubServer.table("users").clear();
        ContractListActivity list = start(ContractListActivity.class, new Intent());
        assertEquals(android.view.View.VISIBLE, view(list, "error").getVisibility());
    }
}
