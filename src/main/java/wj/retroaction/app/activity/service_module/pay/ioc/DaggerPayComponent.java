/*
 * Wires the pay screens and fragments to their presenters. A Builder collects a PayModule, which
 * supplies the view objects and PayService, and an ApplicationComponent, which supplies
 * RequestHelper, Retrofit, UserStorage and Context; build checks that both were given, and the
 * constructor runs initialize once. initialize chains providers from those two sources into one
 * presenter provider per screen and then into members injectors. Each inject method afterwards
 * only hands its target to the matching injector, so the wiring is fixed once the component is
 * built.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import android.content.Context;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderCurrentFragment;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderCurrentFragment_MembersInjector;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderLateFragment;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderLateFragment_MembersInjector;
import wj.retroaction.app.activity.service_module.pay.page.PayConfirmActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayConfirmActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.pay.page.PayManageActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderDetailsActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderDetailsActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.pay.page.PayResultActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayResultActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.pay.presenter.PayConfirmPresenter;
import wj.retroaction.app.activity.service_module.pay.presenter.PayConfirmPresenter_Factory;
import wj.retroaction.app.activity.service_module.pay.presenter.PayManagePresenter;
import wj.retroaction.app.activity.service_module.pay.presenter.PayManagePresenter_Factory;
import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderDetailsPresenter;
import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderDetailsPresenter_Factory;
import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderPresenter;
import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderPresenter_Factory;
import wj.retroaction.app.activity.service_module.pay.presenter.PayResultPresenter;
import wj.retroaction.app.activity.service_module.pay.presenter.PayResultPresenter_Factory;
import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayConfirmView;
import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderDetailsView;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderView;
import wj.retroaction.app.activity.service_module.pay.view.IPayResultView;

public final class DaggerPayComponent implements PayComponent {
  /**
   * Like getRetrofitProvider, getUserStorageProvider and getContextProvider, this adapts an
   * ApplicationComponent getter: each get() asks that component again and never returns null.
   */
  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Each get() builds a new PayService from the RequestHelper and Retrofit read at that moment, as
   * neither this provider nor PayModule keeps one.
   */
  private Provider<PayService> providePayServiceProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<IPayManageView> providePayManageViewProvider;

  /**
   * Shared by the PayOrderCurrentFragment and PayOrderLateFragment injectors, so both fragments
   * draw their presenter from this one provider.
   */
  private Provider<PayManagePresenter> payManagePresenterProvider;

  private MembersInjector<PayOrderCurrentFragment> payOrderCurrentFragmentMembersInjector;

  private MembersInjector<PayOrderLateFragment> payOrderLateFragmentMembersInjector;

  private Provider<IPayResultView> providePayResultViewProvider;

  private Provider<PayResultPresenter> payResultPresenterProvider;

  private MembersInjector<PayResultActivity> payResultActivityMembersInjector;

  private Provider<Context> getContextProvider;

  private Provider<IPayConfirmView> providePayConfirmViewProvider;

  private Provider<PayConfirmPresenter> payConfirmPresenterProvider;

  private MembersInjector<PayConfirmActivity> payConfirmActivityMembersInjector;

  private Provider<IPayOrderView> providePayOrderViewProvider;

  private Provider<PayOrderPresenter> payOrderPresenterProvider;

  private MembersInjector<PayOrderActivity> payOrderActivityMembersInjector;

  private Provider<IPayOrderDetailsView> providePayOrderDetailsViewProvider;

  private Provider<PayOrderDetailsPresenter> payOrderDetailsPresenterProvider;

  private MembersInjector<PayOrderDetailsActivity> payOrderDetailsActivityMembersInjector;

  /**
   * Private, so a component only comes from Builder.build after its checks; the assert here is
   * evaluated only when assertions are enabled.
   */
  private DaggerPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the fields it depends on, so a
   * provider must be assigned before anything that takes it. Moving the PayService assignment
   * below the first presenter factory, for example, would pass that factory null. Every view
   * factory here forwards to PayModule, which holds only the one view its constructor was given.
   */
  private void initialize(final Builder builder) {

    this.providePayResultViewProvider =
        PayModule_ProvidePayResultViewFactory.create(builder.payModule);

    // Copies builder.applicationComponent into a final field when this object is created, so later
    // changes to the builder do not reach it; get() asks the component on every call and turns a
    // null answer into a NullPointerException with the message below.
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

    // Needs the RequestHelper and Retrofit providers just above, which is why it comes after them.
    this.providePayServiceProvider =
        PayModule_ProvidePayServiceFactory.create(
            builder.payModule, getRequestHelperProvider, getRetrofitProvider);

    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each presenter factory first gets Dagger's no-op members injector, which injects nothing,
    // then the module's view provider, the PayService provider and the UserStorage provider, all
    // passed as providers rather than values.
    this.payResultPresenterProvider =
        PayResultPresenter_Factory.create(
            MembersInjectors.noOp(),
            providePayResultViewProvider,
            providePayServiceProvider,
            getUserStorageProvider);

    this.payResultActivityMembersInjector =
        PayResultActivity_MembersInjector.create(payResultPresenterProvider);

    this.providePayManageViewProvider =
        PayModule_ProvidePayManageViewFactory.create(builder.payModule);

    this.payManagePresenterProvider =
        PayManagePresenter_Factory.create(
            MembersInjectors.noOp(),
            providePayManageViewProvider,
            providePayServiceProvider,
            getUserStorageProvider);

    // Both fragment injectors wrap the same payManagePresenterProvider, which must already be
    // assigned above.
    this.payOrderCurrentFragmentMembersInjector =
        PayOrderCurrentFragment_MembersInjector.create(payManagePresenterProvider);

    this.payOrderLateFragmentMembersInjector =
        PayOrderLateFragment_MembersInjector.create(payManagePresenterProvider);

    this.providePayConfirmViewProvider =
        PayModule_ProvidePayConfirmViewFactory.create(builder.payModule);

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only the confirm presenter also takes the application Context provider, which is why
    // getContextProvider is built just before it.
    this.payConfirmPresenterProvider =
        PayConfirmPresenter_Factory.create(
            MembersInjectors.noOp(),
            providePayConfirmViewProvider,
            providePayServiceProvider,
            getUserStorageProvider,
            getContextProvider);

    this.payConfirmActivityMembersInjector =
        PayConfirmActivity_MembersInjector.create(payConfirmPresenterProvider);

    this.providePayOrderViewProvider =
        PayModule_ProvidePayOrderViewFactory.create(builder.payModule);

    this.payOrderPresenterProvider =
        PayOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            providePayOrderViewProvider,
            providePayServiceProvider,
            getUserStorageProvider);

    this.payOrderActivityMembersInjector =
        PayOrderActivity_MembersInjector.create(payOrderPresenterProvider);

    this.providePayOrderDetailsViewProvider =
        PayModule_ProvidePayOrderDetailsViewFactory.create(builder.payModule);

    this.payOrderDetailsPresenterProvider =
        PayOrderDetailsPresenter_Factory.create(
            MembersInjectors.noOp(),
            providePayOrderDetailsViewProvider,
            providePayServiceProvider,
            getUserStorageProvider);

    this.payOrderDetailsActivityMembersInjector =
        PayOrderDetailsActivity_MembersInjector.create(payOrderDetailsPresenterProvider);
  }

  /**
   * Runs the no-op injector, so no field of the activity is set here.
   */
  @Override
  public void inject(PayManageActivity paymanageActivity) {
    MembersInjectors.<PayManageActivity>noOp().injectMembers(paymanageActivity);
  }

  @Override
  public void inject(PayResultActivity payresultActivity) {
    payResultActivityMembersInjector.injectMembers(payresultActivity);
  }

  @Override
  public void inject(PayOrderCurrentFragment payOrderCurrentFragment) {
    payOrderCurrentFragmentMembersInjector.injectMembers(payOrderCurrentFragment);
  }

  /**
   * The PayOrderLateFragment injector throws a NullPointerException for a null fragment before it
   * asks the presenter provider for anything.
   */
  @Override
  public void inject(PayOrderLateFragment payOrderLateFragment) {
    payOrderLateFragmentMembersInjector.injectMembers(payOrderLateFragment);
  }

  @Override
  public void inject(PayConfirmActivity payconfirmActivity) {
    payConfirmActivityMembersInjector.injectMembers(payconfirmActivity);
  }

  @Override
  public void inject(PayOrderActivity payorderActivity) {
    payOrderActivityMembersInjector.injectMembers(payorderActivity);
  }

  @Override
  public void inject(PayOrderDetailsActivity payorderdetailsActivity) {
    payOrderDetailsActivityMembersInjector.injectMembers(payorderdetailsActivity);
  }

  /**
   * Collects the two required inputs; both setters reject null at once, and build rejects any
   * input left unset.
   */
  public static final class Builder {
    private PayModule payModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, builder().payModule(m).build() with no applicationComponent call throws
     * IllegalStateException naming ApplicationComponent; the PayModule check runs first, so if
     * neither is set the message names PayModule.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for null, so a field can be null at
     * build time only if its setter was never called.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
