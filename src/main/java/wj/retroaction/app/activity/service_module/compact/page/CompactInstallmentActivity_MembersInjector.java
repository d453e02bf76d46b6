/*
 * Dagger members injector that writes the installment activity's presenter field from a Provider
 * stored by the constructor or create. injectMembers first rejects a null activity with
 * NullPointerException, then assigns provider.get(), so each injection may yield a new presenter
 * unless the provider is scoped. The static inject method does the same assignment with a provider
 * passed in per call and no null check on the activity.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactInstallmentPresenter;

public final class CompactInstallmentActivity_MembersInjector
    implements MembersInjector<CompactInstallmentActivity> {
  private final Provider<CompactInstallmentPresenter> mCompactInstallmentPresenterProvider;

  public CompactInstallmentActivity_MembersInjector(
      Provider<CompactInstallmentPresenter> mCompactInstallmentPresenterProvider) {
    // The assert takes effect only with assertions enabled; otherwise a null provider fails later,
    // at get().
    assert mCompactInstallmentPresenterProvider != null;
    this.mCompactInstallmentPresenterProvider = mCompactInstallmentPresenterProvider;
  }

  public static MembersInjector<CompactInstallmentActivity> create(
      Provider<CompactInstallmentPresenter> mCompactInstallmentPresenterProvider) {
    return new CompactInstallmentActivity_MembersInjector(mCompactInstallmentPresenterProvider);
  }

  @Override
  public void injectMembers(CompactInstallmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCompactInstallmentPresenter = mCompactInstallmentPresenterProvider.get();
  }

  public static void injectMCompactInstallmentPresenter(
      CompactInstallmentActivity instance,
      Provider<CompactInstallmentPresenter> mCompactInstallmentPresenterProvider) {
    instance.mCompactInstallmentPresenter = mCompactInstallmentPresenterProvider.get();
  }
}
