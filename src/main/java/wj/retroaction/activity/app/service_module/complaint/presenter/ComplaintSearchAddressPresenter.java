/*
 * Searches addresses by area and city name, one page at a time, and reports the result to
 * IComplaintSearchAddressView. searchAddress passes the service call to the inherited requestDate
 * with no loading key and a callback. Each outcome is mapped by page number alone: the first page
 * falls back to showEmpty and later pages to showLoadMoreFail. The view, service and storage are
 * set once by the injected constructor; getView exposes the view to the base presenter.
 */
package wj.retroaction.activity.app.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSearchAddressView;

public class ComplaintSearchAddressPresenter extends BasePresenter {
    private IComplaintSearchAddressView mComplaintSearchAddressView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintSearchAddressPresenter(IComplaintSearchAddressView ComplaintSearchAddressView, ComplaintService complaintService, UserStorage userStorage) {
        this.mComplaintSearchAddressView = ComplaintSearchAddressView;
        this.mComplaintService = complaintService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintSearchAddressView;
    }

    /**
     * The area name, city name and page values go unchanged to getSearchAddress. pageNumber is
     * final because the callback reads it after the request returns.
     */
    public void searchAddress(final String area_name, final String city_name,
                              final int pageNumber, int pageSize) {
        // A null loading key is passed here, unlike the other complaint presenters, which pass a
        // loading-mode string.
        requestDate(mComplaintService.getSearchAddress(area_name, city_name, pageNumber, pageSize), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ComplaintSearchAddressBean complaintAreaListBean = (ComplaintSearchAddressBean) o;
                if (complaintAreaListBean.getObj() != null && complaintAreaListBean.getObj().size() >= 0) {
                    // An empty first page shows the empty state. An empty later page, for example
                    // page 2 with zero items, still goes to showAreaList with the whole bean,
                    // followed by refreshView.
                    if (complaintAreaListBean.getObj().size() == 0 && pageNumber == 1) {
                        mComplaintSearchAddressView.showEmpty();
                    } else {
                        mComplaintSearchAddressView.showAreaList(complaintAreaListBean);
                        mComplaintSearchAddressView.refreshView();
                    }
                } else {
                    // A null list uses the same page rule as the error callbacks below: page 1
                    // shows showEmpty, any later page shows showLoadMoreFail.
                    if (pageNumber == 1) {
                        mComplaintSearchAddressView.showEmpty();
                    } else {
                        mComplaintSearchAddressView.showLoadMoreFail();
                    }
                }
            }

            @Override
            public void onFaild(Object errorInfo) {
                // The failure payload is ignored and refreshView is not called; only the page
                // number chooses between the empty state and the load-more failure.
                if (pageNumber == 1) {
                    mComplaintSearchAddressView.showEmpty();
                } else {
                    mComplaintSearchAddressView.showLoadMoreFail();
                }
            }

            @Override
            public void onNetWorkError(String errorInfo) {
                // Network errors take the same page-based path as server failures, with no
                // connectivity check.
                if (pageNumber == 1) {
                    mComplaintSearchAddressView.showEmpty();
                } else {
                    mComplaintSearchAddressView.showLoadMoreFail();
                }
            }
        });
    }
}
