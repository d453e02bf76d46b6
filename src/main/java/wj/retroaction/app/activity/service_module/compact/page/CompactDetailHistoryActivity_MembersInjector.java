/*
 * Dagger members injector that fills the detail-history activity's presenter field from a Provider
 * stored at construction. Both create and the constructor only keep the provider. injectMembers
 * rejects a null activity, then assigns whatever provider.get() returns at that moment, so
 * repeated calls may hand over different presenters if the provider is unscoped. The static inject
 * method does the same assignment with a provider passed per call and skips the null check on the
 * activity.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailHistoryPresenter;

public final class CompactDetailHistoryActivity_MembersInjector
    implements MembersInjector<CompactDetailHistoryActivity> {
  private final Provider<CompactDetailHistoryPresenter> mCompactDetailHistoryPresenterProvider;

  public CompactDetailHistoryActivity_MembersInjector(
      Provider<CompactDetailHistoryPresenter> mCompactDetailHistoryPresenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert mCompactDetailHistoryPresenterProvider != null;
    this.mCompactDetailHistoryPresenterProvider = mCompactDetailHistoryPresenterProvider;
  }

  public static MembersInjector<CompactDetailHistoryActivity> create(
      Provider<CompactDetailHistoryPresenter> mCompactDetailHistoryPresenterProvider) {
    return new CompactDetailHistoryActivity_MembersInjector(mCompactDetailHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(CompactDetailHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCompactDetailHistoryPresenter = mCompactDetailHistoryPresenterProvider.get();
  }

  public static void injectMCompactDetailHistoryPresenter(
      CompactDetailHistoryActivity instance,
      Provider<CompactDetailHistoryPresenter> mCompactDetailHistoryPresenterProvider) {
    instance.mCompactDetailHistoryPresenter = mCompactDetailHistoryPresenterProvider.get();
  }
}
