/*
 * Dagger factory for BaoXiuEvaluatePresenter. get takes a view and a service from the two
 * providers, passes them to the constructor, then runs the members injector on the new instance
 * and returns it. Each get call constructs a fresh presenter, and create is a static shortcut for
 * the constructor.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;

public final class BaoXiuEvaluatePresenter_Factory implements Factory<BaoXiuEvaluatePresenter> {
  private final MembersInjector<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterMembersInjector;

  private final Provider<IBaoXiuEvaluateView> iBaoXiuEvaluateViewProvider;

  private final Provider<BaoXiuService> mBaoXiuServiceProvider;

  public BaoXiuEvaluatePresenter_Factory(
      MembersInjector<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterMembersInjector,
      Provider<IBaoXiuEvaluateView> iBaoXiuEvaluateViewProvider,
      Provider<BaoXiuService> mBaoXiuServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // without any check.
    assert baoXiuEvaluatePresenterMembersInjector != null;
    this.baoXiuEvaluatePresenterMembersInjector = baoXiuEvaluatePresenterMembersInjector;
    assert iBaoXiuEvaluateViewProvider != null;
    this.iBaoXiuEvaluateViewProvider = iBaoXiuEvaluateViewProvider;
    assert mBaoXiuServiceProvider != null;
    this.mBaoXiuServiceProvider = mBaoXiuServiceProvider;
  }

  @Override
  public BaoXiuEvaluatePresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the presenter constructor runs.
    return MembersInjectors.injectMembers(
        baoXiuEvaluatePresenterMembersInjector,
        new BaoXiuEvaluatePresenter(
            iBaoXiuEvaluateViewProvider.get(), mBaoXiuServiceProvider.get()));
  }

  public static Factory<BaoXiuEvaluatePresenter> create(
      MembersInjector<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterMembersInjector,
      Provider<IBaoXiuEvaluateView> iBaoXiuEvaluateViewProvider,
      Provider<BaoXiuService> mBaoXiuServiceProvider) {
    return new BaoXiuEvaluatePresenter_Factory(
        baoXiuEvaluatePresenterMembersInjector,
        iBaoXiuEvaluateViewProvider,
        mBaoXiuServiceProvider);
  }
}
