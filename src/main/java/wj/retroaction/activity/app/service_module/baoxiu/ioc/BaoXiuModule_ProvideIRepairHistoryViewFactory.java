/*
 * Delivers the history list view by calling the module's provideIRepairHistoryView on every get().
 * Unless the module was built with an IRepairHistoryListView, that call returns null and get()
 * throws NullPointerException.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairHistoryListView;

public final class BaoXiuModule_ProvideIRepairHistoryViewFactory
        implements Factory<IRepairHistoryListView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideIRepairHistoryViewFactory(BaoXiuModule module) {
        // Only checked when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRepairHistoryListView get() {
        return Preconditions.checkNotNull(
                module.provideIRepairHistoryView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRepairHistoryListView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideIRepairHistoryViewFactory(module);
    }
}
