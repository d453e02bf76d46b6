/*
 * Builds the object graph for the user-info activities. The Builder collects a required
 * ApplicationComponent and an optional UserInfoModule, and the private constructor wires every
 * provider once in initialize. Each inject method then hands an activity to its members injector.
 * Application-level objects (user storage, request helper, Retrofit, public service) are pulled on
 * demand from the ApplicationComponent through small Factory wrappers that reject null.
 * UserInfoService comes from the module using the request helper and Retrofit, and
 * UserInfoPresenter is assembled from that service, the module's view and user storage; none of
 * these providers is wrapped in a caching provider.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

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

import wj.retroaction.activity.app.mine_module.MineModuleActivity;
import wj.retroaction.activity.app.mine_module.MineModuleActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.userinfo.page.IdentityInfonActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.IdentityInfonActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.userinfo.page.RenterAuthActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.RenterAuthActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.userinfo.page.SetNickNameActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.SetNickNameActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.userinfo.page.UnlockRenterAuthActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.UnlockRenterAuthActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.userinfo.page.UserInfoActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.UserInfoActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.activity.app.mine_module.userinfo.presenter.UserInfoPresenter_Factory;
import wj.retroaction.activity.app.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;

/**
 * Implements UserInfoComponent; instances are created only through Builder.build, because the
 * constructor is private.
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
  /**
   * Each provider field below is assigned exactly once, in initialize, and is read afterwards by
   * the inject methods and getMineService.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Delegates to UserInfoModule.provideMineService, so every get() builds a new UserInfoService.
   */
  private Provider<UserInfoService> provideMineServiceProvider;

  /**
   * Returns the view stored in the module and throws if the module was built without a
   * UserInfoView.
   */
  private Provider<UserInfoView> provideMineViewProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private MembersInjector<SetNickNameActivity> setNickNameActivityMembersInjector;

  private Provider<PublicService> getPublicServiceProvider;

  private Provider<PublicPresenter> publicPresenterProvider;

  private MembersInjector<RenterAuthActivity> renterAuthActivityMembersInjector;

  private MembersInjector<IdentityInfonActivity> identityInfonActivityMembersInjector;

  private MembersInjector<UnlockRenterAuthActivity> unlockRenterAuthActivityMembersInjector;

  private MembersInjector<MineModuleActivity> mineModuleActivityMembersInjector;

  /**
   * The assert runs only when JVM assertions are enabled; build() is the only caller and always
   * passes a non-null builder.
   */
  private DaggerUserInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create call captures the current value of the provider fields
   * it receives. For example, userInfoPresenterProvider needs provideMineServiceProvider and
   * provideMineViewProvider assigned above it, or it would hold null and fail on first use.
   */
  private void initialize(final Builder builder) {
    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          // The builder's ApplicationComponent is copied into the factory once, so later changes
          // to the builder do not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserStorage get() {
            // checkNotNull throws NullPointerException with this message if the application
            // component hands back null, instead of letting null flow into an activity.
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RequestHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideMineServiceProvider =
        UserInfoModule_ProvideMineServiceFactory.create(
            builder.userInfoModule, getRequestHelperProvider, getRetrofitProvider);
    // If build() created the default no-argument UserInfoModule, the view is null, and this
    // provider throws when the presenter is first requested rather than at build time.
    this.provideMineViewProvider =
        UserInfoModule_ProvideMineViewFactory.create(builder.userInfoModule);
    // The no-op members injector means the presenter gets no field injection after construction;
    // all its dependencies arrive through these three providers.
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(
            MembersInjectors.<UserInfoPresenter>noOp(),
            provideMineServiceProvider,
            provideMineViewProvider,
            getUserStorageProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(getUserStorageProvider, userInfoPresenterProvider);
    this.setNickNameActivityMembersInjector =
        SetNickNameActivity_MembersInjector.create(userInfoPresenterProvider);
    this.getPublicServiceProvider =
        new Factory<PublicService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PublicService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getPublicService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.publicPresenterProvider =
        PublicPresenter_Factory.create(
            MembersInjectors.<PublicPresenter>noOp(), getPublicServiceProvider);
    // RenterAuthActivity is the only target here that receives both the user-info presenter and
    // the public presenter.
    this.renterAuthActivityMembersInjector =
        RenterAuthActivity_MembersInjector.create(
            userInfoPresenterProvider, publicPresenterProvider, getUserStorageProvider);
    this.identityInfonActivityMembersInjector =
        IdentityInfonActivity_MembersInjector.create(getUserStorageProvider);
    this.unlockRenterAuthActivityMembersInjector =
        UnlockRenterAuthActivity_MembersInjector.create(userInfoPresenterProvider);
    this.mineModuleActivityMembersInjector =
        MineModuleActivity_MembersInjector.create(getUserStorageProvider, userInfoPresenterProvider);
  }

  /**
   * Each call asks the providers again, so injecting two activities gives them separate presenter
   * instances unless the presenter factory caches them.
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
  public void inject(UnlockRenterAuthActivity activity) {
    unlockRenterAuthActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineModuleActivity activity) {
    mineModuleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Calls the module on every invocation, so repeated calls return distinct UserInfoService
   * objects.
   */
  @Override
  public UserInfoService getMineService() {
    return provideMineServiceProvider.get();
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by the no-argument UserInfoModule, but a missing
     * ApplicationComponent is an error, because every application-level provider reads from it.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        // The message names the missing dependency's class, so the failure shows which setter was
        // not called.
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      // A null argument is rejected immediately with NullPointerException, so build() only ever
      // sees a null module when the setter was never called.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
