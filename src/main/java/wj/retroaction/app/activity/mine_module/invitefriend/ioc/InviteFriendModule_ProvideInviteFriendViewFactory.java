/*
 * Adapts InviteFriendModule's view method to a Provider, so get returns the module's stored view
 * every time.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.invitefriend.view.InviteFriendView;

public final class InviteFriendModule_ProvideInviteFriendViewFactory
    implements Factory<InviteFriendView> {
  private final InviteFriendModule module;

  public InviteFriendModule_ProvideInviteFriendViewFactory(InviteFriendModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteFriendView get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideInviteFriendView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is read until get is called.
   */
  public static Factory<InviteFriendView> create(InviteFriendModule module) {
    return new InviteFriendModule_ProvideInviteFriendViewFactory(module);
  }
}
