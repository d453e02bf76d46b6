/*
 * Screen contract for one complaint order's detail: receives the detail object and is told when to
 * stop refreshing.
 */
package wj.retroaction.activity.app.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderDetailBean;

public interface IComplaintOrderDetailView extends BaseView{
    void showComplaintDetail(ComplaintOrderDetailBean.ObjBean complaintDetailBean);

    void closeRefresh();
}
