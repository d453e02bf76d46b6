/*
 * Provides the repair area view through the module on every get(). A module that was not built
 * with an IRepairAreaView yields null, and get() then throws NullPointerException.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;

public final class BaoXiuModule_ProvideRepairAreaViewFactory
        implements Factory<IRepairAreaView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideRepairAreaViewFactory(BaoXiuModule module) {
        // Takes effect only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRepairAreaView get() {
        return Preconditions.checkNotNull(
                module.provideRepairAreaView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRepairAreaView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideRepairAreaViewFactory(module);
    }
}
