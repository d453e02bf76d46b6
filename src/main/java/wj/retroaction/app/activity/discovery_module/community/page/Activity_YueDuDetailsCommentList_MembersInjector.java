/*
 * Fills the presenter field of Activity_YueDuDetailsCommentList with a
 * Presenter_YueDuDetailsCommentList taken from a Provider, calling get() each time. injectMembers
 * throws a NullPointerException for a null target. The static injectPresenter does the same
 * assignment without that check. The constructor's assert guards the provider only when assertions
 * are enabled.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList;

public final class Activity_YueDuDetailsCommentList_MembersInjector implements MembersInjector<Activity_YueDuDetailsCommentList> {
  private final Provider<Presenter_YueDuDetailsCommentList> presenterProvider;

  public Activity_YueDuDetailsCommentList_MembersInjector(Provider<Presenter_YueDuDetailsCommentList> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_YueDuDetailsCommentList> create(Provider<Presenter_YueDuDetailsCommentList> presenterProvider) {  
      return new Activity_YueDuDetailsCommentList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_YueDuDetailsCommentList instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Activity_YueDuDetailsCommentList instance, Provider<Presenter_YueDuDetailsCommentList> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
