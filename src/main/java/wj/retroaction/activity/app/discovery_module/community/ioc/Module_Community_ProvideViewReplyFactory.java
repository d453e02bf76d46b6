/*
 * Exposes the View_Reply held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_Reply;

public final class Module_Community_ProvideViewReplyFactory implements Factory<View_Reply> {
    private final Module_Community module;

    public Module_Community_ProvideViewReplyFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_Reply get() {
        // Throws a NullPointerException unless the module was created with the View_Reply
        // constructor, since otherwise mView_Reply is null.
        return Preconditions.checkNotNull(module.provideViewReply(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_Reply> create(Module_Community module) {
        return new Module_Community_ProvideViewReplyFactory(module);
    }
}
