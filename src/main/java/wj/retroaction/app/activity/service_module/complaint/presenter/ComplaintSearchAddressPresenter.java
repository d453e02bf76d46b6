/*
 * Searches addresses by keyword and city one page at a time through ComplaintService and reports
 * to IComplaintSearchAddressView. searchAddress hands the service call to the inherited
 * requestDate with a null loading tag and a callback that captures pageNumber. In that callback,
 * pageNumber == 1 marks a first search, and any problem on it ends in showEmpty. A later page ends
 * in showLoadMoreFail instead.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSearchAddressView;

/**
 * ComplaintSearchAddressPresenter
 * 物业投诉关键字查询地址
 */


public class ComplaintSearchAddressPresenter extends BasePresenter {

    /**
     * Every callback outcome goes to this view, and getView returns it to BasePresenter.
     */
    private IComplaintSearchAddressView mComplaintSearchAddressView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintSearchAddressPresenter(IComplaintSearchAddressView mComplaintSearchAddressView, ComplaintService mComplaintService, UserStorage mUserStorage) {
        this.mComplaintSearchAddressView = mComplaintSearchAddressView;
        this.mComplaintService = mComplaintService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintSearchAddressView;
    }

    /**
     * 请求根据关键字查询地址
     * @param area_name 查询条件
     * @param city_name 城市名称
     * @param pageNumber 页数
     * @param pageSize 每页条数
     */
    public void searchAddress(String area_name, String city_name, final int pageNumber, int pageSize){
        // A null loading tag is passed here, where the other complaint presenters pass a loading
        // key. pageNumber is final so the callback can test it.
        requestDate(mComplaintService.getSearchAddress(area_name, city_name, pageNumber, pageSize), null, new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                ComplaintSearchAddressBean complaintAreaListBean = (ComplaintSearchAddressBean)o;
                // A null result list shows as empty on page 1 and as a failed load-more on later
                // pages.
                if (complaintAreaListBean.getObj() == null || complaintAreaListBean.getObj().size() < 0) {
                    if (pageNumber == 1) {
                        mComplaintSearchAddressView.showEmpty();
                    } else {
                        mComplaintSearchAddressView.showLoadMoreFail();
                    }
                }else if (complaintAreaListBean.getObj().size() == 0 && pageNumber == 1){
                    mComplaintSearchAddressView.showEmpty();
                }else{
                    // Passes the whole bean rather than only its list, then calls refreshView. The
                    // empty and failure branches never call refreshView.
                    mComplaintSearchAddressView.showAreaList(complaintAreaListBean);
                    mComplaintSearchAddressView.refreshView();
                }
            }

            @Override
            public void onFaild(Object msg) {
                // Server failures and network errors are handled alike. The message is ignored,
                // and only the page number picks the view call.
                if (pageNumber == 1) {
                    mComplaintSearchAddressView.showEmpty();
                } else {
                    mComplaintSearchAddressView.showLoadMoreFail();
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                if (pageNumber == 1) {
                    mComplaintSearchAddressView.showEmpty();
                } else {
                    mComplaintSearchAddressView.showLoadMoreFail();
                }
            }
        });
    }
}
