/*
 * Screen contract for complaint submission: receives the address lookup result and a message
 * string after submission.
 */
package wj.retroaction.activity.app.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;

public interface IComplaintSubmitView extends BaseView {
    void getAddressSuccess(ComplaintSelectAddressBean selectAddressBean);

    void submitSuccess(String errorMsg);
}
