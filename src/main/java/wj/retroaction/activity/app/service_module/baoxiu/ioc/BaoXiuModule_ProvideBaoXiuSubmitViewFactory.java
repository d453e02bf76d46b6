/*
 * Supplies the BaoXiuSubmitView for injection by asking the module on every get(). The module
 * holds that view only if built with its submit-view constructor; otherwise
 * provideBaoXiuSubmitView returns null and get() throws NullPointerException with the message
 * below.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.BaoXiuSubmitView;

public final class BaoXiuModule_ProvideBaoXiuSubmitViewFactory
        implements Factory<BaoXiuSubmitView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideBaoXiuSubmitViewFactory(BaoXiuModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaoXiuSubmitView get() {
        return Preconditions.checkNotNull(
                module.provideBaoXiuSubmitView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaoXiuSubmitView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideBaoXiuSubmitViewFactory(module);
    }
}
