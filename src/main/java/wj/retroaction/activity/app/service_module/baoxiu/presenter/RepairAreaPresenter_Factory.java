/*
 * Supplies RepairAreaPresenter instances to Dagger. get reads an IRepairAreaView and a
 * BaoXiuService from the providers, constructs a fresh presenter, and runs the members injector on
 * it before returning it. The class holds only the three final references set in the constructor,
 * so repeated get calls never share a presenter.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;

public final class RepairAreaPresenter_Factory implements Factory<RepairAreaPresenter> {
  private final MembersInjector<RepairAreaPresenter> repairAreaPresenterMembersInjector;

  private final Provider<IRepairAreaView> baoXiuSubmitViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairAreaPresenter_Factory(
      MembersInjector<RepairAreaPresenter> repairAreaPresenterMembersInjector,
      Provider<IRepairAreaView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // Null checks here apply only when assertions are enabled at run time.
    assert repairAreaPresenterMembersInjector != null;
    this.repairAreaPresenterMembersInjector = repairAreaPresenterMembersInjector;
    assert baoXiuSubmitViewProvider != null;
    this.baoXiuSubmitViewProvider = baoXiuSubmitViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairAreaPresenter get() {
    // The providers are read again on every call, so each presenter gets whatever they return at
    // that moment.
    return MembersInjectors.injectMembers(
        repairAreaPresenterMembersInjector,
        new RepairAreaPresenter(baoXiuSubmitViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Builds the same factory as the constructor, typed as Factory.
   */
  public static Factory<RepairAreaPresenter> create(
      MembersInjector<RepairAreaPresenter> repairAreaPresenterMembersInjector,
      Provider<IRepairAreaView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairAreaPresenter_Factory(
        repairAreaPresenterMembersInjector, baoXiuSubmitViewProvider, baoXiuServiceProvider);
  }
}
