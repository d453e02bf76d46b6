/*
 * Screen contract for the complaint home page: its presenter delivers the fetched complaint types
 * as a list.
 */
package wj.retroaction.activity.app.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintTypeListBean;

public interface IComplaintHomeView extends BaseView {
    void showComplaintList(List<ComplaintTypeListBean.ComplaintTypeBean> complaintTypeBeanList);
}
