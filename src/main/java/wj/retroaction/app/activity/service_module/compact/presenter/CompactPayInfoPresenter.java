/*
 * Fetches the payment records of a contract by id and lets the injected ICompactPayInfoView show
 * them or an empty state; the package-private @Inject constructor takes the view, CompactService
 * and UserStorage.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayInfoObjectBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactPayInfoView;

public class CompactPayInfoPresenter extends BasePresenter {
    ICompactPayInfoView mICompactPayInfoView;
    CompactService mCompactService;
    UserStorage userStorage;

    @Inject
    CompactPayInfoPresenter(ICompactPayInfoView mICompactPayInfoView, CompactService mCompactService, UserStorage userStorage) {
        this.mICompactPayInfoView = mICompactPayInfoView;
        this.mCompactService = mCompactService;
        this.userStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mICompactPayInfoView;
    }

    public void getCompactPayInfo(String compactID) {
        // Uses the PAGE_LOADING tag; the untyped result is cast to CompactPayInfoObjectBean before
        // it is inspected.
        requestDateNew(mCompactService.getCompactPayInfo(compactID), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                final CompactPayInfoObjectBean compactPayInfoObjectBean = ((CompactPayInfoObjectBean) o);
                // Data is shown only when getObj() is non-null with at least one entry; for
                // example a list of 3 records goes to the view, while null or size 0 gives the "no
                // records" empty view.
                if (compactPayInfoObjectBean.getObj() != null && compactPayInfoObjectBean.getObj().size() > 0) {
                    // Unlike the other presenters here, the whole bean is handed over, not just
                    // its inner list.
                    mICompactPayInfoView.getPayInfoSuccess(compactPayInfoObjectBean);
                } else {
                    mICompactPayInfoView.showEmptyView("暂无记录", R.mipmap.icon_no_date_baoxiu);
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
