/*
 * Screen contract for address search: receives a result page, a failed load-more notice, or an
 * empty-result notice.
 */
package wj.retroaction.activity.app.service_module.complaint.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSearchAddressBean;

public interface IComplaintSearchAddressView extends BaseView{
    void showAreaList(ComplaintSearchAddressBean searchAddressBean);

    void showLoadMoreFail();

    void showEmpty();
}
