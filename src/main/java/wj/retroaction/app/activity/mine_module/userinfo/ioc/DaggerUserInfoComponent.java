/*
 * Builds the object graph for the user-info screens. Builder collects an ApplicationComponent and
 * a UserInfoModule, and the constructor wires every provider once in initialize. Each inject
 * method then hands an activity to its members injector, which pulls presenters, storage and
 * services from those providers. App-wide objects (UserStorage, RequestHelper, Retrofit,
 * PublicService) are read from the ApplicationComponent on every get(), while views and
 * UserInfoService come from the module. No provider is wrapped for reuse, so each get() asks its
 * factory afresh; getMineService, for example, returns a new UserInfoService on each call.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicPresenter_Factory;
import com.android.baselibrary.publicrequest.PublicService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.MineModuleActivity;
import wj.retroaction.app.activity.mine_module.MineModuleActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.page.IdentityInfonActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.IdentityInfonActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.page.ProfessionalTypeActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.ProfessionalTypeActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.page.SetNickNameActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.SetNickNameActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInterestsActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInterestsActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.ProfessionalTypePresenter;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.ProfessionalTypePresenter_Factory;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter_Factory;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInterestsPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInterestsPresenter_Factory;
import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.IProfessionalTypeView;
import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

/**
 * Implements UserInfoComponent. Its fields are assigned only in initialize and not changed
 * afterwards, so one instance serves every injection made through it.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserInfoComponent implements UserInfoComponent {
    private Provider<PublicService> getPublicServiceProvider;

    private Provider<PublicPresenter> publicPresenterProvider;

    private Provider<UserStorage> getUserStorageProvider;

    private Provider<RequestHelper> getRequestHelperProvider;

    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Builds UserInfoService from RequestHelper and Retrofit through the module. It is shared by
     * the UserInfo, ProfessionalType and UserInterests presenter factories and by getMineService.
     */
    private Provider<UserInfoService> provideMineServiceProvider;

    /**
     * Returns the module's UserInfoView; the factory throws NullPointerException when the module
     * was built without one.
     */
    private Provider<UserInfoView> provideMineViewProvider;

    /**
     * Feeds the UserInfo, SetNickName, RenterAuth and MineModule activity injectors.
     */
    private Provider<UserInfoPresenter> userInfoPresenterProvider;

    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    private MembersInjector<SetNickNameActivity> setNickNameActivityMembersInjector;

    private MembersInjector<RenterAuthActivity> renterAuthActivityMembersInjector;

    private MembersInjector<IdentityInfonActivity> identityInfonActivityMembersInjector;

    /**
     * Needs a module built with an IProfessionalTypeView, or its get() throws.
     */
    private Provider<IProfessionalTypeView> provideProfessionalTypeViewProvider;

    private Provider<ProfessionalTypePresenter> professionalTypePresenterProvider;

    private MembersInjector<ProfessionalTypeActivity> professionalTypeActivityMembersInjector;

    private MembersInjector<MineModuleActivity> mineModuleActivityMembersInjector;

    /**
     * Needs a module built with an IUserInterestsView, or its get() throws.
     */
    private Provider<IUserInterestsView> provideUserInterestsViewProvider;

    private Provider<UserInterestsPresenter> userInterestsPresenterProvider;

    private MembersInjector<UserInterestsActivity> userInterestsActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked
     * applicationComponent. The assert runs only when Java assertions are enabled.
     */
    private DaggerUserInfoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers and injectors in dependency order. Each create call captures the field
     * values at that moment, so a provider must be assigned before it is passed on; otherwise the
     * consumer would keep null and fail on its first get(). For example, getPublicServiceProvider
     * is set just before publicPresenterProvider is created from it.
     */
    private void initialize(final Builder builder) {

        // Adapts the ApplicationComponent to a Provider. The component reference is copied into a
        // final field when initialize runs, so later changes to the Builder have no effect. Each
        // get() calls getUserStorage again and throws NullPointerException with the message if it
        // returns null.
        this.getUserStorageProvider = new Factory<UserStorage>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserStorage get() {
                return Preconditions.checkNotNull(
                        applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern as the UserStorage adapter, for RequestHelper; its only consumer is the
        // service factory.
        this.getRequestHelperProvider = new Factory<RequestHelper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public RequestHelper get() {
                return Preconditions.checkNotNull(
                        applicationComponent.getRequestHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern for Retrofit, also consumed only by the service factory.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(
                        applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both inputs are resolved on each get(), so the service is built from whatever the
        // ApplicationComponent returns at that time.
        this.provideMineServiceProvider = UserInfoModule_ProvideMineServiceFactory.create(
                builder.userInfoModule, getRequestHelperProvider, getRetrofitProvider);

        this.provideMineViewProvider = UserInfoModule_ProvideMineViewFactory.create(builder.userInfoModule);

        // The noOp injector means the presenter receives no member injection beyond what its
        // factory passes in: the service, the UserInfoView and UserStorage providers.
        this.userInfoPresenterProvider = UserInfoPresenter_Factory.create(MembersInjectors.<UserInfoPresenter>noOp(), provideMineServiceProvider, provideMineViewProvider, getUserStorageProvider);

        // UserInfoActivity receives UserStorage and a UserInfoPresenter. Requesting the presenter
        // reaches provideMineView, so the module must hold a UserInfoView.
        this.userInfoActivityMembersInjector =
                UserInfoActivity_MembersInjector.create(getUserStorageProvider, userInfoPresenterProvider);

        this.setNickNameActivityMembersInjector =
                SetNickNameActivity_MembersInjector.create(userInfoPresenterProvider);

        // Assigned later than the other component adapters but still before its one consumer
        // below.
        getPublicServiceProvider = new Factory<PublicService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PublicService get() {
                return Preconditions.checkNotNull(applicationComponent.getPublicService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // PublicPresenter is used only by the RenterAuthActivity injector.
        publicPresenterProvider = PublicPresenter_Factory.create(MembersInjectors.<PublicPresenter>noOp(), getPublicServiceProvider);

        // RenterAuthActivity draws on both presenter chains, user info and public requests, plus
        // UserStorage.
        this.renterAuthActivityMembersInjector = RenterAuthActivity_MembersInjector.create(userInfoPresenterProvider, publicPresenterProvider, getUserStorageProvider);

        // IdentityInfonActivity needs only UserStorage, so injecting it never touches the module's
        // views and works with a no-argument module.
        this.identityInfonActivityMembersInjector =
                IdentityInfonActivity_MembersInjector.create(getUserStorageProvider);

        this.mineModuleActivityMembersInjector =
                MineModuleActivity_MembersInjector.create(getUserStorageProvider, userInfoPresenterProvider);

        // Reads the module's professional-type view on each get().
        this.provideProfessionalTypeViewProvider = UserInfoModule_ProvideProfessionalTypeViewFactory.create(builder.userInfoModule);

        // Reuses the shared service provider, so this presenter and the user-info presenter each
        // get their own UserInfoService instance.
        this.professionalTypePresenterProvider = ProfessionalTypePresenter_Factory.create(MembersInjectors.<ProfessionalTypePresenter>noOp(), provideProfessionalTypeViewProvider,
                provideMineServiceProvider, getUserStorageProvider);

        this.professionalTypeActivityMembersInjector =
                ProfessionalTypeActivity_MembersInjector.create(professionalTypePresenterProvider);

        // Reads the module's user-interests view on each get().
        this.provideUserInterestsViewProvider = UserInfoModule_ProvideUserInterestsViewFactory.create(builder.userInfoModule);

        // Built like the professional-type presenter, from the shared service provider and
        // UserStorage.
        this.userInterestsPresenterProvider = UserInterestsPresenter_Factory.create(MembersInjectors.<UserInterestsPresenter>noOp(), provideUserInterestsViewProvider,
                provideMineServiceProvider, getUserStorageProvider);

        this.userInterestsActivityMembersInjector =
                UserInterestsActivity_MembersInjector.create(userInterestsPresenterProvider);
    }

    /**
     * Delegates to the injector built in initialize, which fills the given activity in place.
     */
    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        userInfoActivityMembersInjector.injectMembers(userInfoActivity);
    }

    @Override
    public void inject(SetNickNameActivity setNickNameActivity) {
        setNickNameActivityMembersInjector.injectMembers(setNickNameActivity);
    }

    @Override
    public void inject(RenterAuthActivity renterAuthActivity) {
        renterAuthActivityMembersInjector.injectMembers(renterAuthActivity);
    }

    @Override
    public void inject(IdentityInfonActivity identityInfonActivity) {
        identityInfonActivityMembersInjector.injectMembers(identityInfonActivity);
    }

    @Override
    public void inject(MineModuleActivity activity) {
        mineModuleActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Returns a new UserInfoService per call, built from the current RequestHelper and Retrofit.
     */
    @Override
    public UserInfoService getMineService() {
        return provideMineServiceProvider.get();
    }

    @Override
    public void inject(ProfessionalTypeActivity professionaltypeActivity) {
        professionalTypeActivityMembersInjector.injectMembers(professionaltypeActivity);
    }

    @Override
    public void inject(UserInterestsActivity userinterestsActivity) {
        userInterestsActivityMembersInjector.injectMembers(userinterestsActivity);
    }

    /**
     * Collects the two inputs. Each setter rejects null with NullPointerException and returns the
     * builder for chaining; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private UserInfoModule userInfoModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The module is optional and defaults to a no-argument UserInfoModule whose view fields
         * are all null; injecting an activity whose presenter needs a view then throws
         * NullPointerException at injection time. The ApplicationComponent is mandatory, and its
         * absence throws IllegalStateException naming the class.
         */
        public UserInfoComponent build() {
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
