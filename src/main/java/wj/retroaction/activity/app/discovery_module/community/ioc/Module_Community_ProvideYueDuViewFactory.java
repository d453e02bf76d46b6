/*
 * Exposes the View_YueDu held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_YueDu;

public final class Module_Community_ProvideYueDuViewFactory implements Factory<View_YueDu> {
    private final Module_Community module;

    public Module_Community_ProvideYueDuViewFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_YueDu get() {
        // Throws a NullPointerException unless the module was created with the View_YueDu
        // constructor, since otherwise mYueDuView is null.
        return Preconditions.checkNotNull(module.provideYueDuView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_YueDu> create(Module_Community module) {
        return new Module_Community_ProvideYueDuViewFactory(module);
    }
}
