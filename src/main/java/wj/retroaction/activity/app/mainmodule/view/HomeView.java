/*
 * Callbacks the home screen implements for each section a presenter fills in: banner, find-house
 * icons, ad, product block, people info, service and house lists, and article. The sections that
 * have a hide or error method can be taken off the screen instead of shown.
 */
package wj.retroaction.activity.app.mainmodule.view;

import com.android.baselibrary.base.BaseView;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.bean.Response_Banner;

import java.util.List;

import wj.retroaction.activity.app.mainmodule.bean.home.Response_Ad;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_HomeInfo;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_Service;

public interface HomeView extends BaseView {

    void showBanner(List<Response_Banner.ObjBean> objBeanList);
    void showFindHouseIcon(List<Response_Service.ObjBean> icons);
    void showAd(Response_Ad.ObjBean adBean);
    void showAdError();
    void showInfo_product(HomeAdBean homeAdBean);
    void hideInfoProduct();
    void showInfo_people(Response_HomeInfo response_homeInfo);
    void showServiceList(List<Response_Service.ObjBean> serviceList);
    void showHouseList(List<Response_Service.ObjBean> serviceList);
    void completeBannerFlush();

    void showArticle(HomeAdBean articlebean);
    void hideArticle();
}
