/*
 * Exposes the View_HuoDong_PayResultDetails held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong_PayResultDetails;

public final class Module_Community_ProvideView_HuoDong_PayResultDetailsFactory implements Factory<View_HuoDong_PayResultDetails> {
    private final Module_Community module;

    public Module_Community_ProvideView_HuoDong_PayResultDetailsFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_HuoDong_PayResultDetails get() {
        // Throws a NullPointerException unless the module was created with the
        // View_HuoDong_PayResultDetails constructor, because every other constructor leaves
        // mView_HuoDong_PayResultDetails null.
        return Preconditions.checkNotNull(module.provideView_HuoDong_PayResultDetails(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_HuoDong_PayResultDetails> create(Module_Community module) {
        return new Module_Community_ProvideView_HuoDong_PayResultDetailsFactory(module);
    }
}
