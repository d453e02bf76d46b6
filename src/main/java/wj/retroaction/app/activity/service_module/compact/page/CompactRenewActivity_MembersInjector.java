/*
 * Fills CompactRenewActivity's @Inject presenter field from a Dagger Provider. Each injection
 * takes a new get() result, so whether one presenter instance is shared depends on the provider's
 * scope.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactRenewPresenter;

public final class CompactRenewActivity_MembersInjector implements MembersInjector<CompactRenewActivity> {
  private final Provider<CompactRenewPresenter> compactRenewPresenterProvider;

  public CompactRenewActivity_MembersInjector(
      Provider<CompactRenewPresenter> compactRenewPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider fails only
    // at the first injection.
    assert compactRenewPresenterProvider != null;
    this.compactRenewPresenterProvider = compactRenewPresenterProvider;
  }

  public static MembersInjector<CompactRenewActivity> create(
      Provider<CompactRenewPresenter> compactRenewPresenterProvider) {
    return new CompactRenewActivity_MembersInjector(compactRenewPresenterProvider);
  }

  @Override
  public void injectMembers(CompactRenewActivity instance) {
    // Fails fast with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compactRenewPresenter = compactRenewPresenterProvider.get();
  }

  /**
   * Static form that sets the field directly; unlike injectMembers, it does no null check on
   * instance.
   */
  public static void injectCompactRenewPresenter(CompactRenewActivity instance,
      Provider<CompactRenewPresenter> compactRenewPresenterProvider) {
    instance.compactRenewPresenter = compactRenewPresenterProvider.get();
  }
}
