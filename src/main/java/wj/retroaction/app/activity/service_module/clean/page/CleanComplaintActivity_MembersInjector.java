/*
 * Dagger members injector for CleanComplaintActivity: it keeps a provider of
 * CleanComplaintPresenter and, on each injection, assigns the result of a new get() call to the
 * activity's mCleanComplaintPresenter field.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.presenter.CleanComplaintPresenter;

public final class CleanComplaintActivity_MembersInjector implements MembersInjector<CleanComplaintActivity> {
  private final Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider;

  public CleanComplaintActivity_MembersInjector(Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider) {  
    assert mCleanComplaintPresenterProvider != null;
    this.mCleanComplaintPresenterProvider = mCleanComplaintPresenterProvider;
  }

  public static MembersInjector<CleanComplaintActivity> create(Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider) {  
      return new CleanComplaintActivity_MembersInjector(mCleanComplaintPresenterProvider);
  }

  @Override
  public void injectMembers(CleanComplaintActivity instance) {  
    // A null activity is rejected with NullPointerException; the static
    // injectMCleanComplaintPresenter performs the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCleanComplaintPresenter = mCleanComplaintPresenterProvider.get();
  }

  public static void injectMCleanComplaintPresenter(CleanComplaintActivity instance, Provider<CleanComplaintPresenter> mCleanComplaintPresenterProvider) {  
    instance.mCleanComplaintPresenter = mCleanComplaintPresenterProvider.get();
  }
}
