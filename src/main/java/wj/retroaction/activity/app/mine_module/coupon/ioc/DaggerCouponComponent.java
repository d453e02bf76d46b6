/*
 * Wires the coupon screens' object graph and injects their activities. The Builder collects a
 * CouponModule and an ApplicationComponent, build checks both, and the constructor runs
 * initialize. Initialize chains providers: view and service providers feed three presenter
 * factories, and these feed one members injector per activity. Each inject call then hands an
 * activity to its injector, while application-level objects are fetched from ApplicationComponent
 * on every request.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.coupon.page.AddCouponActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.AddCouponActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.coupon.page.CouponActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.CouponActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.coupon.page.CouponDetailsActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.CouponDetailsActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.coupon.page.ExpiredCouponActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.ExpiredCouponActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.coupon.presenter.AddCouponPresenter;
import wj.retroaction.activity.app.mine_module.coupon.presenter.AddCouponPresenter_Factory;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponDetailsPresenter;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponDetailsPresenter_Factory;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponPresenter;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponPresenter_Factory;
import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.AddCouponView;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponDetailsView;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;

public final class DaggerCouponComponent implements CouponComponent {
  /**
   * There is one injector per activity type. The CouponActivity and ExpiredCouponActivity
   * injectors are built from the same presenter provider.
   */
  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  private MembersInjector<ExpiredCouponActivity> expiredCouponActivityMembersInjector;

  private MembersInjector<AddCouponActivity> addCouponActivityMembersInjector;

  private MembersInjector<CouponDetailsActivity> couponDetailsActivityMembersInjector;

  private Provider<CouponListView> provideCouponListViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * This is an unscoped factory, so each get builds a new CouponService, and any two requests
   * receive different instances.
   */
  private Provider<CouponService> provideCouponServiceProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<CouponPresenter> couponPresenterProvider;

  private Provider<AddCouponView> provideAddCouponViewProvider;

  private Provider<AddCouponPresenter> addCouponPresenterProvider;

  private Provider<CouponDetailsView> provideCouponDetailsViewProvider;

  private Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

  private DaggerCouponComponent(Builder builder) {
    // The assert runs only with assertions enabled, and build never passes null anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call stores the providers passed to it, so every
   * provider must be assigned before a later one takes it. For example, moving
   * provideCouponServiceProvider above getRetrofitProvider would hand the service factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideCouponListViewProvider = CouponModule_ProvideCouponListViewFactory.create(builder.couponModule);

    // Captures the application component once and asks it for the RequestHelper on every get,
    // failing with NullPointerException if it returns null. The Retrofit and UserStorage wrappers
    // below follow the same pattern.
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RequestHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideCouponServiceProvider =
        CouponModule_ProvideCouponServiceFactory.create(
            builder.couponModule, getRequestHelperProvider, getRetrofitProvider);

    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp injector means the presenter gets no member injection after construction. Its view,
    // service and user storage come only from the three providers.
    this.couponPresenterProvider =
        CouponPresenter_Factory.create(
            MembersInjectors.<CouponPresenter>noOp(),
            provideCouponListViewProvider,
            provideCouponServiceProvider,
            getUserStorageProvider);

    // Both list activities use couponPresenterProvider, so they depend on the module holding a
    // CouponListView. A module built around another view makes that view provider throw once
    // asked.
    this.couponActivityMembersInjector = CouponActivity_MembersInjector.create(couponPresenterProvider);

    this.expiredCouponActivityMembersInjector = ExpiredCouponActivity_MembersInjector.create(couponPresenterProvider);

    this.provideAddCouponViewProvider = CouponModule_ProvideAddCouponViewFactory.create(builder.couponModule);

    this.addCouponPresenterProvider =
        AddCouponPresenter_Factory.create(
            MembersInjectors.<AddCouponPresenter>noOp(),
            provideAddCouponViewProvider,
            provideCouponServiceProvider,
            getUserStorageProvider);

    this.addCouponActivityMembersInjector = AddCouponActivity_MembersInjector.create(addCouponPresenterProvider);

    this.provideCouponDetailsViewProvider =
        CouponModule_ProvideCouponDetailsViewFactory.create(builder.couponModule);

    // Unlike the other two presenters, the details presenter is given no UserStorage provider.
    this.couponDetailsPresenterProvider =
        CouponDetailsPresenter_Factory.create(
            MembersInjectors.<CouponDetailsPresenter>noOp(),
            provideCouponDetailsViewProvider,
            provideCouponServiceProvider);

    this.couponDetailsActivityMembersInjector =
        CouponDetailsActivity_MembersInjector.create(couponDetailsPresenterProvider);
  }

  /**
   * Delegates to the injector made in initialize, which sets the activity's injected members from
   * the presenter provider.
   */
  @Override
  public void inject(CouponActivity couponActivity) {
    couponActivityMembersInjector.injectMembers(couponActivity);
  }

  @Override
  public void inject(ExpiredCouponActivity expiredCouponActivity) {
    expiredCouponActivityMembersInjector.injectMembers(expiredCouponActivity);
  }

  @Override
  public void inject(AddCouponActivity addCouponActivity) {
    addCouponActivityMembersInjector.injectMembers(addCouponActivity);
  }

  @Override
  public void inject(CouponDetailsActivity couponDetailsActivity) {
    couponDetailsActivityMembersInjector.injectMembers(couponDetailsActivity);
  }

  /**
   * Collects the two required dependencies. Each setter rejects null at once with
   * NullPointerException and returns the builder for chaining, and calling a setter twice keeps
   * the last value.
   */
  public static final class Builder {
    private CouponModule couponModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing dependency, and the module is
     * checked before the application component. For example, setting only applicationComponent
     * yields CouponModule's canonical name followed by "must be set".
     */
    public CouponComponent build() {
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
