/*
 * Assigns a presenter from a Provider to UnlockInfoFragment's package-visible unlockPresenter
 * field. injectMembers rejects a null fragment with NullPointerException, while the static
 * injectUnlockPresenter does the same assignment without that check.
 */
package wj.retroaction.activity.app.service_module.unlock.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.unlock.UnlockPresenter;

public final class UnlockInfoFragment_MembersInjector implements MembersInjector<UnlockInfoFragment> {
  private final Provider<UnlockPresenter> unlockPresenterProvider;

  public UnlockInfoFragment_MembersInjector(Provider<UnlockPresenter> unlockPresenterProvider) {
    assert unlockPresenterProvider != null;
    this.unlockPresenterProvider = unlockPresenterProvider;
  }

  public static MembersInjector<UnlockInfoFragment> create(
      Provider<UnlockPresenter> unlockPresenterProvider) {
    return new UnlockInfoFragment_MembersInjector(unlockPresenterProvider);
  }

  @Override
  public void injectMembers(UnlockInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one presenter.
    instance.unlockPresenter = unlockPresenterProvider.get();
  }

  public static void injectUnlockPresenter(UnlockInfoFragment instance,
      Provider<UnlockPresenter> unlockPresenterProvider) {
    instance.unlockPresenter = unlockPresenterProvider.get();
  }
}
