/*
 * Screen contract for the paged complaint order list: receives each loaded page of orders or a
 * failure notice.
 */
package wj.retroaction.activity.app.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderListBean;

public interface IComplaintOrderListView extends BaseView{
    void showComplaintOrder(List<ComplaintOrderListBean.ObjBean> objBeanList);

    void getDataFail();
}
