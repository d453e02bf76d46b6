/*
 * Dagger Factory that creates RenterInfoPresenter objects. It keeps a members injector and
 * providers for the view and the ContractService. Each get() constructs a new presenter from the
 * current provider values, applies the members injector to it and returns the result.
 */
package wj.retroaction.activity.app.service_module.contract.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;

public final class RenterInfoPresenter_Factory implements Factory<RenterInfoPresenter> {
  private final MembersInjector<RenterInfoPresenter> renterInfoPresenterMembersInjector;

  private final Provider<RenterInfoView> mRenterInfoViewProvider;

  private final Provider<ContractService> mContractServiceProvider;

  public RenterInfoPresenter_Factory(
      MembersInjector<RenterInfoPresenter> renterInfoPresenterMembersInjector,
      Provider<RenterInfoView> mRenterInfoViewProvider,
      Provider<ContractService> mContractServiceProvider) {
    // These null checks take effect only with assertions enabled. Otherwise a null argument would
    // fail later, when get() uses it.
    assert renterInfoPresenterMembersInjector != null;
    this.renterInfoPresenterMembersInjector = renterInfoPresenterMembersInjector;
    assert mRenterInfoViewProvider != null;
    this.mRenterInfoViewProvider = mRenterInfoViewProvider;
    assert mContractServiceProvider != null;
    this.mContractServiceProvider = mContractServiceProvider;
  }

  @Override
  public RenterInfoPresenter get() {
    // Builds a new presenter on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        renterInfoPresenterMembersInjector,
        new RenterInfoPresenter(mRenterInfoViewProvider.get(), mContractServiceProvider.get()));
  }

  /**
   * Static helper that returns a factory wired with the same three arguments the constructor
   * takes.
   */
  public static Factory<RenterInfoPresenter> create(
      MembersInjector<RenterInfoPresenter> renterInfoPresenterMembersInjector,
      Provider<RenterInfoView> mRenterInfoViewProvider,
      Provider<ContractService> mContractServiceProvider) {
    return new RenterInfoPresenter_Factory(
        renterInfoPresenterMembersInjector, mRenterInfoViewProvider, mContractServiceProvider);
  }
}
