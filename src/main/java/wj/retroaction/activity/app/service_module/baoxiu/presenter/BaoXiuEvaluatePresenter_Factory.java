/*
 * Dagger factory producing BaoXiuEvaluatePresenter instances. get() builds a new presenter from a
 * view and a service drawn from the two providers, then runs the members injector on it and
 * returns the result. create is a static wrapper over the constructor and takes the same three
 * collaborators.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;

public final class BaoXiuEvaluatePresenter_Factory implements Factory<BaoXiuEvaluatePresenter> {
  private final MembersInjector<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterMembersInjector;

  private final Provider<IBaoXiuEvaluateView> iBaoXiuEvaluateViewProvider;

  private final Provider<BaoXiuService> mBaoXiuServiceProvider;

  public BaoXiuEvaluatePresenter_Factory(
      MembersInjector<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterMembersInjector,
      Provider<IBaoXiuEvaluateView> iBaoXiuEvaluateViewProvider,
      Provider<BaoXiuService> mBaoXiuServiceProvider) {
    // These checks run only when Java assertions are enabled.
    assert baoXiuEvaluatePresenterMembersInjector != null;
    this.baoXiuEvaluatePresenterMembersInjector = baoXiuEvaluatePresenterMembersInjector;
    assert iBaoXiuEvaluateViewProvider != null;
    this.iBaoXiuEvaluateViewProvider = iBaoXiuEvaluateViewProvider;
    assert mBaoXiuServiceProvider != null;
    this.mBaoXiuServiceProvider = mBaoXiuServiceProvider;
  }

  @Override
  public BaoXiuEvaluatePresenter get() {
    // Constructor injection happens first and field injection second, through
    // MembersInjectors.injectMembers, which returns the same instance; every call yields a fresh
    // presenter because nothing here caches it.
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
