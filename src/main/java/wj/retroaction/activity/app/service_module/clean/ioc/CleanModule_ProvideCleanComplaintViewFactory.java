/*
 * Adapts CleanModule.provideCleanComplaintView to Dagger's Factory interface, so the component can
 * pass the complaint view on as a Provider.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.clean.view.ICleanComplaintView;

public final class CleanModule_ProvideCleanComplaintViewFactory implements Factory<ICleanComplaintView> {

    private final CleanModule module;

    public CleanModule_ProvideCleanComplaintViewFactory(CleanModule module) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null module is
        // stored and surfaces as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public ICleanComplaintView get() {
        return Preconditions.checkNotNull(module.provideCleanComplaintView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICleanComplaintView> create(CleanModule module) {
        return new CleanModule_ProvideCleanComplaintViewFactory(module);
    }
}
