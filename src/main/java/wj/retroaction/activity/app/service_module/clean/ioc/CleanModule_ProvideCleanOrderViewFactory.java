/*
 * Exposes CleanModule.provideCleanOrderView as a Factory, which DaggerICleanComponent feeds into
 * CleanOrderPresenter_Factory.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderView;

public final class CleanModule_ProvideCleanOrderViewFactory implements Factory<ICleanOrderView> {

    private final CleanModule module;

    public CleanModule_ProvideCleanOrderViewFactory(CleanModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ICleanOrderView get() {
        // Throws NullPointerException when the module was constructed with a view of another type,
        // since the order view field is then null.
        return Preconditions.checkNotNull(module.provideCleanOrderView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICleanOrderView> create(CleanModule module) {
        return new CleanModule_ProvideCleanOrderViewFactory(module);
    }
}
