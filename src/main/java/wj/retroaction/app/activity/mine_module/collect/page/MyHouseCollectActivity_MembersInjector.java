/*
 * Fills MyHouseCollectActivity's @Inject presenter field from a Provider. The provider is asked
 * again on every injection, so whether two injections share one presenter depends on that
 * provider, not on this class.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;

public final class MyHouseCollectActivity_MembersInjector
    implements MembersInjector<MyHouseCollectActivity> {
  private final Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider;

  public MyHouseCollectActivity_MembersInjector(
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    assert myHouseCollectPresenterProvider != null;
    this.myHouseCollectPresenterProvider = myHouseCollectPresenterProvider;
  }

  public static MembersInjector<MyHouseCollectActivity> create(
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    return new MyHouseCollectActivity_MembersInjector(myHouseCollectPresenterProvider);
  }

  @Override
  public void injectMembers(MyHouseCollectActivity instance) {
    // Rejects a null activity up front with an explicit NullPointerException instead of failing at
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myHouseCollectPresenter = myHouseCollectPresenterProvider.get();
  }

  /**
   * Makes the same single-field assignment for callers that inject only this field, with no
   * explicit null check on the activity.
   */
  public static void injectMyHouseCollectPresenter(
      MyHouseCollectActivity instance,
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    instance.myHouseCollectPresenter = myHouseCollectPresenterProvider.get();
  }
}
