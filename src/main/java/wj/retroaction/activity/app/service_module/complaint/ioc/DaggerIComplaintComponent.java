/*
 * Builds the object graph for the complaint screens. A Builder collects a ComplaintModule and an
 * ApplicationComponent, and build() checks that both are present. initialize() then wires
 * providers in dependency order, so that each activity's members injector holds a presenter
 * provider fed by a view provider, the shared ComplaintService provider and the UserStorage
 * provider. RequestHelper, Retrofit and UserStorage are fetched from the ApplicationComponent on
 * each get() rather than when the component is built. Callers build the component once, then pass
 * any of the six activity types to the matching inject overload.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.complaint.page.ComplaintHomeActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintHomeActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintOrderDetailActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintOrderDetailActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintOrderListActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintOrderListActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSearchAddressActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSearchAddressActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSubmitActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSubmitActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSuccessActivity;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintHomePresenter;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintHomePresenter_Factory;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderDetailPresenter;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderDetailPresenter_Factory;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderListPresenter;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderListPresenter_Factory;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSearchAddressPresenter;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSearchAddressPresenter_Factory;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSubmitPresenter;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSubmitPresenter_Factory;
import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintHomeView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderDetailView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderListView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSearchAddressView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSubmitView;

/**
 * Implements each inject method of IComplaintComponent by delegating to a members injector that
 * initialize() creates once. The only way to get an instance is builder(), then both setters, then
 * build().
 */
public final class DaggerIComplaintComponent implements IComplaintComponent {
  /**
   * Each view provider comes from ComplaintModule and is fed only into its own presenter factory.
   */
  private Provider<IComplaintHomeView> provideComplaintHomeViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * A single ComplaintService provider is shared by all five presenter factories; it is built from
   * the RequestHelper and Retrofit providers.
   */
  private Provider<ComplaintService> provideComplaintServiceProvider;

  /**
   * Shared by all five presenters and, in addition, passed straight to the submit activity's
   * injector.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<ComplaintHomePresenter> complaintHomePresenterProvider;

  private MembersInjector<ComplaintHomeActivity> complaintHomeActivityMembersInjector;

  private Provider<IComplaintSubmitView> provideComplaintSubmitViewProvider;

  private Provider<ComplaintSubmitPresenter> complaintSubmitPresenterProvider;

  private MembersInjector<ComplaintSubmitActivity> complaintSubmitActivityMembersInjector;

  private Provider<IComplaintSearchAddressView> provideComplaintSearchAddressViewProvider;

  private Provider<ComplaintSearchAddressPresenter> complaintSearchAddressPresenterProvider;

  private MembersInjector<ComplaintSearchAddressActivity>
      complaintSearchAddressActivityMembersInjector;

  private Provider<IComplaintOrderListView> provideComplaintOrderListViewProvider;

  private Provider<ComplaintOrderListPresenter> complaintOrderListPresenterProvider;

  private MembersInjector<ComplaintOrderListActivity> complaintOrderListActivityMembersInjector;

  private Provider<IComplaintOrderDetailView> provideComplaintDetailViewProvider;

  private Provider<ComplaintOrderDetailPresenter> complaintOrderDetailPresenterProvider;

  private MembersInjector<ComplaintOrderDetailActivity>
      complaintOrderDetailActivityMembersInjector;

  /**
   * Private, so construction goes through Builder.build(), which has already checked that both
   * dependencies are set; all wiring happens once, here.
   */
  private DaggerIComplaintComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create(...) call captures the provider fields passed to
   * it at that moment, so a provider must be assigned before anything that takes it. For example,
   * moving the ComplaintService assignment below a presenter factory would hand that factory null.
   * None of these providers is wrapped in a caching wrapper, so every get() goes back to its
   * factory.
   */
  private void initialize(final Builder builder) {
    this.provideComplaintHomeViewProvider =
        ComplaintModule_ProvideComplaintHomeViewFactory.create(builder.complaintModule);

    // Adapts the parent component's getter to a Provider. The component reference is copied from
    // the builder when this factory is created. Every get() asks the component again and throws a
    // NullPointerException with the given message if the component returns null.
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

    // Uses the same adapter pattern for Retrofit, which ComplaintService needs together with
    // RequestHelper.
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

    // Both request providers must already be assigned above, because their current values are
    // captured here.
    this.provideComplaintServiceProvider =
        ComplaintModule_ProvideComplaintServiceFactory.create(
            builder.complaintModule, getRequestHelperProvider, getRetrofitProvider);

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

    // The no-op members injector means the presenter receives its view, service and user storage
    // only through the factory; no fields are set on it afterwards.
    this.complaintHomePresenterProvider =
        ComplaintHomePresenter_Factory.create(
            MembersInjectors.<ComplaintHomePresenter>noOp(),
            provideComplaintHomeViewProvider,
            provideComplaintServiceProvider,
            getUserStorageProvider);

    this.complaintHomeActivityMembersInjector =
        ComplaintHomeActivity_MembersInjector.create(complaintHomePresenterProvider);

    this.provideComplaintSubmitViewProvider =
        ComplaintModule_ProvideComplaintSubmitViewFactory.create(builder.complaintModule);

    this.complaintSubmitPresenterProvider =
        ComplaintSubmitPresenter_Factory.create(
            MembersInjectors.<ComplaintSubmitPresenter>noOp(),
            provideComplaintSubmitViewProvider,
            provideComplaintServiceProvider,
            getUserStorageProvider);

    // Unlike the other activities, the submit screen's injector takes UserStorage directly as well
    // as its presenter.
    this.complaintSubmitActivityMembersInjector =
        ComplaintSubmitActivity_MembersInjector.create(
            complaintSubmitPresenterProvider, getUserStorageProvider);

    this.provideComplaintSearchAddressViewProvider =
        ComplaintModule_ProvideComplaintSearchAddressViewFactory.create(builder.complaintModule);

    this.complaintSearchAddressPresenterProvider =
        ComplaintSearchAddressPresenter_Factory.create(
            MembersInjectors.<ComplaintSearchAddressPresenter>noOp(),
            provideComplaintSearchAddressViewProvider,
            provideComplaintServiceProvider,
            getUserStorageProvider);

    this.complaintSearchAddressActivityMembersInjector =
        ComplaintSearchAddressActivity_MembersInjector.create(
            complaintSearchAddressPresenterProvider);

    this.provideComplaintOrderListViewProvider =
        ComplaintModule_ProvideComplaintOrderListViewFactory.create(builder.complaintModule);

    this.complaintOrderListPresenterProvider =
        ComplaintOrderListPresenter_Factory.create(
            MembersInjectors.<ComplaintOrderListPresenter>noOp(),
            provideComplaintOrderListViewProvider,
            provideComplaintServiceProvider,
            getUserStorageProvider);

    this.complaintOrderListActivityMembersInjector =
        ComplaintOrderListActivity_MembersInjector.create(complaintOrderListPresenterProvider);

    this.provideComplaintDetailViewProvider =
        ComplaintModule_ProvideComplaintDetailViewFactory.create(builder.complaintModule);

    this.complaintOrderDetailPresenterProvider =
        ComplaintOrderDetailPresenter_Factory.create(
            MembersInjectors.<ComplaintOrderDetailPresenter>noOp(),
            provideComplaintDetailViewProvider,
            provideComplaintServiceProvider,
            getUserStorageProvider);

    this.complaintOrderDetailActivityMembersInjector =
        ComplaintOrderDetailActivity_MembersInjector.create(complaintOrderDetailPresenterProvider);
  }

