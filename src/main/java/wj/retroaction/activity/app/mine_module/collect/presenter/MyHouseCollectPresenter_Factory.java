/*
 * Builds MyHouseCollectPresenter objects for Dagger. Each get() asks both providers for a fresh
 * value, passes the view and the MyCollectService to the presenter's constructor, and then runs
 * the members injector over the new object. Construction always comes before member injection. The
 * factory keeps the providers rather than their values, so every call to get() asks them again.
 * create() returns the same kind of factory as the public constructor.
 */
package wj.retroaction.activity.app.mine_module.collect.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.activity.app.mine_module.collect.view.IHouseCollectView;

public final class MyHouseCollectPresenter_Factory implements Factory<MyHouseCollectPresenter> {
  /**
   * Runs field and method injection on a presenter only after its constructor has run.
   */
  private final MembersInjector<MyHouseCollectPresenter> myHouseCollectPresenterMembersInjector;

  private final Provider<IHouseCollectView> iHouseCollectViewProvider;

  /**
   * Supplies the MyCollectService passed as the presenter's second constructor argument.
   */
  private final Provider<MyCollectService> mineServiceProvider;

  public MyHouseCollectPresenter_Factory(
      MembersInjector<MyHouseCollectPresenter> myHouseCollectPresenterMembersInjector,
      Provider<IHouseCollectView> iHouseCollectViewProvider,
      Provider<MyCollectService> mineServiceProvider) {
    // These asserts check the arguments only when the JVM has assertions enabled.
    assert myHouseCollectPresenterMembersInjector != null;
    this.myHouseCollectPresenterMembersInjector = myHouseCollectPresenterMembersInjector;
    assert iHouseCollectViewProvider != null;
    this.iHouseCollectViewProvider = iHouseCollectViewProvider;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public MyHouseCollectPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same instance, fully injected.
    return MembersInjectors.injectMembers(
        myHouseCollectPresenterMembersInjector,
        new MyHouseCollectPresenter(
            iHouseCollectViewProvider.get(), mineServiceProvider.get()));
  }

  /**
   * Static entry point that only forwards its three arguments to the constructor.
   */
  public static Factory<MyHouseCollectPresenter> create(
      MembersInjector<MyHouseCollectPresenter> myHouseCollectPresenterMembersInjector,
      Provider<IHouseCollectView> iHouseCollectViewProvider,
      Provider<MyCollectService> mineServiceProvider) {
    return new MyHouseCollectPresenter_Factory(
        myHouseCollectPresenterMembersInjector, iHouseCollectViewProvider, mineServiceProvider);
  }
}
