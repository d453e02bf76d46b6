/*
 * Loads one contract's details for ICompactDetailView. getCompactDetail passes the id to
 * CompactService.getCompactDetail through requestDateNew with page loading. On success the payload
 * goes to getDetailSuccess, or an empty state is shown when it is null, and getView returns the
 * same view to BasePresenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailObjectBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailView;

/**
 * description: 合同详情
 */

public class CompactDetailPresenter extends BasePresenter {
    ICompactDetailView mICompactDetailView;
    CompactService mCompactService;
    UserStorage userStorage;

    /**
     * The package-private constructor is reachable by a Dagger factory in the same package.
     */
    @Inject
    CompactDetailPresenter(ICompactDetailView mICompactDetailView, CompactService mCompactService, UserStorage userStorage) {
        this.mICompactDetailView = mICompactDetailView;
        this.mCompactService = mCompactService;
        this.userStorage = userStorage;
    }


    public void getCompactDetail(String compactID) {
        requestDateNew(mCompactService.getCompactDetail(compactID), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CompactDetailObjectBean compactDetailObjectBean = (CompactDetailObjectBean) obj;
                // Only a null payload leads to the empty view with its no-contract-data text; any
                // non-null object goes to the view as it is.
                if (compactDetailObjectBean.getObj() != null) {
                    mICompactDetailView.getDetailSuccess(compactDetailObjectBean.getObj());
                } else {
                    mICompactDetailView.showEmptyView("没有任何合同数据", R.mipmap.icon_no_date_baoxiu);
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
        return mICompactDetailView;
    }
}
