/*
 * Single callback through which a presenter hands the loaded order details bean to its screen.
 */
package wj.retroaction.app.activity.service_module.pay.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.pay.bean.PayOrderDetailsBean;

public interface IPayOrderDetailsView extends BaseView {

    void getPayOrderDetailsSuccess(PayOrderDetailsBean data);
}
