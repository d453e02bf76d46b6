/*
 * Callbacks for the complaint submission screen: the success message after submitting and the
 * loaded address list.
 */
package wj.retroaction.app.activity.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;

public interface IComplaintSubmitView extends BaseView {

    void submitSuccess(String msg);

    void getAddressSuccess(ComplaintSelectAddressBean selectAddressBean);

}
