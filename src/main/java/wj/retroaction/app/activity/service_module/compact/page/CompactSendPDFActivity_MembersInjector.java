/*
 * Fills CompactSendPDFActivity's presenter field from a provider. create builds the injector
 * around the provider, and injectMembers takes a presenter from it and assigns it, rejecting a
 * null activity with a NullPointerException.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactSendPDFPresenter;

public final class CompactSendPDFActivity_MembersInjector implements MembersInjector<CompactSendPDFActivity> {
  private final Provider<CompactSendPDFPresenter> compactSendPDFPresenterProvider;

  public CompactSendPDFActivity_MembersInjector(
      Provider<CompactSendPDFPresenter> compactSendPDFPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails
    // later at get.
    assert compactSendPDFPresenterProvider != null;
    this.compactSendPDFPresenterProvider = compactSendPDFPresenterProvider;
  }

  public static MembersInjector<CompactSendPDFActivity> create(
      Provider<CompactSendPDFPresenter> compactSendPDFPresenterProvider) {
    return new CompactSendPDFActivity_MembersInjector(compactSendPDFPresenterProvider);
  }

  @Override
  public void injectMembers(CompactSendPDFActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.compactSendPDFPresenter = compactSendPDFPresenterProvider.get();
  }

  /**
   * Static variant without the null-instance check, so a null activity fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectCompactSendPDFPresenter(
      CompactSendPDFActivity instance,
      Provider<CompactSendPDFPresenter> compactSendPDFPresenterProvider) {
    instance.compactSendPDFPresenter = compactSendPDFPresenterProvider.get();
  }
}
