/*
 * Dagger members injector for CleanComplaintActivity: it keeps a Provider for the presenter and,
 * on injection, stores the provider's get() result in the activity's package-visible
 * mCleanComplaintPresenter field.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.presenter.CleanComplaintPresenter;

public final class CleanComplaintActivity_MembersInjector implements MembersInjector<CleanComplaintActivity> {
  private final Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider;

  public CleanComplaintActivity_MembersInjector(
      Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails later, in get().
    assert mCleanComplaintPresenterProvider != null;
    this.mCleanComplaintPresenterProvider = mCleanComplaintPresenterProvider;
  }

  public static MembersInjector<CleanComplaintActivity> create(
      Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider) {
    return new CleanComplaintActivity_MembersInjector(mCleanComplaintPresenterProvider);
  }

  @Override
  public void injectMembers(CleanComplaintActivity instance) {
    // A null activity throws at once with a message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCleanComplaintPresenter = mCleanComplaintPresenterProvider.get();
  }

  /**
   * Static variant that sets the field from a given provider, without the null check on the
   * instance.
   */
  public static void injectMCleanComplaintPresenter(CleanComplaintActivity instance,
      Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider) {
    instance.mCleanComplaintPresenter = mCleanComplaintPresenterProvider.get();
  }
}
