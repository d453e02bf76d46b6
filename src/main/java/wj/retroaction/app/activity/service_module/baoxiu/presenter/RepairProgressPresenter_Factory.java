/*
 * Creates RepairProgressPresenter instances for Dagger. Each get call pulls a view and a service
 * from the held providers, builds the presenter through its @Inject constructor, runs the members
 * injector on it and returns that object. The providers themselves are stored, so every get calls
 * them again and returns a newly constructed presenter rather than a cached one.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairProgressView;

public final class RepairProgressPresenter_Factory implements Factory<RepairProgressPresenter> {
  private final MembersInjector<RepairProgressPresenter> repairProgressPresenterMembersInjector;

  private final Provider<IRepairProgressView> repairProgressViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairProgressPresenter_Factory(
      MembersInjector<RepairProgressPresenter> repairProgressPresenterMembersInjector,
      Provider<IRepairProgressView> repairProgressViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These asserts check for null only when assertions are enabled. Without them, a null argument
    // is stored and causes a NullPointerException in get.
    assert repairProgressPresenterMembersInjector != null;
    this.repairProgressPresenterMembersInjector = repairProgressPresenterMembersInjector;
    assert repairProgressViewProvider != null;
    this.repairProgressViewProvider = repairProgressViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairProgressPresenter get() {
    // The presenter is constructed before member injection runs on it, and injectMembers returns
    // that same instance.
    return MembersInjectors.injectMembers(
        repairProgressPresenterMembersInjector,
        new RepairProgressPresenter(
            repairProgressViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Static entry point that only forwards its three arguments to the constructor.
   */
  public static Factory<RepairProgressPresenter> create(
      MembersInjector<RepairProgressPresenter> repairProgressPresenterMembersInjector,
      Provider<IRepairProgressView> repairProgressViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairProgressPresenter_Factory(
        repairProgressPresenterMembersInjector,
        repairProgressViewProvider,
        baoXiuServiceProvider);
  }
}
