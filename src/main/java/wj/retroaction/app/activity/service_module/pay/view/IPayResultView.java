/*
 * Single callback telling the result screen that payment succeeded, with the amount as text.
 */
package wj.retroaction.app.activity.service_module.pay.view;

import com.android.baselibrary.base.BaseView;

public interface IPayResultView extends BaseView {

    void paySuccess(String amount);
}
