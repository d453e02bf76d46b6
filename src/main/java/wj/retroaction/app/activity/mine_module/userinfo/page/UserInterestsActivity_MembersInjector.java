/*
 * Sets the activity's injected presenter field by taking a value from a presenter provider,
 * following Dagger's MembersInjector contract.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInterestsPresenter;

public final class UserInterestsActivity_MembersInjector implements MembersInjector<UserInterestsActivity> {
  private final Provider<UserInterestsPresenter> mUserInterestsPresenterProvider;

  public UserInterestsActivity_MembersInjector(
      Provider<UserInterestsPresenter> mUserInterestsPresenterProvider) {
    // Asserts are checked only when assertions are enabled at runtime.
    assert mUserInterestsPresenterProvider != null;
    this.mUserInterestsPresenterProvider = mUserInterestsPresenterProvider;
  }

  public static MembersInjector<UserInterestsActivity> create(
      Provider<UserInterestsPresenter> mUserInterestsPresenterProvider) {
    return new UserInterestsActivity_MembersInjector(mUserInterestsPresenterProvider);
  }

  @Override
  public void injectMembers(UserInterestsActivity instance) {
    // A null activity fails with an explicit NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.mUserInterestsPresenter = mUserInterestsPresenterProvider.get();
  }
  
  /**
   * Static form of the same field assignment, without the null check on the instance.
   */
  public static void injectMUserInterestsPresenter(
      UserInterestsActivity instance, Provider<UserInterestsPresenter> mUserInterestsPresenterProvider) {
    instance.mUserInterestsPresenter = mUserInterestsPresenterProvider.get();
  }
}
