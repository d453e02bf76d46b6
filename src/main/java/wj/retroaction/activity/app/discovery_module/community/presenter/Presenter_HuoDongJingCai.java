/*
 * Fetches a Response_HuoDongJingCai by content id through CommunityService and hands it to
 * View_HuoDongJingCai, using the request pattern BasePresenter provides.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJingCai;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongJingCai;

public class Presenter_HuoDongJingCai extends BasePresenter {
    private View_HuoDongJingCai mView_HuoDongJingCai;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Override
    protected BaseView getView() {
        return mView_HuoDongJingCai;
    }

    @Inject
    public Presenter_HuoDongJingCai(View_HuoDongJingCai view, CommunityService communityService, UserStorage userStorage) {
        mView_HuoDongJingCai = view;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    public void loadJingCaiContent(int contentId){
        // requestDateNew runs with PAGE_LOADING, and a successful response is cast and passed
        // whole to showHuoDongDetails. Both failure callbacks are empty, so a failed load leaves
        // the view as it was and no error screen appears.
        requestDateNew(mCommunityService.getHuoDongJingCai(contentId), "PAGE_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                Response_HuoDongJingCai bean = (Response_HuoDongJingCai) o;
                mView_HuoDongJingCai.showHuoDongDetails(bean);
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });

    }


}
