/*
 * Sets the ProfessionalTypePresenter field of ProfessionalTypeActivity from a Provider.
 * injectMembers rejects a null activity with NullPointerException. The static
 * injectMProfessionalTypePresenter helper assigns the same field without the null check. The
 * activity calls the presenter from initUiAndListener, so injection must come first.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.presenter.ProfessionalTypePresenter;

public final class ProfessionalTypeActivity_MembersInjector
    implements MembersInjector<ProfessionalTypeActivity> {
  private final Provider<ProfessionalTypePresenter> mProfessionalTypePresenterProvider;

  public ProfessionalTypeActivity_MembersInjector(
      Provider<ProfessionalTypePresenter> mProfessionalTypePresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null Provider fails later at
    // get().
    assert mProfessionalTypePresenterProvider != null;
    this.mProfessionalTypePresenterProvider = mProfessionalTypePresenterProvider;
  }

  public static MembersInjector<ProfessionalTypeActivity> create(
      Provider<ProfessionalTypePresenter> mProfessionalTypePresenterProvider) {
    return new ProfessionalTypeActivity_MembersInjector(mProfessionalTypePresenterProvider);
  }

  @Override
  public void injectMembers(ProfessionalTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so the Provider's scope decides whether activities share a
    // presenter.
    instance.mProfessionalTypePresenter = mProfessionalTypePresenterProvider.get();
  }

  public static void injectMProfessionalTypePresenter(
      ProfessionalTypeActivity instance,
      Provider<ProfessionalTypePresenter> mProfessionalTypePresenterProvider) {
    instance.mProfessionalTypePresenter = mProfessionalTypePresenterProvider.get();
  }
}
