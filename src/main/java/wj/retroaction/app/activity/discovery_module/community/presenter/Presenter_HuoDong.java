/*
 * Loads the paged activity list for View_HuoDong and sends each outcome to that view.
 * loadHuoDongList passes the service call to the inherited requestDate along with a loading style
 * and a callback. The callback shows the list, an empty state or a network error, and ends the
 * refresh indicator. Page handling reads the static Fragment_Tab_1_HuoDong.PAGE, so the fragment
 * must set it before it calls.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_1_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong;

public class Presenter_HuoDong extends BasePresenter {
    private View_HuoDong mHuoDongView;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_HuoDong(View_HuoDong huoDongView, CommunityService communityService, UserStorage userStorage) {
        mHuoDongView = huoDongView;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    /**
     * The page argument goes only to the service call, while the loading style and the success
     * branching both read the fragment's PAGE, so the two must match. For example, PAGE 1 gives
     * "PAGE_LOADING" and PAGE 2 gives null.
     */
    public void loadHuoDongList(int page) {
        String loading_style;
        if (Fragment_Tab_1_HuoDong.PAGE == 1) {
            loading_style = "PAGE_LOADING";
        } else {
            loading_style = null;
        }
        requestDate(mCommunityService.getHuoDongList(page), loading_style, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDong bean = (Response_HuoDong) o;
                if (Fragment_Tab_1_HuoDong.PAGE == 1){
                    // On the first page, an obj that is present and holds at least one activity is
                    // shown and the refresh ends. A missing obj or an empty list shows a tip and
                    // the empty view instead.
                    if (bean.getObj() != null && bean.getObj().getActivityList().size()>0) {
                        mHuoDongView.showHuoDongList(bean.getObj().getActivityList());
                        mHuoDongView.completeFlush();
                    }else {
                        mHuoDongView.showTip();
                        mHuoDongView.showEmptyView("暂无数据",R.mipmap.icon_no_date_baoxiu);
                    }
                } else {
                    // Later pages skip the empty check; a page with no obj only stops the refresh
                    // indicator.
                    if (bean.getObj() != null) {
                        mHuoDongView.showHuoDongList(bean.getObj().getActivityList());
                    }
                    mHuoDongView.completeFlush();
                }
            }

            // Server failures and network errors are handled the same way: stop the refresh, then
            // show the network error view.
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

    @Override
    protected BaseView getView() {
        return mHuoDongView;
    }

}
