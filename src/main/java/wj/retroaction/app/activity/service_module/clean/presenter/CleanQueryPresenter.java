/*
 * Loads the clean-query list from the service and switches the query view between the list, an
 * empty state and an error state. The injected view is returned by getView for the base presenter.
 * loadCleanList hands the service call, a page loading mode and a callback to the inherited
 * requestDate.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.clean.bean.CleanListBean;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryView;

/**
 * Description: 保洁查询的Presenter层
 */

public class CleanQueryPresenter extends BasePresenter {

    private ICleanQueryView mCleanQueryView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanQueryPresenter(ICleanQueryView cleanQueryView, CleanService cleanService, UserStorage userStorage) {
        mCleanQueryView = cleanQueryView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanQueryView;
    }

    /**
     * 获取保洁查询列表信息
     */
    public void loadCleanList() {
        requestDate(mCleanService.getCleanList(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast is unchecked, so the success payload for getCleanList has to be a
                // CleanListBean.
                CleanListBean cleans = (CleanListBean) o;
                // A null bean, a null obj and a list of size zero all count as empty. For example,
                // an obj holding an empty list shows the empty view and skips refreshView.
                if (cleans == null || cleans.getObj() == null || cleans.getObj().size() <= 0) {
                    mCleanQueryView.showEmptyView();
                } else {
                    // The list is handed to the view first, and refreshView follows it.
                    mCleanQueryView.showCleanList(cleans.getObj());
                    mCleanQueryView.refreshView();
                }
            }

            @Override
            public void onFaild(Object msg) {
                // Both failure branches close the empty view before showing an error, so an empty
                // state left from an earlier load does not remain.
                mCleanQueryView.closeEmptyView();
                BaseBean baseBean = (BaseBean) msg;
                // Uses the server's msg when it is present and non-empty, and a fixed fallback
                // text otherwise, with the system-error icon.
                mCleanQueryView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String msg) {
                mCleanQueryView.closeEmptyView();
                // Calls the no-argument overload, so the network error text is not shown.
                mCleanQueryView.showNetError();
            }
        });
    }


}
