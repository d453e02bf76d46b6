/*
 * Callbacks that a payment confirmation screen implements, so that its presenter can refresh the
 * bill, show a warning or report a failed points payment.
 */
package wj.retroaction.app.activity.service_module.pay.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.pay.bean.PayBillObjectBean;

public interface IPayConfirmView extends BaseView {

    //更新界面数据
    void updateContent(PayBillObjectBean data);
    void showWarningDialog(String msg);
    void pointPaymentFail();

}
