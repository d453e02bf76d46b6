/*
 * Sets CleanProgressActivity's presenter field from a Provider. injectMembers rejects a null
 * activity and then asks the provider for a value. The static method does the same assignment with
 * a caller-supplied provider and skips the null check.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.presenter.CleanProgressPresenter;

public final class CleanProgressActivity_MembersInjector implements MembersInjector<CleanProgressActivity> {
  private final Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider;

  public CleanProgressActivity_MembersInjector(
      Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider) {
    // The assert only runs when Java assertions are enabled.
    assert mCleanProgressReadPresenterProvider != null;
    this.mCleanProgressReadPresenterProvider = mCleanProgressReadPresenterProvider;
  }

  public static MembersInjector<CleanProgressActivity> create(
      Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider) {
    return new CleanProgressActivity_MembersInjector(mCleanProgressReadPresenterProvider);
  }

  @Override
  public void injectMembers(CleanProgressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so whether activities share one presenter depends on the
    // provider's scope.
    instance.mCleanProgressReadPresenter = mCleanProgressReadPresenterProvider.get();
  }

  public static void injectMCleanProgressReadPresenter(
      CleanProgressActivity instance,
      Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider) {
    instance.mCleanProgressReadPresenter = mCleanProgressReadPresenterProvider.get();
  }
}
