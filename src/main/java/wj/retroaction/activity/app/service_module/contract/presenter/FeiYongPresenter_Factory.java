/*
 * Dagger Factory for FeiYongPresenter. It holds a members injector plus providers for the view and
 * the ContractService. Each get() builds a new presenter from freshly pulled dependencies, runs
 * the injector on it and returns it.
 */
package wj.retroaction.activity.app.service_module.contract.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;

public final class FeiYongPresenter_Factory implements Factory<FeiYongPresenter> {
  private final MembersInjector<FeiYongPresenter> feiYongPresenterMembersInjector;

  private final Provider<FeiYongView> feiYongViewProvider;

  private final Provider<ContractService> mContractServiceProvider;

  public FeiYongPresenter_Factory(
      MembersInjector<FeiYongPresenter> feiYongPresenterMembersInjector,
      Provider<FeiYongView> feiYongViewProvider,
      Provider<ContractService> mContractServiceProvider) {
    // These null checks only run when assertions are enabled. Without them, a null argument fails
    // later inside get().
    assert feiYongPresenterMembersInjector != null;
    this.feiYongPresenterMembersInjector = feiYongPresenterMembersInjector;
    assert feiYongViewProvider != null;
    this.feiYongViewProvider = feiYongViewProvider;
    assert mContractServiceProvider != null;
    this.mContractServiceProvider = mContractServiceProvider;
  }

  @Override
  public FeiYongPresenter get() {
    // The providers are queried on every call in constructor order, view first and then service,
    // and the injector runs on the new object before it is returned.
    return MembersInjectors.injectMembers(
        feiYongPresenterMembersInjector,
        new FeiYongPresenter(feiYongViewProvider.get(), mContractServiceProvider.get()));
  }

  /**
   * Static helper equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<FeiYongPresenter> create(
      MembersInjector<FeiYongPresenter> feiYongPresenterMembersInjector,
      Provider<FeiYongView> feiYongViewProvider,
      Provider<ContractService> mContractServiceProvider) {
    return new FeiYongPresenter_Factory(
        feiYongPresenterMembersInjector, feiYongViewProvider, mContractServiceProvider);
  }
}
