package wj.retroaction.app.activity.module.rent;

import android.content.Intent;
import android.view.View;

import com.android.baselibrary.base.BaseApplication;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayRentActivityTest {

    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    private PayRentActivity open(int id) {
        PaymentBean bean = new Gson().fromJson("{\"id\":" + id + ",\"payType\":1}", PaymentBean.class);
        return OldServiceScreens.start(PayRentActivity.class, new Intent().putExtra("PaymentBean", bean));
    }

    @Test
    public void showsTheContractsDueRentAndOpensPayment() {
        PayRentActivity rent = open(31);
        assertEquals("2500.0元", OldServiceScreens.text(rent, R.id.tv_rent_date));
        assertEquals("HZ-2025-0901", OldServiceScreens.text(rent, R.id.pay_rent_contractId));
        rent.findViewById(R.id.bg_rent).performClick();
        assertEquals(PayActionActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
    }

    @Test
    public void aBankDebitContractShowsTheCardToFillInstead() {
        PayRentActivity rent = open(32);
        assertEquals(View.VISIBLE, rent.findViewById(R.id.rt_xyd).getVisibility());
        assertEquals("请至少提前一天将5400.0元   存入您尾号1234工商银行卡中", OldServiceScreens.text(rent, R.id.lb_rent1));
    }
}
