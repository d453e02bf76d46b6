/*
 * Dagger factory for BaoXiuSubmitPresenter. get builds the presenter from the view provider and
 * the service provider, in constructor order, then applies the members injector and returns the
 * same instance. The per-activity scope on the presenter is not applied by this factory itself;
 * every get call constructs a new object.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.BaoXiuSubmitView;

public final class BaoXiuSubmitPresenter_Factory implements Factory<BaoXiuSubmitPresenter> {
  private final MembersInjector<BaoXiuSubmitPresenter> baoXiuSubmitPresenterMembersInjector;

  private final Provider<BaoXiuSubmitView> baoXiuSubmitViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public BaoXiuSubmitPresenter_Factory(
      MembersInjector<BaoXiuSubmitPresenter> baoXiuSubmitPresenterMembersInjector,
      Provider<BaoXiuSubmitView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These asserts take effect only with Java assertions enabled; otherwise null providers are
    // stored as given.
    assert baoXiuSubmitPresenterMembersInjector != null;
    this.baoXiuSubmitPresenterMembersInjector = baoXiuSubmitPresenterMembersInjector;
    assert baoXiuSubmitViewProvider != null;
    this.baoXiuSubmitViewProvider = baoXiuSubmitViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public BaoXiuSubmitPresenter get() {
    // The constructor runs before member injection, so the presenter's constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        baoXiuSubmitPresenterMembersInjector,
        new BaoXiuSubmitPresenter(baoXiuSubmitViewProvider.get(), baoXiuServiceProvider.get()));
  }

  public static Factory<BaoXiuSubmitPresenter> create(
      MembersInjector<BaoXiuSubmitPresenter> baoXiuSubmitPresenterMembersInjector,
      Provider<BaoXiuSubmitView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new BaoXiuSubmitPresenter_Factory(
        baoXiuSubmitPresenterMembersInjector, baoXiuSubmitViewProvider, baoXiuServiceProvider);
  }
}
