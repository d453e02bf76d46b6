package wj.retroaction.app.activity.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSearchAddressBean;

/**
 * View for the paged search of residential areas.
 */
public interface IComplaintSearchAddressView extends BaseView {

    void showAreaList(ComplaintSearchAddressBean searchAddressBean);

    /**
     * Called when a search returns no areas.
     */
    void showEmpty();

    /**
     * Kept apart from showEmpty so a failed page load does not clear rows already shown.
     */
    void showLoadMoreFail();

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();
}
