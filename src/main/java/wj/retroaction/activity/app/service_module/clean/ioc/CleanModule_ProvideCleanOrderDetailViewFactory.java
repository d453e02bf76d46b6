/*
 * Wraps CleanModule.provideCleanOrderDetailView as a Factory that DaggerICleanComponent hands to
 * the order detail presenter factory.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderDetailView;

public final class CleanModule_ProvideCleanOrderDetailViewFactory implements Factory<ICleanOrderDetailView> {

    private final CleanModule module;

    public CleanModule_ProvideCleanOrderDetailViewFactory(CleanModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ICleanOrderDetailView get() {
        // Calls the module on every get, with no caching. A module built for another view returns
        // null here, and checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCleanOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICleanOrderDetailView> create(CleanModule module) {
        return new CleanModule_ProvideCleanOrderDetailViewFactory(module);
    }
}
