/*
 * Exposes the View_HuoDongManager held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongManager;

public final class Module_Community_ProvideView_HuoDongManagerFactory implements Factory<View_HuoDongManager> {
    private final Module_Community module;

    public Module_Community_ProvideView_HuoDongManagerFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_HuoDongManager get() {
        // Throws a NullPointerException unless the module was created with the View_HuoDongManager
        // constructor, because every other constructor leaves that field null.
        return Preconditions.checkNotNull(module.provideView_HuoDongManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_HuoDongManager> create(Module_Community module) {
        return new Module_Community_ProvideView_HuoDongManagerFactory(module);
    }
}
