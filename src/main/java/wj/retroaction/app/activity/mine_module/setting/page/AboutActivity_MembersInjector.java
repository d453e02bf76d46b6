/*
 * Fills AboutActivity's injected aboutPresenter field from a provider. injectMembers rejects a
 * null activity with a NullPointerException and calls the provider on each injection. The static
 * injectAboutPresenter makes the same assignment for a given instance without the null check.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.setting.presenter.AboutPresenter;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> aboutPresenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> aboutPresenterProvider) {
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenter> aboutPresenterProvider) {
    return new AboutActivity_MembersInjector(aboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aboutPresenter = aboutPresenterProvider.get();
  }

  public static void injectAboutPresenter(
      AboutActivity instance, Provider<AboutPresenter> aboutPresenterProvider) {
    instance.aboutPresenter = aboutPresenterProvider.get();
  }
}
