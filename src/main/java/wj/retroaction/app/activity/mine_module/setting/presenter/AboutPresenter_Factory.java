/*
 * Dagger factory that builds a new AboutPresenter on each get call. It pulls the view and the
 * service from their providers, calls the constructor, then runs the members injector on the new
 * instance before returning it. The static create method is the entry point for wiring code. All
 * three dependencies are asserted non-null at construction, which only takes effect when Java
 * assertions are enabled.
 */
package wj.retroaction.app.activity.mine_module.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.setting.retrofit.SettingService;
import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

@SuppressWarnings("all")
public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<IAboutView> iAboutViewProvider;

  private final Provider<SettingService> mineServiceProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<IAboutView> iAboutViewProvider,
      Provider<SettingService> mineServiceProvider) {
    assert aboutPresenterMembersInjector != null;
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    assert iAboutViewProvider != null;
    this.iAboutViewProvider = iAboutViewProvider;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public AboutPresenter get() {
    // Constructor arguments are resolved first, and members injection then runs on the already
    // built presenter.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter(iAboutViewProvider.get(), mineServiceProvider.get()));
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<IAboutView> iAboutViewProvider,
      Provider<SettingService> mineServiceProvider) {
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector, iAboutViewProvider, mineServiceProvider);
  }
}
