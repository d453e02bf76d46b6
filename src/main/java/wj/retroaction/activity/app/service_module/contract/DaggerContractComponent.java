/*
 * Assembles the contract screens' dependencies. ContractModule supplies the three views and the
 * ContractService, and the ApplicationComponent supplies RequestHelper, Retrofit and UserStorage;
 * the presenters are built from those. Builder collects both dependencies, build() rejects either
 * one if it is missing, and the constructor wires every provider once in initialize. The inject
 * methods hand an activity or fragment to a members injector, which fills its fields from these
 * providers, and the getters expose the module's views and service. Providers are assigned in
 * dependency order, so each one refers only to providers already set.
 */
package wj.retroaction.activity.app.service_module.contract;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.contract.fragment.FeiYongFragment;
import wj.retroaction.activity.app.service_module.contract.fragment.FeiYongFragment_MembersInjector;
import wj.retroaction.activity.app.service_module.contract.fragment.RenterInfoFragment;
import wj.retroaction.activity.app.service_module.contract.fragment.RenterInfoFragment_MembersInjector;
import wj.retroaction.activity.app.service_module.contract.presenter.ContractPresenter;
import wj.retroaction.activity.app.service_module.contract.presenter.ContractPresenter_Factory;
import wj.retroaction.activity.app.service_module.contract.presenter.FeiYongPresenter;
import wj.retroaction.activity.app.service_module.contract.presenter.FeiYongPresenter_Factory;
import wj.retroaction.activity.app.service_module.contract.presenter.RenterInfoPresenter;
import wj.retroaction.activity.app.service_module.contract.presenter.RenterInfoPresenter_Factory;
import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.ContractView;
import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;

public final class DaggerContractComponent implements ContractComponent {
  private Provider<RenterInfoView> provideRenterInfoViewProvider;

  private Provider<ContractView> provideContractViewProvider;

  private Provider<FeiYongView> provideFeiYongViewProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<ContractService> provideContractServiceProvider;

  private Provider<ContractPresenter> contractPresenterProvider;

  private MembersInjector<ContractActivity> contractActivityMembersInjector;

  private Provider<RenterInfoPresenter> renterInfoPresenterProvider;

  private MembersInjector<RenterInfoFragment> renterInfoFragmentMembersInjector;

  private Provider<FeiYongPresenter> feiYongPresenterProvider;

  private MembersInjector<FeiYongFragment> feiYongFragmentMembersInjector;

  /**
   * Only reached through Builder.build(), which has already checked that both the module and the
   * application component are set, so initialize reads them without further checks.
   */
  private DaggerContractComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. provideContractServiceProvider takes getRequestHelperProvider and
   * getRetrofitProvider as arguments, so those two must be assigned first, or the factory would
   * receive null fields. In the same way, the presenter factories need the view, service and
   * user-storage providers, and the members injectors need the presenter providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRenterInfoViewProvider =
        ContractModule_ProvideRenterInfoViewFactory.create(builder.contractModule);

    this.provideContractViewProvider =
        ContractModule_ProvideContractViewFactory.create(builder.contractModule);

    this.provideFeiYongViewProvider =
        ContractModule_ProvideFeiYongViewFactory.create(builder.contractModule);

    // Each anonymous Factory keeps the ApplicationComponent captured at wiring time and asks it
    // again on every get(), so nothing is cached here. A null from the component fails at
    // checkNotNull with the given message instead of being injected.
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

    this.provideContractServiceProvider =
        ContractModule_ProvideContractServiceFactory.create(
            builder.contractModule, getRequestHelperProvider, getRetrofitProvider);

    // Assigned before contractPresenterProvider and contractActivityMembersInjector, which are the
    // two places that consume it.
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

    // The noOp members injector means nothing is set on the presenter after construction; all its
    // inputs come through the factory. ContractPresenter is the only presenter that receives
    // UserStorage.
    this.contractPresenterProvider =
        ContractPresenter_Factory.create(
            MembersInjectors.<ContractPresenter>noOp(),
            provideContractViewProvider,
            provideContractServiceProvider,
            getUserStorageProvider);

    // ContractActivity receives both its presenter provider and UserStorage; the two fragments
    // below receive only their own presenter provider.
    this.contractActivityMembersInjector =
        ContractActivity_MembersInjector.create(contractPresenterProvider, getUserStorageProvider);

    this.renterInfoPresenterProvider =
        RenterInfoPresenter_Factory.create(
            MembersInjectors.<RenterInfoPresenter>noOp(),
            provideRenterInfoViewProvider,
            provideContractServiceProvider);

    this.renterInfoFragmentMembersInjector =
        RenterInfoFragment_MembersInjector.create(renterInfoPresenterProvider);

    this.feiYongPresenterProvider =
        FeiYongPresenter_Factory.create(
            MembersInjectors.<FeiYongPresenter>noOp(),
            provideFeiYongViewProvider,
            provideContractServiceProvider);

    this.feiYongFragmentMembersInjector =
        FeiYongFragment_MembersInjector.create(feiYongPresenterProvider);
  }

  /**
   * No caching happens in these getters; each call goes straight to the module's provider.
   */
  @Override
  public RenterInfoView getRenterInfoView() {
    return provideRenterInfoViewProvider.get();
  }

  @Override
  public ContractView getContractView() {
    return provideContractViewProvider.get();
  }

  @Override
  public FeiYongView getFeiYongView() {
    return provideFeiYongViewProvider.get();
  }

  @Override
  public ContractService getContractService() {
    return provideContractServiceProvider.get();
  }

  @Override
  public void inject(ContractActivity contractActivity) {
    contractActivityMembersInjector.injectMembers(contractActivity);
  }

  @Override
  public void inject(RenterInfoFragment renterInfoFragment) {
    renterInfoFragmentMembersInjector.injectMembers(renterInfoFragment);
  }

  @Override
  public void inject(FeiYongFragment feiYongFragment) {
    feiYongFragmentMembersInjector.injectMembers(feiYongFragment);
  }

  public static final class Builder {
    private ContractModule contractModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters reject null through checkNotNull, so a null field here can only mean the setter
     * was never called. build() turns that into an IllegalStateException that names the missing
     * type.
     */
    public ContractComponent build() {
      if (contractModule == null) {
        throw new IllegalStateException(ContractModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractComponent(this);
    }

    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
