/*
 * Fills the two injected fields of InviteFriendActivity, mUserStorage and mInviteFriendPresenter,
 * from Dagger providers. The constructor or create stores the providers once, and each
 * injectMembers call then asks both providers for values at that moment. The static inject methods
 * set a single field from a provider passed in directly, without the stored ones.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.invitefriend.presenter.InviteFriendPresenter;

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<InviteFriendPresenter> mInviteFriendPresenterProvider;

  public InviteFriendActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<InviteFriendPresenter> mInviteFriendPresenterProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null provider is stored
    // and fails later with a NullPointerException on get.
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
    // A null activity is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage is fetched and assigned before the presenter, and each get happens on every
    // injection rather than once per injector.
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
