/*
 * Hands out the evaluate view by calling the module's provideIBaoXiuEvaluateView on each get().
 * The value is non-null only when the module was built with an IBaoXiuEvaluateView; for any other
 * module get() throws NullPointerException.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;

public final class BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory
        implements Factory<IBaoXiuEvaluateView> {
    private final BaoXiuModule module;

    public BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory(BaoXiuModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IBaoXiuEvaluateView get() {
        return Preconditions.checkNotNull(
                module.provideIBaoXiuEvaluateView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IBaoXiuEvaluateView> create(
            BaoXiuModule module) {
        return new BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory(module);
    }
}
