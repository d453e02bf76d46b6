/*
 * Wires the repair pages' dependencies by hand with Dagger's runtime classes. Builder takes a
 * BaoXiuModule and an ApplicationComponent, and build() checks that both are set before calling
 * the constructor. The constructor runs initialize() once. That chains providers: view providers
 * from the module; RequestHelper, Retrofit and UserStorage from the application component; one
 * BaoXiuService provider built from all three; then one presenter provider per screen from its
 * view and that service; then one members injector per activity. Each inject method hands its
 * activity to the stored injector, which fills the activity's fields by calling those providers.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairAreaActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairAreaActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairCancelOrderActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairCancelOrderActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairContentActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairContentActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairContractListActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairDetailActivty;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairDetailActivty_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairOrderListActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairOrderListActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProgressActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProgressActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProjectActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProjectActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairRepeatActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairRepeatActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairSubmitActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairSubmitActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairTypeActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairTypeActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuSubmitPresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairCancelOrderPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairCancelOrderPresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairDetailPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairDetailPresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairOrderListPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairOrderListPresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairProgressPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairProgressPresenter_Factory;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.BaoXiuSubmitView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairCancelOrderView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairDetailView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairHistoryListView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairProgressView;

/**
 * Implements BaoXiuComponent by holding one provider or members injector per dependency. All of
 * them are assigned in initialize() and only read afterwards, so the inject methods do no wiring
 * of their own; they only delegate.
 */
public final class DaggerBaoXiuComponent implements BaoXiuComponent {
  /**
   * Reads UserStorage from the application component on each get(). The RepairRepeat, RepairSubmit
   * and BaoXiuEvaluate injectors share it.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<IBaoXiuEvaluateView> provideIBaoXiuEvaluateViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Feeds all six presenter providers, so every presenter reaches the network through a service
   * made by the same module method.
   */
  private Provider<BaoXiuService> provideBaoXiuServiceProvider;

  /**
   * Shared by the RepairRepeatActivity and BaoXiuEvaluateActivity injectors. No caching is added
   * here, so each injection asks the factory again.
   */
  private Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider;

  private MembersInjector<RepairRepeatActivity> repairRepeatActivityMembersInjector;

  private Provider<BaoXiuSubmitView> provideBaoXiuSubmitViewProvider;

  /**
   * Wrapped in DoubleCheck in initialize(), unlike the other presenter providers.
   */
  private Provider<BaoXiuSubmitPresenter> baoXiuSubmitPresenterProvider;

  private MembersInjector<RepairSubmitActivity> repairSubmitActivityMembersInjector;

  private MembersInjector<BaoXiuEvaluateActivity> baoXiuEvaluateActivityMembersInjector;

  private Provider<IRepairAreaView> provideRepairAreaViewProvider;

  /**
   * Shared by four injectors: area, content, type and project activities.
   */
  private Provider<RepairAreaPresenter> repairAreaPresenterProvider;

  private MembersInjector<RepairAreaActivity> repairAreaActivityMembersInjector;

  private MembersInjector<RepairContentActivity> repairContentActivityMembersInjector;

  private MembersInjector<RepairTypeActivity> repairTypeActivityMembersInjector;

  private MembersInjector<RepairProjectActivity> repairProjectActivityMembersInjector;

  private Provider<IRepairProgressView> provideRepairProgressViewProvider;

  private Provider<RepairProgressPresenter> repairProgressPresenterProvider;

  private MembersInjector<RepairProgressActivity> repairProgressActivityMembersInjector;

  private Provider<IRepairHistoryListView> provideIRepairHistoryViewProvider;

  private Provider<RepairOrderListPresenter> repairOrderListPresenterProvider;

  private MembersInjector<RepairOrderListActivity> repairOrderListActivityMembersInjector;

  private Provider<IRepairDetailView> provideIRepairDetailViewProvider;

  private Provider<RepairDetailPresenter> repairDetailPresenterProvider;

  private MembersInjector<RepairDetailActivty> repairDetailActivtyMembersInjector;

  private Provider<IRepairCancelOrderView> provideIRepairCancelOrderViewProvider;

  private Provider<RepairCancelOrderPresenter> repairCancelOrderPresenterProvider;

  private MembersInjector<RepairCancelOrderActivity> repairCancelOrderActivityMembersInjector;

