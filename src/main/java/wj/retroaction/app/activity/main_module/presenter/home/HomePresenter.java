/*
 * Presenter for the home screen that drives HomeViewNew from HomeService requests. Each public
 * method hands one service call to the inherited requestDateNoLog and handles the result in an
 * anonymous BaseCallBack. That callback either updates the view or caches data in SPUtils under
 * Constants.TN_UNRELATED_USER. The view, service and storage arrive through the injected
 * constructor. Banner and home-data requests both end the view's refresh state through
 * completeBannerFlush.
 */
package wj.retroaction.app.activity.main_module.presenter.home;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.Response_Banner;

import javax.inject.Inject;

import wj.retroaction.app.activity.main_module.bean.home.HomeObjectBean;
import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;
import wj.retroaction.app.activity.main_module.retrofit.home.HomeService;
import wj.retroaction.app.activity.main_module.view.HomeViewNew;
import wj.retroaction.app.activity.service_module.R;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter<HomeViewNew> {

    private HomeService mHomeService;
    private HomeViewNew mHomeView;
    private UserStorage mUserStorage;

    @Inject
    public HomePresenter(HomeViewNew HomeView, HomeService HomeService, UserStorage UserStorage) {
        this.mHomeView = HomeView;
        this.mHomeService = HomeService;
        this.mUserStorage = UserStorage;
    }

    /**
     * 请求首页banner
     */
    public void loadBanner() {
        // The banner is shown only for a non-null response with at least one item. An empty list
        // leaves the current banner unchanged.
        requestDateNoLog(mHomeService.getBanner(), null, new BaseCallBack<Response_Banner>() {
            @Override
            public void onSuccess(Response_Banner bean) {
                if (bean != null) {
                    if (bean.getObj() != null && bean.getObj().size() > 0) {
                        mHomeView.showBanner(bean.getObj());
                    }
                }
                // Called on success, failure and network error alike, so the refresh indicator
                // always ends, even when nothing is shown.
                mHomeView.completeBannerFlush();
            }

            @Override
            public void onFaild(Object error) {
                mHomeView.completeBannerFlush();
            }

            @Override
            public void onNetWorkError(String msg) {
                mHomeView.completeBannerFlush();
            }
        });
    }

    /**
     * 请求广告
     */
    public void loadAd() {
        // A successful response goes straight to showAd; both failure paths call showAdError
        // instead.
        requestDateNoLog(mHomeService.getAd(), null, new BaseCallBack<Response_Ad>() {
            @Override
            public void onSuccess(Response_Ad bean) {
                if (bean != null) {
                    // getObj() is passed as is, so a null or empty ad payload still reaches showAd
                    // rather than showAdError.
                    mHomeView.showAd(bean.getObj());
                    LogUtils.e("homeAD","onSuccess");
                }
            }

            @Override
            public void onFaild(Object error) {
                LogUtils.e("homeAD","onFaild");
                mHomeView.showAdError();
            }

            @Override
            public void onNetWorkError(String msg) {
                LogUtils.e("homeAD","onNetWorkError"+msg);
                mHomeView.showAdError();
            }
        });
    }

    /**
     * 获取icon&Banner
     */
    public void loadIconAndBanner(final String subcategory_id) {
        // The subcategory id chooses both the cache key and the view method. Ids other than the
        // two handled below are ignored, and failures are silently dropped.
        requestDateNoLog(mHomeService.getIconAndBannerService(subcategory_id), null, new BaseCallBack<Response_Banner>() {
            @Override
            public void onSuccess(Response_Banner bean) {
                // For the user-centre banner, an empty or null list clears the cached entry, while
                // a non-empty list caches the whole response. In both cases the response goes to
                // showMineBanner.
                if ("MY_USER_CENTER_BANNER".equals(subcategory_id)) {
                    if (bean.getObj() == null || bean.getObj().size() == 0) {
                        SPUtils.putObject("MY_USER_CENTER_BANNER", null, Constants.TN_UNRELATED_USER);
                    } else {
                        SPUtils.putObject("MY_USER_CENTER_BANNER", bean, Constants.TN_UNRELATED_USER);
                    }
                    mHomeView.showMineBanner(bean);
                } else if ("SUSPENSION_PENDANT_ICON".equals(subcategory_id)) {
                    // For the pendant icon, only the first item is cached and shown. A null
                    // response, null list or empty list stores null and calls showIcon(null).
                    if (bean == null || bean.getObj() == null || bean.getObj().size() == 0) {
                        SPUtils.putObject("SUSPENSION_PENDANT_ICON", null, Constants.TN_UNRELATED_USER);
                        mHomeView.showIcon(null);
                    } else {
                        SPUtils.putObject("SUSPENSION_PENDANT_ICON", bean.getObj().get(0), Constants.TN_UNRELATED_USER);
                        mHomeView.showIcon(bean.getObj().get(0));
                    }
                }
            }

            @Override
            public void onFaild(Object error) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    /**
     * 获取首页数据
     */
    public void getHomeData() {
        // Home data is shown only when the list is non-empty; refresh completion is signalled
        // first on every path.
        requestDateNoLog(mHomeService.getHomeData(), null, new BaseCallBack<HomeObjectBean>() {
            @Override
            public void onSuccess(HomeObjectBean bean) {
                mHomeView.completeBannerFlush();
                if (bean != null) {
                    if (bean.getObj() != null && bean.getObj().size() > 0) {
                        mHomeView.showHomeData(bean.getObj());
                    }
                }
            }

            @Override
            public void onFaild(Object error) {
                mHomeView.completeBannerFlush();
                BaseBean baseBean = (BaseBean) error;
                // Uses the server's message when the error carries a non-empty one, otherwise the
                // generic text.
                mHomeView.showTopTip(baseBean != null && StringUtils.isNotEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String msg) {
                mHomeView.completeBannerFlush();
                // Picks the tip text from the live connectivity check. It reports no network when
                // the device is offline, and a generic error otherwise.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mHomeView.showTopTip("网络去火星了", wj.retroaction.app.activity.main_module.R.mipmap.icon_tipview_failed);
                } else {
                    mHomeView.showTopTip("对不起，出错了", wj.retroaction.app.activity.main_module.R.mipmap.icon_tipview_failed);
                }
            }
        });
    }


    /**
     * Gives the base presenter the same view instance the callbacks above update.
     */
    @Override
    protected HomeViewNew getView() {
        return mHomeView;
    }

}
