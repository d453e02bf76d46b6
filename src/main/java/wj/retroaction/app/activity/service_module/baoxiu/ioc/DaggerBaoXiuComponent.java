/*
 * Wires the repair screens to their presenters and shared services through providers. The Builder
 * collects a BaoXiuModule and a parent ApplicationComponent, and the private constructor runs
 * initialize once, building a chain of providers: module view providers, plus a BaoXiuService
 * provider fed by the parent's RequestHelper and Retrofit, feed each presenter factory. The
 * presenter providers and the parent's UserStorage provider then feed one members injector per
 * activity. Each inject method passes its activity to the stored injector, which pulls values from
 * those providers at the moment of the call. Only the submit presenter is cached, through
 * DoubleCheck.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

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

import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairAreaActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairAreaActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairCancelOrderActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairCancelOrderActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairContentActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairContentActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairContractListActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairDetailActivty;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairDetailActivty_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairOrderListActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairOrderListActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProgressActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProgressActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProjectActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProjectActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairRepeatActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairRepeatActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairTypeActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairTypeActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuSubmitPresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairCancelOrderPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairCancelOrderPresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairDetailPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairDetailPresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairOrderListPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairOrderListPresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairProgressPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairProgressPresenter_Factory;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.BaoXiuSubmitView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairCancelOrderView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairDetailView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairHistoryListView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairProgressView;

/**
 * Can only be created through Builder.build, because the constructor is private, so every instance
 * has run initialize before any inject method can be reached.
 */
public final class DaggerBaoXiuComponent implements BaoXiuComponent {
  /**
   * One injector per activity type, each assigned once in initialize and read by the matching
   * inject method; none is reassigned afterwards.
   */
  private MembersInjector<RepairRepeatActivity> repairRepeatActivityMembersInjector;

  private MembersInjector<RepairSubmitActivity> repairSubmitActivityMembersInjector;

  private MembersInjector<BaoXiuEvaluateActivity> baoXiuEvaluateActivityMembersInjector;

  private MembersInjector<RepairAreaActivity> repairAreaActivityMembersInjector;

  private MembersInjector<RepairContentActivity> repairContentActivityMembersInjector;

  private MembersInjector<RepairTypeActivity> repairTypeActivityMembersInjector;

  private MembersInjector<RepairProjectActivity> repairProjectActivityMembersInjector;

  private MembersInjector<RepairProgressActivity> repairProgressActivityMembersInjector;

  private MembersInjector<RepairOrderListActivity> repairOrderListActivityMembersInjector;

  private MembersInjector<RepairDetailActivty> repairDetailActivtyMembersInjector;

  private MembersInjector<RepairCancelOrderActivity> repairCancelOrderActivityMembersInjector;

  /**
   * Presenter providers, each built from a view provider and the shared service provider; several
   * activities reuse the same one.
   */
  private Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider;

  private Provider<BaoXiuSubmitPresenter> baoXiuSubmitPresenterProvider;

  private Provider<RepairAreaPresenter> repairAreaPresenterProvider;

  private Provider<RepairProgressPresenter> repairProgressPresenterProvider;

  private Provider<RepairOrderListPresenter> repairOrderListPresenterProvider;

  private Provider<RepairDetailPresenter> repairDetailPresenterProvider;

  private Provider<RepairCancelOrderPresenter> repairCancelOrderPresenterProvider;

  /**
   * View providers taken from builder.baoXiuModule; each supplies the view argument for one
   * presenter factory.
   */
  private Provider<IBaoXiuEvaluateView> provideIBaoXiuEvaluateViewProvider;

  /**
   * Backed by the parent ApplicationComponent and read lazily, so the parent is not asked for a
   * RequestHelper until the service provider is first used.
   */
  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<BaoXiuService> provideBaoXiuServiceProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<BaoXiuSubmitView> provideBaoXiuSubmitViewProvider;

  private Provider<IRepairAreaView> provideRepairAreaViewProvider;

  private Provider<IRepairProgressView> provideRepairProgressViewProvider;

