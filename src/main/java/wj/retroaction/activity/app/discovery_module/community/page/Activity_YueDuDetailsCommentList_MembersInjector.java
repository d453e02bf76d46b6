/*
 * Fills the presenter field of Activity_YueDuDetailsCommentList with a
 * Presenter_YueDuDetailsCommentList from a Provider. injectMembers throws on a null target before
 * assigning. The static injectPresenter assigns without that check.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList;

public final class Activity_YueDuDetailsCommentList_MembersInjector
    implements MembersInjector<Activity_YueDuDetailsCommentList> {
  private final Provider<Presenter_YueDuDetailsCommentList> presenterProvider;

  public Activity_YueDuDetailsCommentList_MembersInjector(
      Provider<Presenter_YueDuDetailsCommentList> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_YueDuDetailsCommentList> create(
      Provider<Presenter_YueDuDetailsCommentList> presenterProvider) {
    return new Activity_YueDuDetailsCommentList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_YueDuDetailsCommentList instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly and takes a new get() result on each injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Activity_YueDuDetailsCommentList instance,
      Provider<Presenter_YueDuDetailsCommentList> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
