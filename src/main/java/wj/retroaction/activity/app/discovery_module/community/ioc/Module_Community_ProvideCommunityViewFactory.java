/*
 * Exposes the View_Community held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_Community;

public final class Module_Community_ProvideCommunityViewFactory implements Factory<View_Community> {
    private final Module_Community module;

    public Module_Community_ProvideCommunityViewFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_Community get() {
        // Throws a NullPointerException when the module came from a constructor other than the
        // View_Community one, because that field is then null.
        return Preconditions.checkNotNull(module.provideCommunityView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_Community> create(Module_Community module) {
        return new Module_Community_ProvideCommunityViewFactory(module);
    }
}
