/*
 * Drives the cancel-reason screen. loadCompactCancelReason fetches the reasons for a given type,
 * and submitCancelReason sends the chosen label code with its text for an order. Both pass a
 * CompactService call to requestDateNew with a BaseCallBack. Only the onSuccess callbacks report
 * to the injected ICompactCancelReasonView, which getView also returns to BasePresenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactCancelReasonView;

public class CompactCancelReasonPresenter extends BasePresenter {
    private ICompactCancelReasonView mCancelRequestReasonView;
    private CompactService mCompactService;
    private UserStorage mUserStorage;
    /**
     * Dagger builds this through CompactCancelReasonPresenter_Factory.
     */
    @Inject
    public CompactCancelReasonPresenter(ICompactCancelReasonView mCancelRequestReasonView, CompactService mCompactService, UserStorage mUserStorage) {
        this.mCancelRequestReasonView = mCancelRequestReasonView;
        this.mCompactService = mCompactService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mCancelRequestReasonView;
    }

    //加载取消申请原因列表
    public void loadCompactCancelReason(String type) {
        // This uses the page loading style, and the reason list has to be non-empty to reach the
        // view.
        requestDateNew(mCompactService.loadCompactCancelReason(type), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CompactSelectReasonBean selectReasonList = (CompactSelectReasonBean) obj;
                // A null bean, a null list and an empty list all lead to the page error. For
                // example, a response with zero reasons is handled the same as a missing one.
                if (selectReasonList != null && selectReasonList.getObj() != null && selectReasonList.getObj().size() > 0) {
                    mCancelRequestReasonView.getReasonSuccess(selectReasonList.getObj());
                } else {
                    mCancelRequestReasonView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

    //提交取消申请原因
    public void submitCancelReason(String content, String label_code, String order_id) {
        // This uses the dialog loading style. submitSuccess is called without reading the response
        // body.
        requestDateNew(mCompactService.submitCancelReason(content, label_code, order_id), "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                mCancelRequestReasonView.submitSuccess();
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

}
