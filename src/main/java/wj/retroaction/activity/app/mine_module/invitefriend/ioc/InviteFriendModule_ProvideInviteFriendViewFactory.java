/*
 * Dagger factory that returns the module's view on each get and throws NullPointerException with
 * the message if that view is null, for example when the module was built with a null view.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.invitefriend.view.InviteFriendView;

public final class InviteFriendModule_ProvideInviteFriendViewFactory
        implements Factory<InviteFriendView> {
    private final InviteFriendModule module;

    public InviteFriendModule_ProvideInviteFriendViewFactory(InviteFriendModule module) {
        // Checks only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public InviteFriendView get() {
        return Preconditions.checkNotNull(
                module.provideInviteFriendView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InviteFriendView> create(InviteFriendModule module) {
        return new InviteFriendModule_ProvideInviteFriendViewFactory(module);
    }
}
