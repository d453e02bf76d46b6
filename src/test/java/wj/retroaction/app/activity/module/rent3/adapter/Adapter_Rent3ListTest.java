/*
 * Checks what tapping a rent bill's first button does in an Adapter_Rent3List row, depending on
 * static settings of Activity_Rent3 and the bill's owing amount. The row helper builds a one-bill
 * adapter, inflates its row and clicks the button, and each test then reads the started screen
 * through OldServiceScreens. The Activity_Rent3 static fields outlive a test, so each test sets
 * all the ones it relies on before building a row.
 */
package wj.retroaction.app.activity.module.rent3.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.rent2.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3_Repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Adapter_Rent3ListTest {

    /**
     * Amount and owing amount are both set to the given value, and the three times to now, so the
     * row binds without missing fields.
     */
    private View row(Activity activity, double owing) {
        Bean_Rent2Trade bill = new Bean_Rent2Trade();
        bill.setAmount(owing);
        bill.setOwingAmount(owing);
        bill.setBusinessTypeDesc("房租");
        bill.setStartTime(System.currentTimeMillis());
        bill.setEndTime(System.currentTimeMillis());
        bill.setAmountTime(System.currentTimeMillis());
        List<Bean_Rent2Trade> bills = new ArrayList<>();
        bills.add(bill);
        Adapter_Rent3List adapter = new Adapter_Rent3List(activity, bills);
        // The adapter's own minimum is 100, unlike the 500 set on Activity_Rent3; the repayment
        // intent carries this 100.
        adapter.setMinMoney(100);
        // A null convertView makes the adapter inflate a fresh row, and the FrameLayout gives it a
        // parent for its layout params.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        row.findViewById(R.id.btn_1).performClick();
        return row;
    }

    @Test
    public void aBillWithinTheOneStepLimitOpensTheChannelsElseThePartPaymentPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Activity_Rent3.isPay = true;
        Activity_Rent3.minMoney = 500;
        // 46.5 is below the 500 limit, so no screen start is recorded.
        row(activity, 46.5);
        assertNull(OldServiceScreens.started());

        // 2500 is above 500, so the tap starts Activity_Rent3_Repayment with the bill and the
        // minimum as extras.
        row(activity, 2500);
        Intent repay = OldServiceScreens.started();
        assertEquals(Activity_Rent3_Repayment.class.getName(), repay.getComponent().getClassName());
        assertEquals(2500, ((Bean_Rent2Trade) repay.getSerializableExtra("Bean_Rent2Trade")).getOwingAmount(), 0);
        assertEquals(100, repay.getDoubleExtra("minMoney", 0), 0);
    }

    @Test
    public void aContractThatCannotBePaidOnlineShowsItsWayOfPaying() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With online payment off, the button is expected to show payTypeDesc, be disabled and
        // start nothing.
        Activity_Rent3.isPay = false;
        Activity_Rent3.minMoney = 0;
        Activity_Rent3.payTypeDesc = "银行代扣";
        View row = row(activity, 1800);
        assertEquals("银行代扣", OldServiceScreens.text(row, R.id.btn_1));
        assertTrue(!row.findViewById(R.id.btn_1).isEnabled());
        assertNull(OldServiceScreens.started());
    }
}
