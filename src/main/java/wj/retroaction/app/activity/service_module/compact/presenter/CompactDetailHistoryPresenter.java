/*
 * Loads a contract's history for ICompactDetailHistoryView. getCompactDetailHistory sends the id
 * through CompactService.getCompactDetailHistroy via requestDateNew with page loading. The success
 * callback either hands the list to the view or shows an empty state, and getView returns the same
 * view to BasePresenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailHistoryObjectBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailHistoryView;

public class CompactDetailHistoryPresenter extends BasePresenter {
    ICompactDetailHistoryView mICompactDetailHistoryView;
    CompactService mCompactService;
    UserStorage userStorage;

    /**
     * The package-private constructor lets Dagger's factory in this same package call it.
     */
    @Inject
    CompactDetailHistoryPresenter(ICompactDetailHistoryView mICompactDetailHistoryView, CompactService mCompactService, UserStorage userStorage) {
        this.mICompactDetailHistoryView = mICompactDetailHistoryView;
        this.mCompactService = mCompactService;
        this.userStorage = userStorage;
    }


    public void getCompactDetailHistory(String compactID) {
        requestDateNew(mCompactService.getCompactDetailHistroy(compactID), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CompactDetailHistoryObjectBean compactDetailHistoryObjectBean = (CompactDetailHistoryObjectBean) obj;
                // A null or empty list is shown as an empty state with the no-records text, not as
                // an error. Only a list with at least one entry reaches getHistorySuccess.
                if (compactDetailHistoryObjectBean.getObj() != null && compactDetailHistoryObjectBean.getObj().size() > 0) {
                    mICompactDetailHistoryView.getHistorySuccess(compactDetailHistoryObjectBean.getObj());
                } else {
                    mICompactDetailHistoryView.showEmptyView("暂无记录", R.mipmap.icon_no_date_baoxiu);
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

    @Override
    protected BaseView getView() {
        return mICompactDetailHistoryView;
    }
}
