/*
 * Dagger members injector that fills the activity's @Inject presenter field from a Provider.
 * injectMembers draws one value from the provider on each call. The static helper does the same
 * for a provider the caller passes in.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.presenter.CleanProgressPresenter;

public final class CleanProgressActivity_MembersInjector implements MembersInjector<CleanProgressActivity> {
  private final Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider;

  public CleanProgressActivity_MembersInjector(
      Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider) {
    // Java assert, so this check runs only when assertions are enabled; otherwise a null provider
    // is stored and fails later on get().
    assert mCleanProgressReadPresenterProvider != null;
    this.mCleanProgressReadPresenterProvider = mCleanProgressReadPresenterProvider;
  }

  public static MembersInjector<CleanProgressActivity> create(
      Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider) {
    return new CleanProgressActivity_MembersInjector(mCleanProgressReadPresenterProvider);
  }

  @Override
  public void injectMembers(CleanProgressActivity instance) {
    // A null target fails fast with this message instead of a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new presenter or a shared one depends on how the provider is scoped.
    instance.mCleanProgressReadPresenter = mCleanProgressReadPresenterProvider.get();
  }

  public static void injectMCleanProgressReadPresenter(
      CleanProgressActivity instance,
      Provider<CleanProgressPresenter> mCleanProgressReadPresenterProvider) {
    instance.mCleanProgressReadPresenter = mCleanProgressReadPresenterProvider.get();
  }
}
