/*
 * Yields the repair progress view from the module on every get(). When the module was built with a
 * different view, provideRepairProgressView returns null and get() throws NullPointerException.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairProgressView;

public final class BaoXiuModule_ProvideRepairProgressViewFactory
        implements Factory<IRepairProgressView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideRepairProgressViewFactory(BaoXiuModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRepairProgressView get() {
        return Preconditions.checkNotNull(
                module.provideRepairProgressView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRepairProgressView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideRepairProgressViewFactory(module);
    }
}
