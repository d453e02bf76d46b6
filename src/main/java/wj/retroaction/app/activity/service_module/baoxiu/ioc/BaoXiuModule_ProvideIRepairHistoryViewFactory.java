/*
 * Dagger factory for the IRepairHistoryListView binding, backed by
 * BaoXiuModule.provideIRepairHistoryView.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairHistoryListView;

public final class BaoXiuModule_ProvideIRepairHistoryViewFactory implements Factory<IRepairHistoryListView> {
  private final BaoXiuModule module;
  public BaoXiuModule_ProvideIRepairHistoryViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRepairHistoryListView get() {  
    // Each call reads the module field again and returns whatever view it holds at that moment; a
    // null field makes this throw a NullPointerException instead of handing null to the activity.
    return Preconditions.checkNotNull(
        module.provideIRepairHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRepairHistoryListView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideIRepairHistoryViewFactory(module);
  }
}
