/*
 * Dagger component that joins FindHouseModule with bindings from ApplicationComponent and fills
 * the injected fields of the find-house screens. A screen builds it from the application component
 * and a FindHouseModule made around its own view, then calls the inject overload for its own type.
 * The module holds only the view passed to its constructor, so a screen may only ask for bindings
 * that this view covers.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.findhouse_module.page.CompanyListActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseCommuterListActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFanKuiActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFragment;
import wj.retroaction.activity.app.findhouse_module.page.MapFindHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.NearByFindHouseGaoDeActivity;
import wj.retroaction.activity.app.findhouse_module.page.NearbyFindHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.SearchHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.SearchListActivity;
import wj.retroaction.activity.app.findhouse_module.page.SearchResultListActivity;
import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;

/**
 * The PerActivity scope ties any binding marked with it to one instance per component, so each
 * screen that builds its own component gets its own copy.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = FindHouseModule.class)
public interface FindHouseComponent {

    /**
     * Each overload needs the concrete class, because Dagger fills only the members declared on
     * the parameter's type and its supertypes.
     */
    void inject(SearchResultListActivity searchResultListActivity);

    void inject(SearchListActivity searchListActivity);

    void inject(CompanyListActivity companyListActivity);

    void inject(SearchHouseActivity searchHouseActivity);

    void inject(NearbyFindHouseActivity nearbyFindHouseActivity);
    //找房详情
    void inject(FindHouseDetailActivity findHouseDetailActivity);
    //找房反馈
    void inject(FindHouseFanKuiActivity findHouseFanKuiActivity);
    //模块首页
    void inject(FindHouseFragment findHouseFragment);
    //通勤列表页面
    void inject(FindHouseCommuterListActivity findHouseCommuterListActivity);

    //模块首页
    void inject(FindHouseActivity findHouseActivity);

    void inject(MapFindHouseActivity mapFindHouseActivity);
    //附近找房
    void inject(NearByFindHouseGaoDeActivity nearByFindHouseGaoDeActivity);


    /**
     * Returns the module's stored FindHouseView through its factory, so it fails with
     * NullPointerException when the module was built without one.
     */
    FindHouseView getFindHouseView();

    /**
     * Builds a FindHouseService from RequestHelper and OkHttpClient; the provide method has no
     * scope and calls new, so each call yields a separate instance.
     */
    FindHouseService getFindHouseService();
}
