/*
 * Sets ContractActivity's two injected fields from Dagger providers. The constructor keeps the
 * providers, injectMembers pulls one value from each into the given instance, and each static
 * method sets a single field. Whether a get returns a new or a shared object depends on the
 * provider's binding.
 */
package wj.retroaction.activity.app.service_module.contract;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.contract.presenter.ContractPresenter;

public final class ContractActivity_MembersInjector
        implements MembersInjector<ContractActivity> {
  private final Provider<ContractPresenter> mContractPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ContractActivity_MembersInjector(
      Provider<ContractPresenter> mContractPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // With assertions disabled, a null provider is stored anyway and only surfaces as a
    // NullPointerException inside injectMembers.
    assert mContractPresenterProvider != null;
    this.mContractPresenterProvider = mContractPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<ContractActivity> create(
      Provider<ContractPresenter> mContractPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ContractActivity_MembersInjector(
        mContractPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(ContractActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContractPresenter = mContractPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMContractPresenter(
      ContractActivity instance, Provider<ContractPresenter> mContractPresenterProvider) {
    instance.mContractPresenter = mContractPresenterProvider.get();
  }

  public static void injectMUserStorage(
      ContractActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
