/*
 * Dagger factory for MinePresenter. get pulls a HelpCenterService, a HelpCenterView and a
 * UserStorage from their providers, calls the constructor, then passes the new instance through
 * the members injector before returning it. create is the static entry point that wraps the four
 * dependencies in a new factory, and each get call builds a fresh presenter.
 */
package wj.retroaction.activity.app.mine_module.help_center.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.help_center.retrofit.HelpCenterService;
import wj.retroaction.activity.app.mine_module.help_center.view.HelpCenterView;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;
  private final Provider<HelpCenterService> mineServiceProvider;
  private final Provider<HelpCenterView> mineViewProvider;
  private final Provider<UserStorage> userStorageProvider;


  public MinePresenter_Factory(MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<HelpCenterService> mineServiceProvider,Provider<HelpCenterView> mineViewProvider,
      Provider<UserStorage> userStorageProvider){
    // These asserts only fire when assertions are enabled; otherwise a null provider is stored and
    // only surfaces when get calls it.
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mineViewProvider != null;
    this.mineViewProvider = mineViewProvider;
    assert userStorageProvider != null;
    this.userStorageProvider= userStorageProvider;
  }

  @Override
  public MinePresenter get() {
    // Constructor injection happens first and member injection second, so fields set by the
    // members injector are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(mineServiceProvider.get(), mineViewProvider.get(),userStorageProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<HelpCenterService> mineServiceProvider,Provider<HelpCenterView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MinePresenter_Factory( minePresenterMembersInjector, mineServiceProvider, mineViewProvider, userStorageProvider);
  }
}
