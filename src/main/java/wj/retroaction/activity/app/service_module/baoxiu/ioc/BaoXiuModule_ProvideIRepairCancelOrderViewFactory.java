/*
 * Serves the cancel-order view by asking the module on every get(). Only a module built through
 * its IRepairCancelOrderView constructor holds that view; with any other module the provider
 * returns null and get() throws NullPointerException.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairCancelOrderView;

public final class BaoXiuModule_ProvideIRepairCancelOrderViewFactory
        implements Factory<IRepairCancelOrderView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideIRepairCancelOrderViewFactory(BaoXiuModule module) {
        // Has effect only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRepairCancelOrderView get() {
        return Preconditions.checkNotNull(
                module.provideIRepairCancelOrderView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRepairCancelOrderView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideIRepairCancelOrderViewFactory(module);
    }
}
