/*
 * Dagger factory that builds a MinePresenter. Each get() pulls a value from every provider, passes
 * them to the constructor, then runs the members injector over the new instance before returning
 * it. create is a static shortcut for the constructor. The four fields are fixed at construction
 * and shared by every get() call.
 */
package wj.retroaction.app.activity.mine_module.help_center.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.help_center.retrofit.HelpCenterService;
import wj.retroaction.app.activity.mine_module.help_center.view.HelpCenterView;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<HelpCenterService> mineServiceProvider;

  private final Provider<HelpCenterView> mineViewProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<HelpCenterService> mineServiceProvider,
      Provider<HelpCenterView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks are asserts, so they run only when the JVM has assertions enabled.
    // Otherwise a null provider is stored and only fails once get() dereferences it.
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mineViewProvider != null;
    this.mineViewProvider = mineViewProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public MinePresenter get() {
    // Constructor injection comes first. Member injection then runs on the already built instance,
    // and whatever injectMembers returns is what callers receive.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(
            mineServiceProvider.get(),
            mineViewProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<HelpCenterService> mineServiceProvider,
      Provider<HelpCenterView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector, mineServiceProvider, mineViewProvider, userStorageProvider);
  }
}
