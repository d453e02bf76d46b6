/*
 * Dagger Factory that builds Presenter_YueDuDetailsCommentList instances. create stores a members
 * injector and three providers. Each get call asks every provider for a value, passes the values
 * to the presenter's constructor in view, service, storage order, and runs the members injector
 * over the new instance before returning it. The factory keeps no instance, so every get returns a
 * newly constructed presenter.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetailsCommentList;

public final class Presenter_YueDuDetailsCommentList_Factory implements Factory<Presenter_YueDuDetailsCommentList> {
  private final MembersInjector<Presenter_YueDuDetailsCommentList> presenter_YueDuDetailsCommentListMembersInjector;
  private final Provider<View_YueDuDetailsCommentList> view_YueDuDetailsCommentListProvider;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public Presenter_YueDuDetailsCommentList_Factory(
      MembersInjector<Presenter_YueDuDetailsCommentList> presenter_YueDuDetailsCommentListMembersInjector,
      Provider<View_YueDuDetailsCommentList> view_YueDuDetailsCommentListProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null argument
    // is stored silently and only fails later, when get dereferences it.
    assert presenter_YueDuDetailsCommentListMembersInjector != null;
    this.presenter_YueDuDetailsCommentListMembersInjector = presenter_YueDuDetailsCommentListMembersInjector;
    assert view_YueDuDetailsCommentListProvider != null;
    this.view_YueDuDetailsCommentListProvider = view_YueDuDetailsCommentListProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_YueDuDetailsCommentList get() {
    // injectMembers applies field and method injection to the freshly constructed object and
    // returns that same object.
    return MembersInjectors.injectMembers(
        presenter_YueDuDetailsCommentListMembersInjector,
        new Presenter_YueDuDetailsCommentList(
            view_YueDuDetailsCommentListProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point that only forwards its four arguments to the constructor.
   */
  public static Factory<Presenter_YueDuDetailsCommentList> create(
      MembersInjector<Presenter_YueDuDetailsCommentList> presenter_YueDuDetailsCommentListMembersInjector,
      Provider<View_YueDuDetailsCommentList> view_YueDuDetailsCommentListProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_YueDuDetailsCommentList_Factory(
        presenter_YueDuDetailsCommentListMembersInjector,
        view_YueDuDetailsCommentListProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
