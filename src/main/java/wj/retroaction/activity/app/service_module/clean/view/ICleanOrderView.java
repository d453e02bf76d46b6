/*
 * View contract for the order list: it receives loaded orders, a confirm result paired with its
 * order id, and calls to close refreshing, report a failed load and invoke setPageSubTract.
 */
package wj.retroaction.activity.app.service_module.clean.view;

import com.android.baselibrary.base.BaseView;
import com.android.businesslibrary.bean.clean.CleanOrderBean;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;

public interface ICleanOrderView extends BaseView {
    void showCleanOrderList(List<CleanOrderBean> cleanList);

    void affirmSuccess(CleaningEvaluateBean bean, String orderId);

    void closeReFresh();

    void getListFailed();

    void setPageSubTract();
}
