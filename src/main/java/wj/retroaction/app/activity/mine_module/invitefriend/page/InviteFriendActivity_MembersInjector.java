/*
 * Dagger members injector that fills InviteFriendActivity's mUserStorage and
 * mInviteFriendPresenter fields from two providers. create wraps the constructor, injectMembers
 * pulls a value from each provider and assigns both fields, and the two static inject methods each
 * assign one field, for callers that already hold the provider.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.invitefriend.presenter.InviteFriendPresenter;

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<InviteFriendPresenter> mInviteFriendPresenterProvider;

  public InviteFriendActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<InviteFriendPresenter> mInviteFriendPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and only fails later, at its first get().
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mInviteFriendPresenterProvider != null;
    this.mInviteFriendPresenterProvider = mInviteFriendPresenterProvider;
  }

  public static MembersInjector<InviteFriendActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<InviteFriendPresenter> mInviteFriendPresenterProvider) {
    return new InviteFriendActivity_MembersInjector(
        mUserStorageProvider, mInviteFriendPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {
    // The explicit check gives a descriptive message. Without it, the first field write would
    // throw a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user storage is set before the presenter. Each get() may hand back a new or a shared
    // object, depending on how the provider is scoped.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mInviteFriendPresenter = mInviteFriendPresenterProvider.get();
  }

  public static void injectMUserStorage(
      InviteFriendActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMInviteFriendPresenter(
      InviteFriendActivity instance, Provider<InviteFriendPresenter> mInviteFriendPresenterProvider) {
    instance.mInviteFriendPresenter = mInviteFriendPresenterProvider.get();
  }
}
