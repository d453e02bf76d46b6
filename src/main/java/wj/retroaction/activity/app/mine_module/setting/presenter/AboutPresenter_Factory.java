/*
 * Builds AboutPresenter instances for Dagger. Each get call takes a fresh view and service from
 * the two providers and passes them to the constructor. It then runs the members injector on the
 * new presenter, so any injected fields or methods of the base class are filled after
 * construction. create is the static entry point that wires the three dependencies into a factory.
 */
package wj.retroaction.activity.app.mine_module.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.setting.retrofit.SettingService;
import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<IAboutView> iAboutViewProvider;

  private final Provider<SettingService> mineServiceProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<IAboutView> iAboutViewProvider,
      Provider<SettingService> mineServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null is stored and
    // fails later in get.
    assert aboutPresenterMembersInjector != null;
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    assert iAboutViewProvider != null;
    this.iAboutViewProvider = iAboutViewProvider;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public AboutPresenter get() {
    // Construction comes first and member injection second, because injected members can only be
    // set on an existing object.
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
