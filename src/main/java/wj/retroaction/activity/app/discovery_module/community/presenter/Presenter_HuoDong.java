/*
 * Fetches one page of activities and hands the result to View_HuoDong. The page number is not a
 * parameter: loadHuoDongList reads the static PAGE field on Fragment_Tab_1_HuoDong, so the
 * fragment must set PAGE before each call. Page 1 asks for the full-page loading style and treats
 * an empty result as the empty state, while later pages append what arrives.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_1_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong;
import wj.retroaction.activity.app.discoverymodule.R;

public class Presenter_HuoDong extends BasePresenter {

    private View_HuoDong mHuoDongView;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Override
    protected BaseView getView() {
        return mHuoDongView;
    }

    @Inject
    public Presenter_HuoDong(View_HuoDong view, CommunityService communityService, UserStorage userStorage) {
        mHuoDongView = view;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    public void loadHuoDongList(int page_size) {
        // Only page 1 passes PAGE_LOADING; later pages pass null, so loading more does not ask for
        // the page-loading style.
        String load_style = null;
        if (Fragment_Tab_1_HuoDong.PAGE == 1) {
            load_style = "PAGE_LOADING";
        }
        // Only page_size reaches the service; the page number matters solely for the loading style
        // and the branch below.
        requestDate(mCommunityService.getHuoDongList(page_size), load_style,new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDong bean = (Response_HuoDong) o;

                // PAGE is read again when the response arrives, not at request time, so a change
                // in between selects the other branch.
                if (Fragment_Tab_1_HuoDong.PAGE == 1) {
                    // Example: on page 1, an obj of null or zero activities shows the tip and the
                    // no-data view; otherwise the list is shown and the refresh ends.
                    if (bean.getObj() == null || bean.getObj().getActivityList().size() <= 0) {
                        mHuoDongView.showTip();
                        mHuoDongView.showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        mHuoDongView.showHuoDongList(bean.getObj().getActivityList());
                        mHuoDongView.completeFlush();
                    }
                } else {
                    // Later pages skip the empty check and append whatever list arrives; a null
                    // obj appends nothing.
                    if (bean.getObj() != null) {
                        mHuoDongView.showHuoDongList(bean.getObj().getActivityList());
                    }
                    mHuoDongView.completeFlush();
                }
            }

            // Server failure and network error take the same path: end the refresh, then show the
            // network-error view.
            @Override
            public void onFaild(Object msg) {
                mHuoDongView.completeFlush();
                mHuoDongView.showNetError();
            }

            @Override
            public void onNetWorkError(String msg) {
                mHuoDongView.completeFlush();
                mHuoDongView.showNetError();
            }
        });

    }

}
