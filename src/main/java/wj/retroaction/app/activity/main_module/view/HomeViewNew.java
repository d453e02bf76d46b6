package wj.retroaction.app.activity.main_module.view;

import com.android.baselibrary.base.BaseView;
import com.android.businesslibrary.bean.Response_Banner;

import java.util.List;

import wj.retroaction.app.activity.main_module.bean.home.HomeModuleDataBean;
import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;

/**
 * What HomePresenter shows on the home tab: the top banner, the popup ad, the floating pendant
 * icon, the banner of the mine tab and the home modules.
 */
public interface HomeViewNew extends BaseView {

    void showBanner(List<Response_Banner.ObjBean> imgList);

    /** The popup ad (null when the server has none for the city). */
    void showAd(Response_Ad.ObjBean adData);

    /**
     * Called when the ad request fails, as opposed to showAd(null) when the city simply has no ad.
     */
    void showAdError();

    /** Ends the pull-to-refresh spinner. */
    void completeBannerFlush();

    /** The floating pendant icon; null hides it. */
    void showIcon(Response_Banner.ObjBean objBean);

    /**
     * This receives the whole response, not just its list as showBanner does.
     */
    void showMineBanner(Response_Banner response_banner);

    void showHomeData(List<HomeModuleDataBean> homeModuleDataBeans);
}
