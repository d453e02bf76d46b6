/*
 * Loads one JingCai entry by id and hands the response to View_HuoDongJingCai. Its single request
 * goes through the inherited requestDateNew with "PAGE_LOADING".
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongJingCai;

public class Presenter_HuoDongJingCai extends BasePresenter {

    /**
     * This field is the only place results are sent, and getView also returns it to the base
     * class.
     */
    private View_HuoDongJingCai mView_HuoDongJingCai;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_HuoDongJingCai(View_HuoDongJingCai view_HuoDongJingCai, CommunityService communityService,
                                    UserStorage userStorage) {
        mView_HuoDongJingCai = view_HuoDongJingCai;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    /**
     * On success the whole Response_HuoDongJingCai bean goes to showHuoDongDetails. The failure
     * and network-error callbacks leave the view as it is, so this presenter shows no error state.
     */
    public void loadJingCaiContent(int jingCaiID){
        requestDateNew(mCommunityService.getHuoDongJingCai(jingCaiID), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongJingCai bean = (Response_HuoDongJingCai)o;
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

    @Override
    protected BaseView getView() {
        return mView_HuoDongJingCai;
    }
}
