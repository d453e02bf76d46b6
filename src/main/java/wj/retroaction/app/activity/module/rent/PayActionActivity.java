package wj.retroaction.app.activity.module.rent;

import android.content.Intent;
import android.os.Bundle;

import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;

/**
 * The pay step of the first generation's rent screens (it is given the contract as "PaymentBean"):
 * rent is paid online on the current payment screen, so this opens it and closes.
 */
public class PayActionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PaymentBean extra is not passed on, so the payment screen starts without it.
        startActivity(new Intent(this, Activity_Rent3.class));
        // Finishing at once keeps this step out of the back stack.
        finish();
    }
}
