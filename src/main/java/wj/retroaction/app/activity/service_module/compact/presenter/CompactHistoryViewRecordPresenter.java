/*
 * Fetches the contract view-history list for an order id through CompactService and hands the
 * result bean to the injected view. The constructor receives the view, service and storage, and
 * getView hands that same view to BasePresenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactHistoryViewBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactHistoryViewRecordView;

public class CompactHistoryViewRecordPresenter extends BasePresenter {

    private ICompactHistoryViewRecordView mCompactHistoryViewRecordView;
    private CompactService mCompactService;
    private UserStorage mUserStorage;

    @Inject
    public CompactHistoryViewRecordPresenter(ICompactHistoryViewRecordView mCompactHistoryViewRecordView, CompactService mCompactService, UserStorage mUserStorage) {
        this.mCompactHistoryViewRecordView = mCompactHistoryViewRecordView;
        this.mCompactService = mCompactService;
        this.mUserStorage = mUserStorage;

    }

    @Override
    protected BaseView getView() {
        return mCompactHistoryViewRecordView;
    }

    /**
     * 获取合同参看记录
     */
    public void loadCancelRequestReason(String order_id) {
        // CompactService builds the call from order_id, and it is sent with the PAGE_LOADING tag;
        // onSuccess receives the response as a plain Object and must cast it.
        requestDateNew(mCompactService.loadHistoryViewList(order_id), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CompactHistoryViewBean selectReasonList = (CompactHistoryViewBean) o;
                // A null bean goes to the generic error screen ("sorry, an error occurred" with
                // the system-error icon); a non-null bean forwards getObj() as-is, even if that
                // inner value is itself null or empty.
                if (selectReasonList != null) {
                    mCompactHistoryViewRecordView.loadHistoryViewSuccess(selectReasonList.getObj());
                } else {
                    mCompactHistoryViewRecordView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onFaild(Object o) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }
}
