package wj.retroaction.app.activity.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintTypeListBean;

/**
 * View for the complaint home screen, which lists complaint types.
 */
public interface IComplaintHomeView extends BaseView {
    //投诉类型
    void showComplaintList(List<ComplaintTypeListBean.ComplaintTypeBean> complaintTypeBeen);

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();
}
