/*
 * Builds and holds the dependency graph for the find-house screens. Builder collects a
 * FindHouseModule, created by default when none is given, and a required ApplicationComponent.
 * build passes the Builder to the private constructor, whose initialize creates every Provider and
 * MembersInjector once, in dependency order. RequestHelper, OkHttpClient and UserStorage come from
 * the ApplicationComponent; the service and the five view interfaces come from module factories.
 * Each inject method hands its target to the matching MembersInjector, built from the presenter
 * provider and, for some screens, the UserStorage provider.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import wj.retroaction.activity.app.findhouse_module.page.CompanyListActivity;
import wj.retroaction.activity.app.findhouse_module.page.CompanyListActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseCommuterListActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseCommuterListActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFanKuiActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFanKuiActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFragment;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseFragment_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.MapFindHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.MapFindHouseActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.NearByFindHouseGaoDeActivity;
import wj.retroaction.activity.app.findhouse_module.page.NearByFindHouseGaoDeActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.NearbyFindHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.NearbyFindHouseActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.SearchHouseActivity;
import wj.retroaction.activity.app.findhouse_module.page.SearchHouseActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.SearchListActivity;
import wj.retroaction.activity.app.findhouse_module.page.SearchListActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.page.SearchResultListActivity;
import wj.retroaction.activity.app.findhouse_module.page.SearchResultListActivity_MembersInjector;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseDetailPresent;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseDetailPresent_Factory;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseFanKuiPresenter;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseFanKuiPresenter_Factory;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter_Factory;
import wj.retroaction.activity.app.findhouse_module.presenter.NearbyFindHousePresenter;
import wj.retroaction.activity.app.findhouse_module.presenter.NearbyFindHousePresenter_Factory;
import wj.retroaction.activity.app.findhouse_module.presenter.SearchHousePresenter;
import wj.retroaction.activity.app.findhouse_module.presenter.SearchHousePresenter_Factory;
import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseDetailView;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseFanKuiView;
import wj.retroaction.activity.app.findhouse_module.view.ISearchHouseView;
import wj.retroaction.activity.app.findhouse_module.view.NearbyFindHouseView;

/**
 * this class contain main work For inject to other classes
 */
public final class DaggerFindHouseComponent implements FindHouseComponent {
    /**
     * Pulls RequestHelper from the ApplicationComponent on each get; together with the
     * OkHttpClient provider, it feeds the FindHouseService factory.
     */
    private Provider<RequestHelper> getRequestHelperProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    /**
     * Shared by the FindHouse, detail, FanKui and search presenter factories; the nearby presenter
     * factory does not take it.
     */
    private Provider<FindHouseService> provideFindHouseServiceProvider;

    /**
     * This and the other four view providers each come from a FindHouseModule factory bound to the
     * builder's module instance.
     */
    private Provider<FindHouseView> provideFindHouseViewProvider;

    /**
     * One provider serves six injectors: FindHouseFragment, FindHouseActivity, SearchListActivity,
     * FindHouseCommuterListActivity, SearchResultListActivity and CompanyListActivity.
     */
    private Provider<FindHousePresenter> findHousePresenterProvider;

    /**
     * Injected beside the presenter into seven screens, and also passed to the detail presenter
     * factory.
     */
    private Provider<UserStorage> getUserStorageProvider;

    private MembersInjector<FindHouseFragment> findHouseFragmentMembersInjector;

    private MembersInjector<FindHouseActivity> findHouseActivityMembersInjector;

    private MembersInjector<SearchListActivity> searchListActivityMembersInjector;

    private Provider<IFindHouseDetailView> provideIFindHouseDetailViewProvider;

    private Provider<FindHouseDetailPresent> findHouseDetailPresentProvider;

    private MembersInjector<FindHouseDetailActivity> findHouseDetailActivityMembersInjector;

    private Provider<NearbyFindHouseView> provideNeadbyFindHouseViewProvider;

    /**
     * Shared by the NearbyFindHouseActivity, NearByFindHouseGaoDeActivity and MapFindHouseActivity
     * injectors; only the map injector also receives UserStorage.
     */
    private Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;

    private MembersInjector<NearbyFindHouseActivity> nearbyFindHouseActivityMembersInjector;

