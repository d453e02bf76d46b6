/*
 * Loads the list of cleaning records and moves a query view between list, empty and error states.
 * loadCleanList hands the service call, a page-level loading key and a callback to requestDate
 * from the base presenter. The callback picks one state from the response and writes it to the
 * view that getView returns.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.clean.bean.CleanListBean;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryView;
import wj.retroaction.activity.app.servicemodule.R;

public class CleanQueryPresenter extends BasePresenter {
    private ICleanQueryView mCleanQueryView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanQueryPresenter(ICleanQueryView cleanQueryView,
                               CleanService cleanService,
                               UserStorage userStorage) {
        mCleanQueryView = cleanQueryView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanQueryView;
    }

    public void loadCleanList() {
        requestDate(mCleanService.getCleanList(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleanListBean cleans = (CleanListBean) o;
                // A null bean, a null obj or a list of size zero all go to showEmptyView; only a
                // list with at least one item is shown, followed by refreshView.
                if(cleans != null && cleans.getObj() != null && cleans.getObj().size() > 0){
                    mCleanQueryView.showCleanList(cleans.getObj());
                    mCleanQueryView.refreshView();
                } else {
                    mCleanQueryView.showEmptyView();
                }
            }

            @Override
            public void onFaild(Object msg) {
                // Both error paths first close the empty view, then show an error state.
                mCleanQueryView.closeEmptyView();
                BaseBean baseBean = (BaseBean) msg;
                // A failure with a BaseBean carrying a non-empty msg shows that msg; a null bean
                // or an empty msg shows the fixed fallback text instead, and both cases use the
                // system-error icon.
                mCleanQueryView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String msg) {
                mCleanQueryView.closeEmptyView();
                // Network errors use the no-argument showNetError and ignore the msg passed in.
                mCleanQueryView.showNetError();
            }
        });
    }
}