  private Provider<IRepairHistoryListView> provideIRepairHistoryViewProvider;

  private Provider<IRepairDetailView> provideIRepairDetailViewProvider;

  private Provider<IRepairCancelOrderView> provideIRepairCancelOrderViewProvider;

  /**
   * The assert runs only when assertions are enabled; build always passes its own Builder, so the
   * argument is non-null on that path.
   */
  private DaggerBaoXiuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each provider is read by later statements, so moving, for example,
   * the service provider below the presenter factories would hand a still-null field to those
   * factories. The unchecked warnings silenced here come from the raw Provider casts below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIBaoXiuEvaluateViewProvider =
        BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory.create(builder.baoXiuModule);

    // Captures the parent component when initialize runs but calls getRequestHelper on every get;
    // a null answer is turned into a NullPointerException carrying the message, not passed on to
    // the service factory.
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

    // Same pattern as the RequestHelper provider: no caching here, so each get asks the parent
    // again.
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

    // The single service provider that all six presenter factories below share; it combines the
    // module with the two parent-backed providers.
    this.provideBaoXiuServiceProvider =
        BaoXiuModule_ProvideBaoXiuServiceFactory.create(
            builder.baoXiuModule, this.getRequestHelperProvider, this.getRetrofitProvider);

    // The no-op members injector means the presenter gets nothing injected after construction; its
    // view and service arrive only through the factory arguments.
    this.baoXiuEvaluatePresenterProvider =
        BaoXiuEvaluatePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideIBaoXiuEvaluateViewProvider,
            this.provideBaoXiuServiceProvider);

    // Needed only by the repeat, submit and evaluate injectors; the other activities never touch
    // UserStorage.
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

    // The repeat screen reuses the evaluate presenter provider. The raw cast drops the type
    // argument so the provider fits the injector's parameter type.
    this.repairRepeatActivityMembersInjector =
        RepairRepeatActivity_MembersInjector.create(
            (Provider) this.baoXiuEvaluatePresenterProvider, this.getUserStorageProvider);

    this.provideBaoXiuSubmitViewProvider =
        BaoXiuModule_ProvideBaoXiuSubmitViewFactory.create(builder.baoXiuModule);

    // DoubleCheck creates the presenter on the first get and returns that same instance
    // afterwards, so two RepairSubmitActivity instances injected by one component share one
    // presenter and, through it, one view from the module.
    this.baoXiuSubmitPresenterProvider =
        DoubleCheck.provider(
            BaoXiuSubmitPresenter_Factory.create(
                MembersInjectors.noOp(),
                this.provideBaoXiuSubmitViewProvider,
                this.provideBaoXiuServiceProvider));

    // Argument order differs from the repeat and evaluate injectors: storage first, presenter
    // second, matching this injector's create signature.
    this.repairSubmitActivityMembersInjector =
        RepairSubmitActivity_MembersInjector.create(
            this.getUserStorageProvider, (Provider) this.baoXiuSubmitPresenterProvider);

    // Shares the uncached evaluate presenter provider with the repeat screen; without caching,
    // each injection can receive its own presenter.
    this.baoXiuEvaluateActivityMembersInjector =
        BaoXiuEvaluateActivity_MembersInjector.create(
            (Provider) this.baoXiuEvaluatePresenterProvider, this.getUserStorageProvider);

    // The area view supplied here is the only view given to the area presenter, even though four
    // different activities use that presenter.
    this.provideRepairAreaViewProvider =
        BaoXiuModule_ProvideRepairAreaViewFactory.create(builder.baoXiuModule);

    this.repairAreaPresenterProvider =
        RepairAreaPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideRepairAreaViewProvider,
            this.provideBaoXiuServiceProvider);

    // This and the next three injectors all draw on repairAreaPresenterProvider, so the area,
    // content, type and project screens are served by the same presenter class and the same view
    // provider.
    this.repairAreaActivityMembersInjector =
        RepairAreaActivity_MembersInjector.create((Provider) this.repairAreaPresenterProvider);

    this.repairContentActivityMembersInjector =
        RepairContentActivity_MembersInjector.create((Provider) this.repairAreaPresenterProvider);

    this.repairTypeActivityMembersInjector =
        RepairTypeActivity_MembersInjector.create((Provider) this.repairAreaPresenterProvider);

    this.repairProjectActivityMembersInjector =
        RepairProjectActivity_MembersInjector.create((Provider) this.repairAreaPresenterProvider);

    this.provideRepairProgressViewProvider =
        BaoXiuModule_ProvideRepairProgressViewFactory.create(builder.baoXiuModule);

    this.repairProgressPresenterProvider =
        RepairProgressPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideRepairProgressViewProvider,
            this.provideBaoXiuServiceProvider);

    // Receives only a presenter; the progress screen gets no UserStorage from this component.
    this.repairProgressActivityMembersInjector =
        RepairProgressActivity_MembersInjector.create(
            (Provider) this.repairProgressPresenterProvider);

    // The history view feeds the order-list presenter, so that pairing must stay in step if either
    // side changes.
    this.provideIRepairHistoryViewProvider =
        BaoXiuModule_ProvideIRepairHistoryViewFactory.create(builder.baoXiuModule);

    this.repairOrderListPresenterProvider =
        RepairOrderListPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideIRepairHistoryViewProvider,
            this.provideBaoXiuServiceProvider);

    this.repairOrderListActivityMembersInjector =
        RepairOrderListActivity_MembersInjector.create(
            (Provider) this.repairOrderListPresenterProvider);

    this.provideIRepairDetailViewProvider =
        BaoXiuModule_ProvideIRepairDetailViewFactory.create(builder.baoXiuModule);

    this.repairDetailPresenterProvider =
        RepairDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideIRepairDetailViewProvider,
            this.provideBaoXiuServiceProvider);

    // Uses the detail presenter, whose view comes from provideIRepairDetailViewProvider above.
    this.repairDetailActivtyMembersInjector =
        RepairDetailActivty_MembersInjector.create((Provider) this.repairDetailPresenterProvider);

    this.provideIRepairCancelOrderViewProvider =
        BaoXiuModule_ProvideIRepairCancelOrderViewFactory.create(builder.baoXiuModule);

    this.repairCancelOrderPresenterProvider =
        RepairCancelOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideIRepairCancelOrderViewProvider,
            this.provideBaoXiuServiceProvider);

    // The last assignment in initialize; after it, every injector field read by the inject methods
    // has been set.
    this.repairCancelOrderActivityMembersInjector =
        RepairCancelOrderActivity_MembersInjector.create(
            (Provider) this.repairCancelOrderPresenterProvider);
  }

  /**
   * Each inject method forwards to the injector prepared in initialize; field values are resolved
   * at this call, not at construction.
   */
  @Override
  public void inject(RepairRepeatActivity activity) {
    repairRepeatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairSubmitActivity activity) {
    repairSubmitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaoXiuEvaluateActivity activity) {
    baoXiuEvaluateActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses a no-op injector, so a RepairContractListActivity passed here gets no fields set and
   * nothing is read from the providers.
   */
  @Override
  public void inject(RepairContractListActivity acivity) {
    MembersInjectors.<RepairContractListActivity>noOp().injectMembers(acivity);
  }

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

  @Override
  public void inject(RepairOrderListActivity activity) {
    repairOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairDetailActivty activity) {
    repairDetailActivtyMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepairCancelOrderActivity activity) {
    repairCancelOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build; there are no defaults, and build fails for any
   * missing one.
   */
  public static final class Builder {
    private BaoXiuModule baoXiuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first, then the parent. With neither set, only the module's message is
     * reported: the IllegalStateException names BaoXiuModule's canonical class name followed by
     * "must be set".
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
     * checkNotNull rejects null right away, so a null module fails here rather than at build;
     * calling the setter twice keeps the last value.
     */
    public Builder baoXiuModule(BaoXiuModule baoXiuModule) {
      this.baoXiuModule = Preconditions.checkNotNull(baoXiuModule);
      return this;
    }

    /**
     * Same rule as the module setter: a null parent fails immediately, and the stored component is
     * the one every parent-backed provider reads from.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
