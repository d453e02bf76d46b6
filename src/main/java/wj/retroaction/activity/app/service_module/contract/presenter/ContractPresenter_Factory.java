/*
 * Dagger Factory that builds ContractPresenter. The constructor keeps one members injector and
 * three providers. Each get() call pulls a view, a service and a user storage from the providers,
 * constructs a new presenter, passes it through the members injector and returns it. create is a
 * static shortcut for the constructor.
 */
package wj.retroaction.activity.app.service_module.contract.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.ContractView;

public final class ContractPresenter_Factory implements Factory<ContractPresenter> {
  private final MembersInjector<ContractPresenter> contractPresenterMembersInjector;

  private final Provider<ContractView> mContractViewProvider;

  private final Provider<ContractService> mContractServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ContractPresenter_Factory(
      MembersInjector<ContractPresenter> contractPresenterMembersInjector,
      Provider<ContractView> mContractViewProvider,
      Provider<ContractService> mContractServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled. Otherwise a
    // null argument surfaces later as a NullPointerException inside get().
    assert contractPresenterMembersInjector != null;
    this.contractPresenterMembersInjector = contractPresenterMembersInjector;
    assert mContractViewProvider != null;
    this.mContractViewProvider = mContractViewProvider;
    assert mContractServiceProvider != null;
    this.mContractServiceProvider = mContractServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ContractPresenter get() {
    // Each call yields a new presenter instance. Whether the injected dependencies are shared
    // depends on the providers' own scoping.
    return MembersInjectors.injectMembers(
        contractPresenterMembersInjector,
        new ContractPresenter(
            mContractViewProvider.get(), mContractServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Static entry point that returns the same factory the constructor would build.
   */
  public static Factory<ContractPresenter> create(
      MembersInjector<ContractPresenter> contractPresenterMembersInjector,
      Provider<ContractView> mContractViewProvider,
      Provider<ContractService> mContractServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ContractPresenter_Factory(
        contractPresenterMembersInjector,
        mContractViewProvider,
        mContractServiceProvider,
        userStorageProvider);
  }
}