  /**
   * Hands the activity to its members injector, which sets its fields from the providers wired in
   * initialize().
   */
  @Override
  public void inject(ComplaintHomeActivity complaintHomeActivity) {
    complaintHomeActivityMembersInjector.injectMembers(complaintHomeActivity);
  }

  @Override
  public void inject(ComplaintSubmitActivity complaintSubmitActivity) {
    complaintSubmitActivityMembersInjector.injectMembers(complaintSubmitActivity);
  }

  @Override
  public void inject(ComplaintSearchAddressActivity complaintSearchAddressActivity) {
    complaintSearchAddressActivityMembersInjector.injectMembers(complaintSearchAddressActivity);
  }

  @Override
  public void inject(ComplaintOrderListActivity complaintOrderListActivity) {
    complaintOrderListActivityMembersInjector.injectMembers(complaintOrderListActivity);
  }

  @Override
  public void inject(ComplaintOrderDetailActivity complaintOrderDetailActivity) {
    complaintOrderDetailActivityMembersInjector.injectMembers(complaintOrderDetailActivity);
  }

  /**
   * Nothing is injected into the success screen: the call goes through a no-op members injector,
   * so the activity is left unchanged.
   */
  @Override
  public void inject(ComplaintSuccessActivity complaintSuccessActivity) {
    MembersInjectors.<ComplaintSuccessActivity>noOp().injectMembers(complaintSuccessActivity);
  }

  /**
   * Collects the two required dependencies. Both setters reject null immediately, and build()
   * catches any dependency that was never set.
   */
  public static final class Builder {
    private ComplaintModule complaintModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming the missing type, checking ComplaintModule first. For
     * example, a builder given only an ApplicationComponent fails with the ComplaintModule message
     * even though nothing else is wrong.
     */
    public IComplaintComponent build() {
      if (complaintModule == null) {
        throw new IllegalStateException(ComplaintModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIComplaintComponent(this);
    }

    public Builder complaintModule(ComplaintModule complaintModule) {
      // checkNotNull throws a NullPointerException here, at the call site, instead of letting the
      // failure surface later in build(). Calling a setter twice keeps the last value.
      this.complaintModule = Preconditions.checkNotNull(complaintModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
