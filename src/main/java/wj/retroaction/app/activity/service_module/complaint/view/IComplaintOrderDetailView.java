package wj.retroaction.app.activity.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderDetailBean;

public interface IComplaintOrderDetailView extends BaseView {

    /**
     * Receives only the inner ObjBean of the detail response.
     */
    void showComplaintDetail(ComplaintOrderDetailBean.ObjBean objBean);

    /**
     * Lets the presenter stop the pull-to-refresh indicator on success or failure.
     */
    void closeRefresh();

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();
}
