/*
 * Builds MyHouseCollectPresenter instances for dependency injection. create stores a members
 * injector and two providers. Each get call pulls a fresh view and service from the providers,
 * calls the presenter's constructor, then runs the members injector on the new instance and
 * returns the result.
 */
package wj.retroaction.app.activity.mine_module.collect.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

public final class MyHouseCollectPresenter_Factory implements Factory<MyHouseCollectPresenter> {
  private final MembersInjector<MyHouseCollectPresenter> myHouseCollectPresenterMembersInjector;

  private final Provider<IMyHouseCollectView> iHouseCollectViewProvider;

  private final Provider<MyCollectService> mineServiceProvider;

  public MyHouseCollectPresenter_Factory(
      MembersInjector<MyHouseCollectPresenter> myHouseCollectPresenterMembersInjector,
      Provider<IMyHouseCollectView> iHouseCollectViewProvider,
      Provider<MyCollectService> mineServiceProvider) {
    // These assert statements only check anything when the JVM has assertions enabled. Without
    // them, a null argument is stored and fails later in get.
    assert myHouseCollectPresenterMembersInjector != null;
    this.myHouseCollectPresenterMembersInjector = myHouseCollectPresenterMembersInjector;
    assert iHouseCollectViewProvider != null;
    this.iHouseCollectViewProvider = iHouseCollectViewProvider;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * The providers are queried on every call, so the presenter gets whatever instances they return
   * at that moment. Constructor injection runs before member injection.
   */
  @Override
  public MyHouseCollectPresenter get() {
    return MembersInjectors.injectMembers(
        myHouseCollectPresenterMembersInjector,
        new MyHouseCollectPresenter(iHouseCollectViewProvider.get(), mineServiceProvider.get()));
  }

  /**
   * Static entry point that simply wraps the constructor with the same three dependencies.
   */
  public static Factory<MyHouseCollectPresenter> create(
      MembersInjector<MyHouseCollectPresenter> myHouseCollectPresenterMembersInjector,
      Provider<IMyHouseCollectView> iHouseCollectViewProvider,
      Provider<MyCollectService> mineServiceProvider) {
    return new MyHouseCollectPresenter_Factory(
        myHouseCollectPresenterMembersInjector, iHouseCollectViewProvider, mineServiceProvider);
  }
}
