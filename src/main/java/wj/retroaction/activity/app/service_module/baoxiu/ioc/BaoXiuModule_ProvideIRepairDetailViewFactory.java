/*
 * Returns the repair detail view from the module on each get(). A module built with a different
 * view returns null here, which Preconditions.checkNotNull turns into a NullPointerException.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairDetailView;

public final class BaoXiuModule_ProvideIRepairDetailViewFactory
        implements Factory<IRepairDetailView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideIRepairDetailViewFactory(BaoXiuModule module) {
        // Runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRepairDetailView get() {
        return Preconditions.checkNotNull(
                module.provideIRepairDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRepairDetailView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideIRepairDetailViewFactory(module);
    }
}
