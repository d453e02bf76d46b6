/*
 * Supplies BaoXiuSubmitPresenter instances to Dagger. get takes a view and a service from the two
 * providers, builds the presenter with them, and passes it through the members injector before
 * returning it. Each get call makes a new presenter, because this class keeps no cached instance.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.BaoXiuSubmitView;

public final class BaoXiuSubmitPresenter_Factory implements Factory<BaoXiuSubmitPresenter> {
  private final MembersInjector<BaoXiuSubmitPresenter> baoXiuSubmitPresenterMembersInjector;

  private final Provider<BaoXiuSubmitView> baoXiuSubmitViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public BaoXiuSubmitPresenter_Factory(
      MembersInjector<BaoXiuSubmitPresenter> baoXiuSubmitPresenterMembersInjector,
      Provider<BaoXiuSubmitView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These asserts run only when assertions are enabled. Without them a null argument is stored
    // as given and fails later, inside get.
    assert baoXiuSubmitPresenterMembersInjector != null;
    this.baoXiuSubmitPresenterMembersInjector = baoXiuSubmitPresenterMembersInjector;
    assert baoXiuSubmitViewProvider != null;
    this.baoXiuSubmitViewProvider = baoXiuSubmitViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public BaoXiuSubmitPresenter get() {
    // injectMembers runs the stored injector on the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        baoXiuSubmitPresenterMembersInjector,
        new BaoXiuSubmitPresenter(baoXiuSubmitViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface type.
   */
  public static Factory<BaoXiuSubmitPresenter> create(
      MembersInjector<BaoXiuSubmitPresenter> baoXiuSubmitPresenterMembersInjector,
      Provider<BaoXiuSubmitView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new BaoXiuSubmitPresenter_Factory(
        baoXiuSubmitPresenterMembersInjector, baoXiuSubmitViewProvider, baoXiuServiceProvider);
  }
}