    private MembersInjector<FindHouseCommuterListActivity> findHouseCommuterListActivityMembersInjector;

    private MembersInjector<NearByFindHouseGaoDeActivity> nearByFindHouseGaoDeActivityMembersInjector;

    private MembersInjector<MapFindHouseActivity> mapFindHouseActivityMembersInjector;

    private Provider<IFindHouseFanKuiView> provideIFindHouseFanKuiViewProvider;

    private Provider<FindHouseFanKuiPresenter> findHouseFanKuiPresenterProvider;

    private MembersInjector<FindHouseFanKuiActivity> findHouseFanKuiActivityMembersInjector;

    private MembersInjector<SearchResultListActivity> searchResultListActivityMembersInjector;

    private MembersInjector<CompanyListActivity> companyListActivityMembersInjector;

    private Provider<ISearchHouseView> provideISearchHouseViewProvider;

    private Provider<SearchHousePresenter> searchHousePresenterProvider;

    private MembersInjector<SearchHouseActivity> searchHouseActivityMembersInjector;

    private DaggerFindHouseComponent(Builder builder) {
        // The assert only takes effect when assertions are enabled, and build always passes its
        // own Builder, so it is never null here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is read when a later factory is created, so a provider assigned
     * after its consumer would be captured as null. For example, provideFindHouseServiceProvider
     * must exist before the four presenter factories that take it, and it needs both
     * ApplicationComponent providers first.
     */
    private void initialize(final Builder builder) {
        this.getRequestHelperProvider =
                new Factory<RequestHelper>() {
                    // The ApplicationComponent reference is copied from the builder when
                    // initialize runs. get calls getRequestHelper every time, with no caching, and
                    // a null result throws NullPointerException with the message below.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public RequestHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getRequestHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same pattern as the RequestHelper factory, but for OkHttpClient.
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

        // Unlike the other module factories, this one takes two providers besides the module:
        // RequestHelper and OkHttpClient.
        this.provideFindHouseServiceProvider =
                FindHouseModule_ProvideFindHouseServiceFactory.create(
                        builder.findHouseModule,
                        getRequestHelperProvider,
                        getOkHttpClientProvider);

        this.provideFindHouseViewProvider =
                FindHouseModule_ProvideFindHouseViewFactory.create(builder.findHouseModule);

        // The noOp MembersInjector injects no fields after construction, so the presenter gets its
        // dependencies only through the providers listed after it.
        this.findHousePresenterProvider =
                FindHousePresenter_Factory.create(
                        MembersInjectors.<FindHousePresenter>noOp(),
                        provideFindHouseServiceProvider,
                        provideFindHouseViewProvider);

        // Same copy-then-check pattern for UserStorage. Its provider must exist before the
        // fragment, activity and detail injectors below.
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

        this.findHouseFragmentMembersInjector =
                FindHouseFragment_MembersInjector.create(
                        findHousePresenterProvider, getUserStorageProvider);

        this.findHouseActivityMembersInjector =
                FindHouseActivity_MembersInjector.create(
                        findHousePresenterProvider, getUserStorageProvider);

        this.searchListActivityMembersInjector =
                SearchListActivity_MembersInjector.create(findHousePresenterProvider);

        this.provideIFindHouseDetailViewProvider =
                FindHouseModule_ProvideIFindHouseDetailViewFactory.create(builder.findHouseModule);

        // The detail presenter is the only presenter factory here that also receives UserStorage,
        // in addition to its service and view.
        this.findHouseDetailPresentProvider =
                FindHouseDetailPresent_Factory.create(
                        MembersInjectors.<FindHouseDetailPresent>noOp(),
                        provideFindHouseServiceProvider,
                        provideIFindHouseDetailViewProvider,
                        getUserStorageProvider);

        this.findHouseDetailActivityMembersInjector =
                FindHouseDetailActivity_MembersInjector.create(
                        findHouseDetailPresentProvider, getUserStorageProvider);

        this.provideNeadbyFindHouseViewProvider =
                FindHouseModule_ProvideNeadbyFindHouseViewFactory.create(builder.findHouseModule);

        // Built from its view provider alone, with no FindHouseService.
        this.nearbyFindHousePresenterProvider =
                NearbyFindHousePresenter_Factory.create(
                        MembersInjectors.<NearbyFindHousePresenter>noOp(),
                        provideNeadbyFindHouseViewProvider);

        this.nearbyFindHouseActivityMembersInjector =
                NearbyFindHouseActivity_MembersInjector.create(nearbyFindHousePresenterProvider);

        this.findHouseCommuterListActivityMembersInjector =
                FindHouseCommuterListActivity_MembersInjector.create(
                        findHousePresenterProvider, getUserStorageProvider);

        this.nearByFindHouseGaoDeActivityMembersInjector =
                NearByFindHouseGaoDeActivity_MembersInjector.create(nearbyFindHousePresenterProvider);

        this.mapFindHouseActivityMembersInjector =
                MapFindHouseActivity_MembersInjector.create(
                        nearbyFindHousePresenterProvider, getUserStorageProvider);

        this.provideIFindHouseFanKuiViewProvider =
                FindHouseModule_ProvideIFindHouseFanKuiViewFactory.create(
                        builder.findHouseModule);

        // Argument order is view then service, the reverse of FindHousePresenter_Factory; it must
        // match this factory's create signature.
        this.findHouseFanKuiPresenterProvider =
                FindHouseFanKuiPresenter_Factory.create(
                        MembersInjectors.<FindHouseFanKuiPresenter>noOp(),
                        provideIFindHouseFanKuiViewProvider,
                        provideFindHouseServiceProvider);

        this.findHouseFanKuiActivityMembersInjector =
                FindHouseFanKuiActivity_MembersInjector.create(findHouseFanKuiPresenterProvider);

        this.searchResultListActivityMembersInjector =
                SearchResultListActivity_MembersInjector.create(
                        findHousePresenterProvider, getUserStorageProvider);

        this.companyListActivityMembersInjector =
                CompanyListActivity_MembersInjector.create(findHousePresenterProvider, getUserStorageProvider);

        this.provideISearchHouseViewProvider =
                FindHouseModule_ProvideISearchHouseViewFactory.create(builder.findHouseModule);

        // Same view-then-service order as the FanKui presenter factory.
        this.searchHousePresenterProvider =
                SearchHousePresenter_Factory.create(
                        MembersInjectors.<SearchHousePresenter>noOp(),
                        provideISearchHouseViewProvider,
                        provideFindHouseServiceProvider);

        this.searchHouseActivityMembersInjector =
                SearchHouseActivity_MembersInjector.create(searchHousePresenterProvider);
    }

    /**
     * Each call goes back to the provider; nothing in this component caches the result, so whether
     * the same instance comes back depends on the module factory.
     */
    @Override
    public FindHouseService getFindHouseService() {
        return provideFindHouseServiceProvider.get();
    }

    @Override
    public FindHouseView getFindHouseView() {
        return provideFindHouseViewProvider.get();
    }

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
    public void inject(NearbyFindHouseActivity nearbyFindHouseActivity) {
        nearbyFindHouseActivityMembersInjector.injectMembers(nearbyFindHouseActivity);
    }

    @Override
    public void inject(FindHouseCommuterListActivity findHouseCommuterListActivity) {
        findHouseCommuterListActivityMembersInjector.injectMembers(findHouseCommuterListActivity);
    }

    @Override
    public void inject(NearByFindHouseGaoDeActivity nearbyFindHouseActivity) {
        nearByFindHouseGaoDeActivityMembersInjector.injectMembers(nearbyFindHouseActivity);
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

    /**
     * Both setters reject null with NullPointerException, so an unset field can only come from
     * never calling its setter.
     */
    public static final class Builder {
        private FindHouseModule findHouseModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() gets a fresh FindHouseModule, while
         * builder().build() throws IllegalStateException naming ApplicationComponent. A second
         * build on the same Builder reuses the module that the first build created.
         */
        public FindHouseComponent build() {
            if (findHouseModule == null) {
                this.findHouseModule = new FindHouseModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFindHouseComponent(this);
        }

        /**
         * Optional; when it is not called, build falls back to new FindHouseModule().
         */
        public Builder findHouseModule(FindHouseModule findHouseModule) {
            this.findHouseModule = Preconditions.checkNotNull(findHouseModule);
            return this;
        }

        /**
         * Required; build fails without it, because three providers read RequestHelper,
         * OkHttpClient and UserStorage from it.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions
                    .checkNotNull(applicationComponent);
            return this;
        }
    }
}
