/*
 * Turns CleanModule.provideCleanProgressView into a Factory, so the progress presenter factory can
 * read the view through get when it needs it.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.clean.view.ICleanProgressView;

public final class CleanModule_ProvideCleanProgressViewFactory implements Factory<ICleanProgressView> {

    private final CleanModule module;

    public CleanModule_ProvideCleanProgressViewFactory(CleanModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ICleanProgressView get() {
        return Preconditions.checkNotNull(module.provideCleanProgressView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICleanProgressView> create(CleanModule module) {
        // Only stores the module. The view is not read until get, which fails with
        // NullPointerException if the module holds no progress view.
        return new CleanModule_ProvideCleanProgressViewFactory(module);
    }
}
