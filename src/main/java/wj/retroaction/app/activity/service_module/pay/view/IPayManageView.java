/*
 * Callbacks for the bill management screen: the presenter delivers the payable bill and the list
 * of bills needing no payment, shows warnings and passes a string to open confirmation.
 */
package wj.retroaction.app.activity.service_module.pay.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.pay.bean.PayBillObjectBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillListBean;

public interface IPayManageView extends BaseView {
    void getPayBillSuccess(PayBillObjectBean data);
    void getPayNoBillSuccess(List<PayNoBillListBean> list);
    void showWarningDialog(String msg);
    //生成缴费清单
    void jumpToPayConfirm(String data);
}
