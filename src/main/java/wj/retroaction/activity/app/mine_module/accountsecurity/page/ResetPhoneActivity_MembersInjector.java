/*
 * Injects ResetPhoneActivity's two presenter fields from providers: injectMembers fills both at
 * once, while each static helper fills one field from a provider it is given.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPhonePresenter;

public final class ResetPhoneActivity_MembersInjector implements MembersInjector<ResetPhoneActivity> {
  private final Provider<PublicPresenter> mPublicPresenterProvider;

  private final Provider<ResetPhonePresenter> mResetPhonePresenterProvider;

  /**
   * The assertions check the providers only when assertions are enabled; otherwise a null provider
   * fails later, at its first get.
   */
  public ResetPhoneActivity_MembersInjector(
      Provider<PublicPresenter> mPublicPresenterProvider,
      Provider<ResetPhonePresenter> mResetPhonePresenterProvider) {
    assert mPublicPresenterProvider != null;
    this.mPublicPresenterProvider = mPublicPresenterProvider;
    assert mResetPhonePresenterProvider != null;
    this.mResetPhonePresenterProvider = mResetPhonePresenterProvider;
  }

  public static MembersInjector<ResetPhoneActivity> create(
      Provider<PublicPresenter> mPublicPresenterProvider,
      Provider<ResetPhonePresenter> mResetPhonePresenterProvider) {
    return new ResetPhoneActivity_MembersInjector(
        mPublicPresenterProvider, mResetPhonePresenterProvider);
  }

  /**
   * A null instance fails at once with a NullPointerException; otherwise each field gets a fresh
   * get() from its provider, so the providers' scoping decides whether presenters are shared.
   */
  @Override
  public void injectMembers(ResetPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPublicPresenter = mPublicPresenterProvider.get();
    instance.mResetPhonePresenter = mResetPhonePresenterProvider.get();
  }

  /**
   * Has no null check, so a null instance throws when the field is written.
   */
  public static void injectMPublicPresenter(
      ResetPhoneActivity instance, Provider<PublicPresenter> mPublicPresenterProvider) {
    instance.mPublicPresenter = mPublicPresenterProvider.get();
  }

  public static void injectMResetPhonePresenter(
      ResetPhoneActivity instance, Provider<ResetPhonePresenter> mResetPhonePresenterProvider) {
    instance.mResetPhonePresenter = mResetPhonePresenterProvider.get();
  }
}
