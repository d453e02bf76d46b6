/*
 * Dagger members injector that sets the view-record activity's presenter field from a Provider
 * kept since construction. The constructor and create only store the provider. injectMembers
 * throws NullPointerException for a null activity and otherwise assigns the result of
 * provider.get(), so each call may produce a fresh presenter unless the provider is scoped. The
 * static inject method performs the same assignment with a caller-supplied provider and does not
 * check the activity for null.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactHistoryViewRecordPresenter;

public final class CompactHistoryViewRecordActivity_MembersInjector
    implements MembersInjector<CompactHistoryViewRecordActivity> {
  private final Provider<CompactHistoryViewRecordPresenter> mCompactHistoryViewRecordPresenterProvider;

  public CompactHistoryViewRecordActivity_MembersInjector(
      Provider<CompactHistoryViewRecordPresenter> mCompactHistoryViewRecordPresenterProvider) {
    // With assertions disabled this check does nothing, and a null provider only fails when get()
    // is called.
    assert mCompactHistoryViewRecordPresenterProvider != null;
    this.mCompactHistoryViewRecordPresenterProvider =
        mCompactHistoryViewRecordPresenterProvider;
  }

  public static MembersInjector<CompactHistoryViewRecordActivity> create(
      Provider<CompactHistoryViewRecordPresenter> mCompactHistoryViewRecordPresenterProvider) {
    return new CompactHistoryViewRecordActivity_MembersInjector(
        mCompactHistoryViewRecordPresenterProvider);
  }

  @Override
  public void injectMembers(CompactHistoryViewRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCompactHistoryViewRecordPresenter = mCompactHistoryViewRecordPresenterProvider.get();
  }

  public static void injectMCompactHistoryViewRecordPresenter(
      CompactHistoryViewRecordActivity instance,
      Provider<CompactHistoryViewRecordPresenter> mCompactHistoryViewRecordPresenterProvider) {
    instance.mCompactHistoryViewRecordPresenter = mCompactHistoryViewRecordPresenterProvider.get();
  }
}
