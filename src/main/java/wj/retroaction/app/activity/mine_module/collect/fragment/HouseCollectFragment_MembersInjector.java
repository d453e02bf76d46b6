/*
 * Injector that fills HouseCollectFragment's presenter field from a provider. injectMembers
 * rejects a null fragment and assigns a fresh value from the provider on each run. The static
 * injectMyHouseCollectPresenter makes the same assignment without the null check. Because both
 * write the field directly, the field has to stay visible to this package.
 */
package wj.retroaction.app.activity.mine_module.collect.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;

public final class HouseCollectFragment_MembersInjector
    implements MembersInjector<HouseCollectFragment> {
  private final Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider;

  public HouseCollectFragment_MembersInjector(
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    assert myHouseCollectPresenterProvider != null;
    this.myHouseCollectPresenterProvider = myHouseCollectPresenterProvider;
  }

  public static MembersInjector<HouseCollectFragment> create(
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    return new HouseCollectFragment_MembersInjector(myHouseCollectPresenterProvider);
  }

  @Override
  public void injectMembers(HouseCollectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so repeated injection can replace the
    // presenter.
    instance.myHouseCollectPresenter = myHouseCollectPresenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, for callers that hold a provider but no injector
   * instance.
   */
  public static void injectMyHouseCollectPresenter(
      HouseCollectFragment instance,
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    instance.myHouseCollectPresenter = myHouseCollectPresenterProvider.get();
  }
}
