/*
 * Provides the ICleanQueryView held by CleanModule as a Factory that DaggerICleanComponent passes
 * to CleanQueryPresenter_Factory.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryView;

public final class CleanModule_ProvideCleanQueryViewFactory implements Factory<ICleanQueryView> {

    private final CleanModule module;

    public CleanModule_ProvideCleanQueryViewFactory(CleanModule module) {
        // Enforced only with assertions enabled; without them a null module is stored and fails on
        // the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ICleanQueryView get() {
        return Preconditions.checkNotNull(module.provideCleanQueryView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICleanQueryView> create(CleanModule module) {
        return new CleanModule_ProvideCleanQueryViewFactory(module);
    }
}
