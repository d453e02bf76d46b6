/*
 * Exposes the View_HuoDongDetailsJoin held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;

public final class Module_Community_ProvideView_HuoDongDetailsJoinFactory implements Factory<View_HuoDongDetailsJoin> {
    private final Module_Community module;

    public Module_Community_ProvideView_HuoDongDetailsJoinFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_HuoDongDetailsJoin get() {
        // Throws a NullPointerException unless the module was created with the
        // View_HuoDongDetailsJoin constructor, because every other constructor leaves that field
        // null.
        return Preconditions.checkNotNull(module.provideView_HuoDongDetailsJoin(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_HuoDongDetailsJoin> create(Module_Community module) {
        return new Module_Community_ProvideView_HuoDongDetailsJoinFactory(module);
    }
}
