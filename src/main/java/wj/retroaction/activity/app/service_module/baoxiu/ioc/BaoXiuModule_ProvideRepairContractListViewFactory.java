/*
 * Supplies the contract list view by asking the module each time get() runs. Only the
 * IRepairContractListView constructor fills that field, so any other module makes get() throw
 * NullPointerException with the message below.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairContractListView;

public final class BaoXiuModule_ProvideRepairContractListViewFactory
        implements Factory<IRepairContractListView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideRepairContractListViewFactory(BaoXiuModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRepairContractListView get() {
        return Preconditions.checkNotNull(
                module.provideRepairContractListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRepairContractListView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideRepairContractListViewFactory(module);
    }
}
