/*
 * Callbacks for the order history screen: success with the loaded bean, failure with an untyped
 * error, and network error as a message.
 */
package wj.retroaction.app.activity.service_module.pay.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.pay.bean.PayOrderBean;

public interface IPayOrderView extends BaseView {
    void getPayOrderListSuccess(PayOrderBean data);
    void getPayOrderListFail(Object error);
    void onNetWorkError(String error);
}