  /**
   * Private, so it is reached only through Builder.build(), which has already rejected a null
   * module or application component. The assert runs only when JVM assertions are enabled.
   */
  private DaggerBaoXiuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts a fresh Builder with both parts unset; build() refuses it until both setters have been
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each provider is created before any later provider that takes it as
   * an argument. For example, provideBaoXiuServiceProvider needs getRequestHelperProvider and
   * getRetrofitProvider assigned first, or it would capture null fields. Nothing here calls a
   * module method or an application-component getter; those run only when get() is called during
   * injection.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Passes the builder's module into the factory; the module's view method runs on each get().
    this.provideIBaoXiuEvaluateViewProvider =
        BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory.create(builder.baoXiuModule);

    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          // Copies the builder's application component when initialize() runs. A later setter call
          // on the same Builder does not reach this already-built component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            // If the application component returns null, checkNotNull throws NullPointerException
            // with this message. The failure shows up when an activity is injected, not when
            // build() runs.
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Combines the module with the RequestHelper and Retrofit providers, so each service creation
    // pulls both from the application component.
    this.provideBaoXiuServiceProvider =
        BaoXiuModule_ProvideBaoXiuServiceFactory.create(
            builder.baoXiuModule, getRequestHelperProvider, getRetrofitProvider);

    // The noOp members injector means the presenter gets no field injection after the factory
    // builds it from its view and the service.
    this.baoXiuEvaluatePresenterProvider =
        BaoXiuEvaluatePresenter_Factory.create(
            MembersInjectors.<BaoXiuEvaluatePresenter>noOp(),
            provideIBaoXiuEvaluateViewProvider,
            provideBaoXiuServiceProvider);

    // Created here rather than earlier because the RepairRepeat injector just below is the first
    // to need it. It only has to be assigned before its first consumer.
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

    // Passes the presenter provider first and UserStorage second; the submit injector further down
    // takes them in the opposite order.
    this.repairRepeatActivityMembersInjector =
        RepairRepeatActivity_MembersInjector.create(
            baoXiuEvaluatePresenterProvider, getUserStorageProvider);

    this.provideBaoXiuSubmitViewProvider =
        BaoXiuModule_ProvideBaoXiuSubmitViewFactory.create(builder.baoXiuModule);

    // DoubleCheck keeps the first presenter it creates. Every RepairSubmitActivity injected
    // through this component instance therefore gets the same presenter, and the submit view and
    // service providers are called only for that first creation.
    this.baoXiuSubmitPresenterProvider =
        DoubleCheck.provider(
            BaoXiuSubmitPresenter_Factory.create(
                MembersInjectors.<BaoXiuSubmitPresenter>noOp(),
                provideBaoXiuSubmitViewProvider,
                provideBaoXiuServiceProvider));

    // UserStorage comes first here, matching this injector's create parameters; the presenter is
    // the cached submit presenter.
    this.repairSubmitActivityMembersInjector =
        RepairSubmitActivity_MembersInjector.create(
            getUserStorageProvider, baoXiuSubmitPresenterProvider);

    // Reuses the same unscoped evaluate presenter provider as RepairRepeatActivity, so the two
    // activities do not share a presenter instance through this component.
    this.baoXiuEvaluateActivityMembersInjector =
        BaoXiuEvaluateActivity_MembersInjector.create(
            baoXiuEvaluatePresenterProvider, getUserStorageProvider);

    this.provideRepairAreaViewProvider =
        BaoXiuModule_ProvideRepairAreaViewFactory.create(builder.baoXiuModule);

    this.repairAreaPresenterProvider =
        RepairAreaPresenter_Factory.create(
            MembersInjectors.<RepairAreaPresenter>noOp(),
            provideRepairAreaViewProvider,
            provideBaoXiuServiceProvider);

    // This injector and the three below take the same area presenter provider and no UserStorage.
    // Each activity injection requests its own presenter from it.
    this.repairAreaActivityMembersInjector =
        RepairAreaActivity_MembersInjector.create(repairAreaPresenterProvider);

    this.repairContentActivityMembersInjector =
        RepairContentActivity_MembersInjector.create(repairAreaPresenterProvider);

    this.repairTypeActivityMembersInjector =
        RepairTypeActivity_MembersInjector.create(repairAreaPresenterProvider);

    this.repairProjectActivityMembersInjector =
        RepairProjectActivity_MembersInjector.create(repairAreaPresenterProvider);

    this.provideRepairProgressViewProvider =
        BaoXiuModule_ProvideRepairProgressViewFactory.create(builder.baoXiuModule);

