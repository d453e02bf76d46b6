package wj.retroaction.app.activity.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderListBean;

/**
 * View for the paged list of complaint orders.
 */
public interface IComplaintOrderListView extends BaseView {

    void showComplaintOrder(List<ComplaintOrderListBean.ObjBean> objBeen);

    /**
     * Called when loading fails, so the list can show its error state.
     */
    void getDataFail();

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();
}
