/*
 * Exposes the View_HuoDongJingCai held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongJingCai;

public final class Module_Community_ProvideView_HuoDongJingCaiFactory implements Factory<View_HuoDongJingCai> {
    private final Module_Community module;

    public Module_Community_ProvideView_HuoDongJingCaiFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_HuoDongJingCai get() {
        // Throws a NullPointerException unless the module was created with the View_HuoDongJingCai
        // constructor, because every other constructor leaves that field null.
        return Preconditions.checkNotNull(module.provideView_HuoDongJingCai(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_HuoDongJingCai> create(Module_Community module) {
        return new Module_Community_ProvideView_HuoDongJingCaiFactory(module);
    }
}
