/*
 * Exposes the View_YueDuDetailsCommentList held by Module_Community to Dagger as a Factory.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.discovery_module.community.view.View_YueDuDetailsCommentList;

public final class Module_Community_ProvideView_YueDuDetailsCommentListFactory implements Factory<View_YueDuDetailsCommentList> {
    private final Module_Community module;

    public Module_Community_ProvideView_YueDuDetailsCommentListFactory(Module_Community module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public View_YueDuDetailsCommentList get() {
        // Throws a NullPointerException unless the module was created with the
        // View_YueDuDetailsCommentList constructor, because every other constructor leaves that
        // field null.
        return Preconditions.checkNotNull(module.provideView_YueDuDetailsCommentList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static Factory<View_YueDuDetailsCommentList> create(Module_Community module) {
        return new Module_Community_ProvideView_YueDuDetailsCommentListFactory(module);
    }
}
