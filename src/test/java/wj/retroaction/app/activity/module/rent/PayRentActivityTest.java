/*
 * Checks the rent payment screens through OldServiceScreens. A payment bean opens the due rent,
 * which leads to payment. The contract list opens a contract's rent screen, whose title icon opens
 * the payment records, and a record opens its detail. One test taps a record while the list
 * reloads on restart. A bank-debit contract shows a card deposit instruction instead. Every test
 * signs in first, and each navigation is read through started().
 */
package wj.retroaction.app.activity.module.rent;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.android.baselibrary.base.BaseApplication;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayRentActivityTest {

    /**
     * Signs in before every test.
     */
    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    /**
     * The bean carries only the given id and payType 1; the id picks the stub contract.
     */
    private PayRentActivity open(int id) {
        PaymentBean bean = new Gson().fromJson("{\"id\":" + id + ",\"payType\":1}", PaymentBean.class);
        return OldServiceScreens.start(PayRentActivity.class, new Intent().putExtra("PaymentBean", bean));
    }

    @Test
    public void showsTheContractsDueRentAndOpensPayment() {
        // Opening the screen must make exactly one request to this endpoint, not in clear text.
        List<Boolean> cleartext = OldSocialScreens.cleartext("/api/common/1110");
        PayRentActivity rent = open(31);
        assertEquals("[false]", cleartext.toString());
        // This field shows the amount with a 元 suffix.
        assertEquals("2500.0元", OldServiceScreens.text(rent, R.id.tv_rent_date));
        assertEquals("HZ-2025-0901", OldServiceScreens.text(rent, R.id.pay_rent_contractId));
        // Tapping the rent panel opens the payment screen.
        rent.findViewById(R.id.bg_rent).performClick();
        assertEquals(PayActionActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
    }

    @Test
    public void theContractListOpensAContractAndItsRecordsOpenOnesDetail() {
        PayContractListActivity contracts = OldServiceScreens.start(PayContractListActivity.class);
        // The contract list header counts two contracts.
        assertEquals("共2份合同", OldServiceScreens.text(contracts, R.id.tv_htCount));
        ((ListView) contracts.findViewById(R.id.lv_pay_contract_list)).performItemClick(null, 0, 0);
        // The rent screen is started from the intent the first contract row launched.
        PayRentActivity rent = OldServiceScreens.start(PayRentActivity.class, OldServiceScreens.started());
        // The title bar's right icon opens the payment records.
        rent.findViewById(com.android.baselibrary.R.id.title_right_iv).performClick();

        PayRecordListActivity records = OldServiceScreens.start(PayRecordListActivity.class, OldServiceScreens.started());
        // One record is listed, and tapping it opens its detail.
        assertEquals("共1条记录", OldServiceScreens.text(records, R.id.tv_htCount));
        ((ListView) records.findViewById(R.id.lv_pay_Record_list)).performItemClick(null, 0, 0);
        assertEquals(PayRentDetailActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
    }

    @Test
    public void backOnTheRecordsATapWhileTheyReloadDoesNotCrash() {
        // Records for payment 31 are loaded first.
        PayRecordListActivity records = OldServiceScreens.start(PayRecordListActivity.class, new Intent().putExtra("id", "31"));
        ListView list = records.findViewById(R.id.lv_pay_Record_list);
        // onRestart starts a reload while the rows from the first load are still on screen.
        records.onRestart();
        View row = list.getChildAt(0);
        // Touch point at the first row's centre: half its width, and its top plus half its height.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down at time 0 and an up at 10 ms make a tap on that row in the middle of the reload;
        // after settle() the count must still read 共1条记录.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        OldServiceScreens.settle();
        assertEquals("共1条记录", OldServiceScreens.text(records, R.id.tv_htCount));
    }

    @Test
    public void aBankDebitContractShowsTheCardToFillInstead() {
        // Payment 32 is a bank-debit contract.
        PayRentActivity rent = open(32);
        // The card panel must be visible, and its text gives the amount and the card to deposit
        // into.
        assertEquals(View.VISIBLE, rent.findViewById(R.id.rt_xyd).getVisibility());
        assertEquals("请至少提前一天将5400.0元   存入您尾号1234工商银行卡中", OldServiceScreens.text(rent, R.id.lb_rent1));
    }
}
