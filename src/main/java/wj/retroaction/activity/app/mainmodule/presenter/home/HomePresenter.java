/*
 * Presenter for the home screen. Each load method starts one HomeService request through
 * BasePresenter.requestDateNoLog and routes the result to a HomeView callback. The methods do not
 * depend on each other, so they can be called in any order. Each success callback casts the
 * response to the bean type its request returns, so a different type fails with
 * ClassCastException. Failures hide a section, show an error, end the banner refresh or do
 * nothing, depending on the method.
 */
package wj.retroaction.activity.app.mainmodule.presenter.home;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.util.LogUtils;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.bean.Response_Banner;

import javax.inject.Inject;

import wj.retroaction.activity.app.mainmodule.bean.home.Response_Ad;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_HomeInfo;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_Service;
import wj.retroaction.activity.app.mainmodule.retrofit.home.HomeService;
import wj.retroaction.activity.app.mainmodule.view.HomeView;

public class HomePresenter extends BasePresenter {
    private HomeView mHomeView;
    private HomeService mHomeService;
    private UserStorage mUserStorage;

    @Inject
    public HomePresenter(HomeView homeView, HomeService homeService, UserStorage userStorage) {
        this.mHomeView = homeView;
        mHomeService = homeService;
        mUserStorage = userStorage;
    }


    public void loadBanner() {
        // Null is passed as the second argument here, as in every request in this class;
        // MinePresenter.setAvatar passes "DIALOG_LOADING" in that slot.
        requestDateNoLog(mHomeService.getBanner(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_Banner bean = (Response_Banner) o;
                mHomeView.showBanner(bean.getObj());
                mHomeView.completeBannerFlush();

            }

            @Override
            public void onFaild(Object msg) {
                // Server failure and network error skip showBanner but still call
                // completeBannerFlush, so the banner refresh ends on every outcome of the request.
                mHomeView.completeBannerFlush();
            }

            @Override
            public void onNetWorkError(String msg) {
                mHomeView.completeBannerFlush();
            }
        });


    }

    public void loadServiceList() {
        requestDateNoLog(mHomeService.getServiceList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_Service bean = (Response_Service) o;
                mHomeView.showServiceList(bean.getObj());
            }

            // Empty failure handlers leave the service list as it was and show no error to the
            // user.
            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });

    }

    public void loadHouseist() {
        requestDateNoLog(mHomeService.getHouseList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The house list response is read as Response_Service, the same bean used for the
                // service list and the find-house icon.
                Response_Service bean = (Response_Service) o;
                mHomeView.showHouseList(bean.getObj());
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });

    }

    public void loadArticleList() {
        requestDateNoLog(mHomeService.getArticleList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                HomeAdBean bean = (HomeAdBean) o;
                mHomeView.showArticle(bean);
            }

            @Override
            public void onFaild(Object msg) {
                // Server failure and network error both hide the article section through
                // hideArticle.
                mHomeView.hideArticle();
            }

            @Override
            public void onNetWorkError(String msg) {
                mHomeView.hideArticle();
            }
        });
    }

    public void loadAd() {
        requestDateNoLog(mHomeService.getAd(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_Ad bean = (Response_Ad) o;
                // Only this callback checks the bean for null; a null response shows nothing and
                // logs nothing.
                if (bean != null) {
                    mHomeView.showAd(bean.getObj());
                    LogUtils.e("homeAD","onSuccess");
                }
            }

            @Override
            public void onFaild(Object msg) {
                LogUtils.e("homeAD","onFaild");
                // Both failure paths call showAdError; only the log text differs, and the network
                // case appends msg.
                mHomeView.showAdError();
            }

            @Override
            public void onNetWorkError(String msg) {
                LogUtils.e("homeAD","onNetWorkError"+msg);
                mHomeView.showAdError();
            }
        });

    }

    public void loadProduct() {
        requestDateNoLog(mHomeService.getHomeInfo_product(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Product info, like the article list, arrives as HomeAdBean and is passed to the
                // view whole rather than unwrapped with getObj.
                HomeAdBean bean = (HomeAdBean) o;
                mHomeView.showInfo_product(bean);
            }

            @Override
            public void onFaild(Object msg) {
                mHomeView.hideInfoProduct();
            }

            @Override
            public void onNetWorkError(String msg) {
                mHomeView.hideInfoProduct();
            }
        });
    }

    public void loadPeople() {
        requestDateNoLog(mHomeService.getHomeInfo_people(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // People info is passed as the whole Response_HomeInfo. Its failure handlers are
                // empty, so the view keeps what it already had.
                Response_HomeInfo bean = (Response_HomeInfo) o;
                mHomeView.showInfo_people(bean);

            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });

    }

    public void loadFindHouseIcon() {
        requestDateNoLog(mHomeService.getFindHouseIcon(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_Service bean = (Response_Service) o;
                mHomeView.showFindHouseIcon(bean.getObj());
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }


    /**
     * Supplies BasePresenter with the HomeView given at construction.
     */
    @Override
    protected HomeView getView() {
        return mHomeView;
    }
}
