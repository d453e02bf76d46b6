/*
 * Declares the find-house Dagger component: it depends on ApplicationComponent for shared objects,
 * takes bindings from FindHouseModule, exposes the service and the main view, and offers one
 * inject overload per screen. DaggerFindHouseComponent implements it, and each method here has a
 * counterpart there.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.findhouse_module.findhouse.page.CompanyListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseByCompanyActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseCommuterListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFanKuiActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseProjectActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapFindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapHouseProjectActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.NearByFindHouseGaoDeActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.NearbyFindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchResultListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

/**
 * dependencies lets the component use the getters that ApplicationComponent exposes, which the
 * implementation calls for RequestHelper, OkHttpClient and UserStorage.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = FindHouseModule.class)
public interface FindHouseComponent {

    /**
     * Each call yields a new FindHouseService, because the module constructs one per call and
     * nothing caches it in between.
     */
    FindHouseService getFindHouseService();

    /**
     * Returns the view held by the module, which only the FindHouseView constructor sets.
     */
    FindHouseView getFindHouseView();

    /**
     * The argument's static type picks the overload; each screen receives its presenter and, for
     * nine of the fifteen screens, UserStorage.
     */
    void inject(FindHouseFragment fragment);
    void inject(FindHouseActivity actvity);
    void inject(SearchListActivity searchListActivity);
    void inject(FindHouseDetailActivity findHouseDetailActivity);
    void inject(FindHouseCommuterListActivity findHouseCommuterListActivity);
    void inject(MapFindHouseActivity mapFindHouseActivity);
    void inject(FindHouseFanKuiActivity findHouseFanKuiActivity);
    void inject(SearchResultListActivity searchResultListActivity);
    void inject(CompanyListActivity companyList);
    void inject(SearchHouseActivity searchHouseActivity);
    void inject(FindHouseByCompanyActivity activity);
    void inject(HouseProjectActivity activity);
    void inject(MapHouseProjectActivity activity);
    void inject(NearbyFindHouseActivity nearbyFindHouseActivity);
    void inject(NearByFindHouseGaoDeActivity nearByFindHouseGaoDeActivity);
}
