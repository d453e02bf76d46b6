/*
 * Fills SetNickNameActivity's minePresenter field for Dagger. The component passes the activity to
 * injectMembers, and each call takes a fresh value from the provider.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;

public final class SetNickNameActivity_MembersInjector
    implements MembersInjector<SetNickNameActivity> {
  private final Provider<UserInfoPresenter> minePresenterProvider;

  public SetNickNameActivity_MembersInjector(
      Provider<UserInfoPresenter> minePresenterProvider) {
    // Java assertions run only when enabled, so otherwise a null provider surfaces later, at
    // get().
    assert minePresenterProvider != null;
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<SetNickNameActivity> create(
      Provider<UserInfoPresenter> minePresenterProvider) {
    return new SetNickNameActivity_MembersInjector(minePresenterProvider);
  }

  @Override
  public void injectMembers(SetNickNameActivity instance) {
    // A null activity fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.minePresenter = minePresenterProvider.get();
  }

  /**
   * Static form of the same assignment that skips the null check on instance.
   */
  public static void injectMinePresenter(
      SetNickNameActivity instance, Provider<UserInfoPresenter> minePresenterProvider) {
    instance.minePresenter = minePresenterProvider.get();
  }
}
