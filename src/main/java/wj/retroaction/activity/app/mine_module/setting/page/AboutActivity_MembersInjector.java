/*
 * Sets AboutActivity's injected aboutPresenter field from a provider, either through injectMembers
 * on an instance or through the static injectAboutPresenter helper.
 */
package wj.retroaction.activity.app.mine_module.setting.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.setting.presenter.AboutPresenter;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> aboutPresenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> aboutPresenterProvider) {
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> aboutPresenterProvider) {
    return new AboutActivity_MembersInjector(aboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aboutPresenter = aboutPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails on the field write.
   */
  public static void injectAboutPresenter(AboutActivity instance, Provider<AboutPresenter> aboutPresenterProvider) {
    instance.aboutPresenter = aboutPresenterProvider.get();
  }
}
