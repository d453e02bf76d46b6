/*
 * Builds and holds the injection graph for the complaint activities. The Builder collects a
 * ComplaintModule and an ApplicationComponent; build checks both, and the constructor wires every
 * provider once in initialize. The providers form chains: view providers read from the module,
 * RequestHelper, Retrofit and UserStorage come from the application component through small
 * adapter factories, ComplaintService combines the first two, and each presenter factory combines
 * its screen's view, the service and UserStorage. initialize only calls create and never get, so
 * no view, service or presenter is obtained until an activity is injected.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.complaint.page.ComplaintHomeActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintHomeActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderListActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderListActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSearchAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSearchAddressActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSuccessActivity;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintHomePresenter;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintHomePresenter_Factory;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderDetailPresenter;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderDetailPresenter_Factory;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderListPresenter;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderListPresenter_Factory;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSearchAddressPresenter;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSearchAddressPresenter_Factory;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSubmitPresenter;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSubmitPresenter_Factory;
import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintHomeView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderDetailView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderListView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSearchAddressView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSubmitView;

@SuppressWarnings("CheckReturnValue")
public final class DaggerIComplaintComponent implements IComplaintComponent {
  /**
   * Every provider field is assigned once in initialize and never reassigned; none is wrapped in a
   * caching provider here, so each get reaches the underlying factory again.
   */
  private Provider<IComplaintHomeView> provideComplaintHomeViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<ComplaintService> provideComplaintServiceProvider;

  private Provider<UserStorage> getUserStorageProvider;

  /**
   * One presenter provider per screen; all of them share provideComplaintServiceProvider and
   * getUserStorageProvider.
   */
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
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerIComplaintComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives providers assigned by earlier statements, so moving a
   * line above a provider it uses would pass null into a factory, which then fails at its first
   * get, or at construction when assertions are enabled.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Built from the module alone; its get throws NullPointerException unless the module was
    // created with an IComplaintHomeView.
    this.provideComplaintHomeViewProvider =
        ComplaintModule_ProvideComplaintHomeViewFactory.create(builder.complaintModule);

    // Adapter exposing ApplicationComponent.getRequestHelper as a Provider. It copies the
    // component reference from the builder into its own field when created, so later changes to
    // the builder do not reach it, and it throws if the component returns null.
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same adapter pattern for Retrofit; the component is asked again on every get.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both adapters above to be assigned first; each get builds a new service from a freshly
    // fetched RequestHelper and Retrofit.
    this.provideComplaintServiceProvider =
        ComplaintModule_ProvideComplaintServiceFactory.create(
            builder.complaintModule, getRequestHelperProvider, getRetrofitProvider);

    // UserStorage adapter, shared by all five presenter providers and by the submit screen's
    // members injector.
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

    // The no-op members injector means nothing is injected into the presenter after it is built;
    // it gets only what its factory passes when creating it.
    this.complaintHomePresenterProvider =
        ComplaintHomePresenter_Factory.create(
            MembersInjectors.<ComplaintHomePresenter>noOp(),
            provideComplaintHomeViewProvider,
            provideComplaintServiceProvider,
            getUserStorageProvider);

    // The home screen's injector is given only the presenter provider.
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

    // Unlike the other screens, the submit activity's injector is also given the UserStorage
    // provider, besides the presenter provider.
    this.complaintSubmitActivityMembersInjector =
        ComplaintSubmitActivity_MembersInjector.create(
            complaintSubmitPresenterProvider, getUserStorageProvider);

    // Like the home view provider, this fails on get unless the module holds this screen's view,
    // so one module instance can serve at most one of the five injected screens.
    this.provideComplaintSearchAddressViewProvider =
        ComplaintModule_ProvideComplaintSearchAddressViewFactory.create(
            builder.complaintModule);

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
   * Delegates to the injector built in initialize. Injecting a screen other than the one whose
   * view the module holds fails once that screen's presenter asks its view provider, because of
   * the null check there.
   */
  @Override
  public void inject(ComplaintHomeActivity activity) {
    complaintHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ComplaintSubmitActivity activity) {
    complaintSubmitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ComplaintSearchAddressActivity activity) {
    complaintSearchAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ComplaintOrderListActivity activity) {
    complaintOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ComplaintOrderDetailActivity activity) {
    complaintOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Nothing is injected into ComplaintSuccessActivity. This call touches no provider, so it works
   * whichever view the module holds.
   */
  @Override
  public void inject(ComplaintSuccessActivity activity) {
    MembersInjectors.<ComplaintSuccessActivity>noOp().injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the setters may be called in any order and repeated, and the
   * last value wins.
   */
  public static final class Builder {
    private ComplaintModule complaintModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when an input was never set; the module
     * is checked first, so with both missing the message names ComplaintModule.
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
      // Rejects null at once with NullPointerException, so the checks in build only catch a setter
      // that was never called.
      this.complaintModule = Preconditions.checkNotNull(complaintModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
