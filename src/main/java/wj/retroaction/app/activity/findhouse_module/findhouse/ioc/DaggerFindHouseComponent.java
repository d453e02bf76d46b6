/*
 * Wires the find-house screens to their presenters, the find-house service and shared app objects
 * through Dagger providers and members injectors. The Builder collects a FindHouseModule and an
 * ApplicationComponent, and build() hands itself to the private constructor. initialize() then
 * creates each provider once, in dependency order, and keeps it in a field: RequestHelper,
 * OkHttpClient and UserStorage come from the ApplicationComponent, the service combines the first
 * two through the module, and each presenter draws on the service, a module view and sometimes
 * user storage. The inject methods and the two getters only delegate to these stored objects, and
 * nothing in this class caches what a provider returns.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import wj.retroaction.app.activity.findhouse_module.findhouse.page.CompanyListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.CompanyListActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseByCompanyActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseByCompanyActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseCommuterListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseCommuterListActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFanKuiActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFanKuiActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseProjectActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseProjectActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapFindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapFindHouseActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapHouseProjectActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapHouseProjectActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.NearByFindHouseGaoDeActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.NearByFindHouseGaoDeActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.NearbyFindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.NearbyFindHouseActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchHouseActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchListActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchResultListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchResultListActivity_MembersInjector;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseByCompanyPresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseByCompanyPresenter_Factory;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseDetailPresent;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseDetailPresent_Factory;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseFanKuiPresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseFanKuiPresenter_Factory;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter_Factory;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter_Factory;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.SearchHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.SearchHousePresenter_Factory;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseByCompanyView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseDetailView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseFanKuiView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.ISearchHouseView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;

public final class DaggerFindHouseComponent implements FindHouseComponent {
  /**
   * Asks the application component for a RequestHelper on every get(); it is only consumed by the
   * find-house service provider, together with the OkHttpClient provider below.
   */
  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Shared by the five presenter providers that need a service and by getFindHouseService(); each
   * get() runs the module's provide method and so yields a new FindHouseService built from the
   * current RequestHelper and OkHttpClient.
   */
  private Provider<FindHouseService> provideFindHouseServiceProvider;

  private Provider<FindHouseView> provideFindHouseViewProvider;

  /**
   * One provider feeds seven injectors: FindHouseFragment, FindHouseActivity, SearchListActivity,
   * FindHouseCommuterListActivity, SearchResultListActivity, CompanyListActivity and
   * HouseProjectActivity.
   */
  private Provider<FindHousePresenter> findHousePresenterProvider;

  /**
   * Passed to nine screen injectors and to three presenter providers, each get() asking the
   * application component again.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private MembersInjector<FindHouseFragment> findHouseFragmentMembersInjector;

  private MembersInjector<FindHouseActivity> findHouseActivityMembersInjector;

  private MembersInjector<SearchListActivity> searchListActivityMembersInjector;

  private Provider<IFindHouseDetailView> provideIFindHouseDetailViewProvider;

  private Provider<FindHouseDetailPresent> findHouseDetailPresentProvider;

  private MembersInjector<FindHouseDetailActivity> findHouseDetailActivityMembersInjector;

  private MembersInjector<FindHouseCommuterListActivity>
      findHouseCommuterListActivityMembersInjector;

  private Provider<NearbyFindHouseView> provideNeadbyFindHouseViewProvider;

  /**
   * Serves MapFindHouseActivity, MapHouseProjectActivity, NearbyFindHouseActivity and
   * NearByFindHouseGaoDeActivity; unlike the other presenters it receives no service, only a view
   * and user storage.
   */
  private Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;

  private MembersInjector<MapFindHouseActivity> mapFindHouseActivityMembersInjector;

  private Provider<IFindHouseFanKuiView> provideIFindHouseFanKuiViewProvider;

  private Provider<FindHouseFanKuiPresenter> findHouseFanKuiPresenterProvider;

  private MembersInjector<FindHouseFanKuiActivity> findHouseFanKuiActivityMembersInjector;

  private MembersInjector<SearchResultListActivity> searchResultListActivityMembersInjector;

  private MembersInjector<CompanyListActivity> companyListActivityMembersInjector;

  private Provider<ISearchHouseView> provideISearchHouseViewProvider;

  private Provider<SearchHousePresenter> searchHousePresenterProvider;

  private MembersInjector<SearchHouseActivity> searchHouseActivityMembersInjector;

  private Provider<IFindHouseByCompanyView> provideIFindHouseByCompanyViewProvider;

  private Provider<FindHouseByCompanyPresenter> findHouseByCompanyPresenterProvider;

  private MembersInjector<FindHouseByCompanyActivity> findHouseByCompanyActivityMembersInjector;

  private MembersInjector<HouseProjectActivity> houseProjectActivityMembersInjector;

  private MembersInjector<MapHouseProjectActivity> mapHouseProjectActivityMembersInjector;

  private MembersInjector<NearbyFindHouseActivity> nearbyFindHouseActivityMembersInjector;

  private MembersInjector<NearByFindHouseGaoDeActivity> nearByFindHouseGaoDeActivityMembersInjector;

  /**
   * build() is the only caller and passes itself, so builder is non-null here; initialize() then
   * reads both of its fields.
   */
  private DaggerFindHouseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set applicationComponent before build(); findHouseModule is optional and falls back to a
   * default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) receives the current field value, so a provider must be assigned before any
   * later line passes it on; moving findHousePresenterProvider above
   * provideFindHouseServiceProvider, for example, would hand null to FindHousePresenter_Factory.
   */
  private void initialize(final Builder builder) {

    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          // Reads builder.applicationComponent once, when this factory is created, so later
          // changes to the builder do not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            // A null from the component makes checkNotNull throw a NullPointerException with this
            // message on get(), not when the component is built.
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getOkHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.getOkHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.findHouseModule is either the module the caller supplied or the default that build()
    // created, so it is never null here.
    this.provideFindHouseServiceProvider =
        FindHouseModule_ProvideFindHouseServiceFactory.create(
            builder.findHouseModule, getRequestHelperProvider, getOkHttpClientProvider);

    this.provideFindHouseViewProvider =
        FindHouseModule_ProvideFindHouseViewFactory.create(builder.findHouseModule);

    // The noOp members injector injects nothing into the presenter after construction; it receives
    // only the service and the view.
    this.findHousePresenterProvider =
        FindHousePresenter_Factory.create(
            MembersInjectors.<FindHousePresenter>noOp(),
            provideFindHouseServiceProvider,
            provideFindHouseViewProvider);

    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each injection asks these providers again, since nothing in this class stores what they
    // return.
    this.findHouseFragmentMembersInjector =
        FindHouseFragment_MembersInjector.create(findHousePresenterProvider, getUserStorageProvider);

    this.findHouseActivityMembersInjector =
        FindHouseActivity_MembersInjector.create(findHousePresenterProvider, getUserStorageProvider);

    // SearchListActivity gets only the presenter, without user storage.
    this.searchListActivityMembersInjector =
        SearchListActivity_MembersInjector.create(findHousePresenterProvider);

    // Resolves to the module's detail-view field, which only the IFindHouseDetailView constructor
    // of FindHouseModule sets.
    this.provideIFindHouseDetailViewProvider =
        FindHouseModule_ProvideIFindHouseDetailViewFactory.create(builder.findHouseModule);

    // Arguments are positional and must follow the factory's order: service, detail view, then
    // user storage.
    this.findHouseDetailPresentProvider =
        FindHouseDetailPresent_Factory.create(
            MembersInjectors.<FindHouseDetailPresent>noOp(),
            provideFindHouseServiceProvider,
            provideIFindHouseDetailViewProvider,
            getUserStorageProvider);

    this.findHouseDetailActivityMembersInjector =
        FindHouseDetailActivity_MembersInjector.create(
            findHouseDetailPresentProvider, getUserStorageProvider);

    this.findHouseCommuterListActivityMembersInjector =
        FindHouseCommuterListActivity_MembersInjector.create(
            findHousePresenterProvider, getUserStorageProvider);

    // The module method keeps the name provideNeadbyFindHouseView, so the factory and field follow
    // it.
    this.provideNeadbyFindHouseViewProvider =
        FindHouseModule_ProvideNeadbyFindHouseViewFactory.create(builder.findHouseModule);

    this.nearbyFindHousePresenterProvider =
        NearbyFindHousePresenter_Factory.create(
            MembersInjectors.<NearbyFindHousePresenter>noOp(),
            provideNeadbyFindHouseViewProvider,
            getUserStorageProvider);

    this.mapFindHouseActivityMembersInjector =
        MapFindHouseActivity_MembersInjector.create(
            nearbyFindHousePresenterProvider, getUserStorageProvider);

    this.provideIFindHouseFanKuiViewProvider =
        FindHouseModule_ProvideIFindHouseFanKuiViewFactory.create(builder.findHouseModule);

    // The order here is view first, then service, the reverse of FindHousePresenter's arguments.
    this.findHouseFanKuiPresenterProvider =
        FindHouseFanKuiPresenter_Factory.create(
            MembersInjectors.<FindHouseFanKuiPresenter>noOp(),
            provideIFindHouseFanKuiViewProvider,
            provideFindHouseServiceProvider);

    // FindHouseFanKuiActivity gets only its presenter, without user storage.
    this.findHouseFanKuiActivityMembersInjector =
        FindHouseFanKuiActivity_MembersInjector.create(findHouseFanKuiPresenterProvider);

    this.searchResultListActivityMembersInjector =
        SearchResultListActivity_MembersInjector.create(
            findHousePresenterProvider, getUserStorageProvider);

    this.companyListActivityMembersInjector =
        CompanyListActivity_MembersInjector.create(findHousePresenterProvider, getUserStorageProvider);

    this.provideISearchHouseViewProvider =
        FindHouseModule_ProvideISearchHouseViewFactory.create(builder.findHouseModule);

    // Like the FanKui presenter, this takes the view before the service.
    this.searchHousePresenterProvider =
        SearchHousePresenter_Factory.create(
            MembersInjectors.<SearchHousePresenter>noOp(),
            provideISearchHouseViewProvider,
            provideFindHouseServiceProvider);

    this.searchHouseActivityMembersInjector =
        SearchHouseActivity_MembersInjector.create(searchHousePresenterProvider);

    this.provideIFindHouseByCompanyViewProvider =
        FindHouseModule_ProvideIFindHouseByCompanyViewFactory.create(builder.findHouseModule);

    // The only presenter besides the detail one that takes three inputs: view, service and user
    // storage.
    this.findHouseByCompanyPresenterProvider =
        FindHouseByCompanyPresenter_Factory.create(
            MembersInjectors.<FindHouseByCompanyPresenter>noOp(),
            provideIFindHouseByCompanyViewProvider,
            provideFindHouseServiceProvider,
            getUserStorageProvider);

    // The injector gets only the presenter, even though the presenter itself holds user storage.
    this.findHouseByCompanyActivityMembersInjector =
        FindHouseByCompanyActivity_MembersInjector.create(findHouseByCompanyPresenterProvider);

    this.houseProjectActivityMembersInjector =
        HouseProjectActivity_MembersInjector.create(
            findHousePresenterProvider, getUserStorageProvider);

    // MapHouseProjectActivity reuses the nearby presenter provider, as MapFindHouseActivity does.
    this.mapHouseProjectActivityMembersInjector =
        MapHouseProjectActivity_MembersInjector.create(
            nearbyFindHousePresenterProvider, getUserStorageProvider);

    // Both nearby activities below get only the presenter, without user storage.
    this.nearbyFindHouseActivityMembersInjector =
        NearbyFindHouseActivity_MembersInjector.create(nearbyFindHousePresenterProvider);

    this.nearByFindHouseGaoDeActivityMembersInjector =
        NearByFindHouseGaoDeActivity_MembersInjector.create(nearbyFindHousePresenterProvider);
  }

  @Override
  public FindHouseService getFindHouseService() {
    // Each call goes through the factory into the module, which constructs a new FindHouseService,
    // so a caller that needs one instance must keep the result.
    return provideFindHouseServiceProvider.get();
  }

  @Override
  public FindHouseView getFindHouseView() {
    // Resolves to the module's findHouseView, which only the FindHouseView constructor sets.
    return provideFindHouseViewProvider.get();
  }

  /**
   * The overload is chosen by the argument's static type, so a subclass passed as its base type is
   * handled by the base type's injector.
   */
  @Override
  public void inject(FindHouseFragment fragment) {
    findHouseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FindHouseActivity actvity) {
    findHouseActivityMembersInjector.injectMembers(actvity);
  }

  @Override
  public void inject(SearchListActivity searchListActivity) {
    searchListActivityMembersInjector.injectMembers(searchListActivity);
  }

  @Override
  public void inject(FindHouseDetailActivity findHouseDetailActivity) {
    findHouseDetailActivityMembersInjector.injectMembers(findHouseDetailActivity);
  }

  @Override
  public void inject(FindHouseCommuterListActivity findHouseCommuterListActivity) {
    findHouseCommuterListActivityMembersInjector.injectMembers(findHouseCommuterListActivity);
  }

  @Override
  public void inject(MapFindHouseActivity mapFindHouseActivity) {
    mapFindHouseActivityMembersInjector.injectMembers(mapFindHouseActivity);
  }

  @Override
  public void inject(FindHouseFanKuiActivity findHouseFanKuiActivity) {
    findHouseFanKuiActivityMembersInjector.injectMembers(findHouseFanKuiActivity);
  }

  @Override
  public void inject(SearchResultListActivity searchResultListActivity) {
    searchResultListActivityMembersInjector.injectMembers(searchResultListActivity);
  }

  @Override
  public void inject(CompanyListActivity companyList) {
    companyListActivityMembersInjector.injectMembers(companyList);
  }

  @Override
  public void inject(SearchHouseActivity searchHouseActivity) {
    searchHouseActivityMembersInjector.injectMembers(searchHouseActivity);
  }

  @Override
  public void inject(FindHouseByCompanyActivity activity) {
    findHouseByCompanyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HouseProjectActivity activity) {
    houseProjectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapHouseProjectActivity activity) {
    mapHouseProjectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearbyFindHouseActivity nearbyFindHouseActivity) {
    nearbyFindHouseActivityMembersInjector.injectMembers(nearbyFindHouseActivity);
  }

  @Override
  public void inject(NearByFindHouseGaoDeActivity nearByFindHouseGaoDeActivity) {
    nearByFindHouseGaoDeActivityMembersInjector.injectMembers(nearByFindHouseGaoDeActivity);
  }

  /**
   * Holds the two inputs until build(); both setters reject null at once.
   */
  public static final class Builder {
    private FindHouseModule findHouseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().build() with no applicationComponent throws IllegalStateException with
     * the message "com.android.baselibrary.dagger.component.ApplicationComponent must be set".
     */
    public FindHouseComponent build() {
      if (findHouseModule == null) {
        // The default no-arg module leaves all six view fields null.
        this.findHouseModule = new FindHouseModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindHouseComponent(this);
    }

    public Builder findHouseModule(FindHouseModule findHouseModule) {
      // Passing null throws NullPointerException here instead of falling back to the default
      // module; to get the default, skip this call.
      this.findHouseModule = Preconditions.checkNotNull(findHouseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component fails here, at the setter, rather than later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
