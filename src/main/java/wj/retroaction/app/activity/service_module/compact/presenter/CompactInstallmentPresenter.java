/*
 * Requests the installment schedule of a contract by its id and decides whether the injected
 * ICompactInstallmentView shows the schedule or an empty state. The view, CompactService and
 * UserStorage come in through the package-private @Inject constructor, which the factory in this
 * package calls.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactInstallmentObjectBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactInstallmentView;

public class CompactInstallmentPresenter extends BasePresenter {
    ICompactInstallmentView mICompactInstallmentView;
    CompactService mCompactService;
    UserStorage userStorage;

    @Inject
    CompactInstallmentPresenter(ICompactInstallmentView mICompactInstallmentView, CompactService mCompactService, UserStorage userStorage) {
        this.mICompactInstallmentView = mICompactInstallmentView;
        this.mCompactService = mCompactService;
        this.userStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mICompactInstallmentView;
    }

    public void getCompactInstallment(String compactID) {
        // The request carries the PAGE_LOADING tag, and the callback receives the response as an
        // untyped Object that is cast to CompactInstallmentObjectBean.
        requestDateNew(mCompactService.getCompactInstallment(compactID), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                final CompactInstallmentObjectBean compactDetailObjectBean = ((CompactInstallmentObjectBean) o);
                // Both the inner object and its repayment plan must be non-null to show data; if
                // either is missing the view shows the "no installment items" empty state, so a
                // plan that is present but empty still counts as data.
                if (compactDetailObjectBean.getObj() != null && compactDetailObjectBean.getObj().getRepaymentPlan() != null)
                    mICompactInstallmentView.getInstallmentSuccess(compactDetailObjectBean.getObj());
                else
                    mICompactInstallmentView.showEmptyView("暂无分期款项", R.mipmap.icon_no_date_baoxiu);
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