    // Follows the same pattern as the other unscoped presenters: a noOp injector, the screen's
    // view provider and the shared service.
    this.repairProgressPresenterProvider =
        RepairProgressPresenter_Factory.create(
            MembersInjectors.<RepairProgressPresenter>noOp(),
            provideRepairProgressViewProvider,
            provideBaoXiuServiceProvider);

    this.repairProgressActivityMembersInjector =
        RepairProgressActivity_MembersInjector.create(repairProgressPresenterProvider);

    this.provideIRepairHistoryViewProvider =
        BaoXiuModule_ProvideIRepairHistoryViewFactory.create(builder.baoXiuModule);

    // The order-list presenter takes its view from the module's history-view method.
    this.repairOrderListPresenterProvider =
        RepairOrderListPresenter_Factory.create(
            MembersInjectors.<RepairOrderListPresenter>noOp(),
            provideIRepairHistoryViewProvider,
            provideBaoXiuServiceProvider);

    this.repairOrderListActivityMembersInjector =
        RepairOrderListActivity_MembersInjector.create(repairOrderListPresenterProvider);

    this.provideIRepairDetailViewProvider =
        BaoXiuModule_ProvideIRepairDetailViewFactory.create(builder.baoXiuModule);

    this.repairDetailPresenterProvider =
        RepairDetailPresenter_Factory.create(
            MembersInjectors.<RepairDetailPresenter>noOp(),
            provideIRepairDetailViewProvider,
            provideBaoXiuServiceProvider);

    this.repairDetailActivtyMembersInjector =
        RepairDetailActivty_MembersInjector.create(repairDetailPresenterProvider);

    this.provideIRepairCancelOrderViewProvider =
        BaoXiuModule_ProvideIRepairCancelOrderViewFactory.create(builder.baoXiuModule);

    this.repairCancelOrderPresenterProvider =
        RepairCancelOrderPresenter_Factory.create(
            MembersInjectors.<RepairCancelOrderPresenter>noOp(),
            provideIRepairCancelOrderViewProvider,
            provideBaoXiuServiceProvider);

    this.repairCancelOrderActivityMembersInjector =
        RepairCancelOrderActivity_MembersInjector.create(repairCancelOrderPresenterProvider);
  }

  /**
   * Fills the activity's fields from the evaluate presenter and UserStorage providers, which
   * triggers the module and application-component calls at this point.
   */
  @Override
  public void inject(RepairRepeatActivity activity) {
    repairRepeatActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the activity the single cached submit presenter and a UserStorage fetched at call time.
   */
  @Override
  public void inject(RepairSubmitActivity activity) {
    repairSubmitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaoXiuEvaluateActivity activity) {
    baoXiuEvaluateActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No injector field exists for this activity; the noOp injector leaves it unchanged, so this
   * call has no effect on the object.
   */
  @Override
  public void inject(RepairContractListActivity acivity) {
    MembersInjectors.<RepairContractListActivity>noOp().injectMembers(acivity);
  }

  /**
   * Area, content, type and project activities each get a presenter from the same area presenter
   * provider.
   */
  @Override
  public void inject(RepairAreaActivity activity) {
    repairAreaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairContentActivity activity) {
    repairContentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairTypeActivity activity) {
    repairTypeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairProjectActivity activity) {
    repairProjectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairProgressActivity activity) {
    repairProgressActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The activity receives a presenter built over the module's history-list view.
   */
  @Override
  public void inject(RepairOrderListActivity activity) {
    repairOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairDetailActivty activity) {
    repairDetailActivtyMembersInjector.injectMembers(activity);
  }

  /**
   * The injector supplies a presenter built from the cancel-order view and the shared service.
   */
  @Override
  public void inject(RepairCancelOrderActivity activity) {
    repairCancelOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters can be called in any order, and calling one twice
   * keeps the last non-null value.
   */
  public static final class Builder {
    private BaoXiuModule baoXiuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks both parts before construction. For example, builder().baoXiuModule(m).build() passes
     * the first check but throws IllegalStateException naming ApplicationComponent at the second.
     */
    public BaoXiuComponent build() {
      if (baoXiuModule == null) {
        throw new IllegalStateException(BaoXiuModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaoXiuComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so a null module is caught here
     * rather than later in build(). Returning this allows chaining.
     */
    public Builder baoXiuModule(BaoXiuModule baoXiuModule) {
      this.baoXiuModule = Preconditions.checkNotNull(baoXiuModule);
      return this;
    }

    /**
     * Rejects null the same way, so build()'s own null check only catches a setter that was never
     * called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
