/*
 * Sets the fragment's myHouseCollectPresenter field from a Provider, either through injectMembers
 * on a built injector or through the static injectMyHouseCollectPresenter. Each call gets a
 * presenter from the provider again, so the provider decides whether fragments share one presenter
 * or each gets a new one.
 */
package wj.retroaction.app.activity.mine_module.collect.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;

public final class ActionCollectFragment_MembersInjector
    implements MembersInjector<ActionCollectFragment> {
  private final Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider;

  public ActionCollectFragment_MembersInjector(
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    // The assert only runs when assertions are enabled, so without them a null provider is stored
    // and fails later, at the first get.
    assert myHouseCollectPresenterProvider != null;
    this.myHouseCollectPresenterProvider = myHouseCollectPresenterProvider;
  }

  public static MembersInjector<ActionCollectFragment> create(
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    return new ActionCollectFragment_MembersInjector(myHouseCollectPresenterProvider);
  }

  @Override
  public void injectMembers(ActionCollectFragment instance) {
    // injectMembers rejects a null fragment with NullPointerException. The static
    // injectMyHouseCollectPresenter has no such check, so a null fragment fails there on the field
    // write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myHouseCollectPresenter = myHouseCollectPresenterProvider.get();
  }

  public static void injectMyHouseCollectPresenter(
      ActionCollectFragment instance,
      Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider) {
    instance.myHouseCollectPresenter = myHouseCollectPresenterProvider.get();
  }
}
