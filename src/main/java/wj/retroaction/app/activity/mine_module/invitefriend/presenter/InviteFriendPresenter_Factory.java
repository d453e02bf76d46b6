/*
 * Dagger factory for InviteFriendPresenter. get() takes a view and a service from their providers
 * and calls the @Inject constructor. It then runs the members injector on the new object before
 * returning it. create is a static wrapper around the constructor that takes the same three
 * dependencies.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.app.activity.mine_module.invitefriend.view.InviteFriendView;

public final class InviteFriendPresenter_Factory implements Factory<InviteFriendPresenter> {
  private final MembersInjector<InviteFriendPresenter> inviteFriendPresenterMembersInjector;

  private final Provider<InviteFriendView> inviteFriendViewProvider;

  private final Provider<InviteFriendService> inviteFriendServiceProvider;

  public InviteFriendPresenter_Factory(
      MembersInjector<InviteFriendPresenter> inviteFriendPresenterMembersInjector,
      Provider<InviteFriendView> inviteFriendViewProvider,
      Provider<InviteFriendService> inviteFriendServiceProvider) {
    // These checks only run when the JVM has assertions enabled. With assertions off, a null
    // argument is stored and fails at the first get().
    assert inviteFriendPresenterMembersInjector != null;
    this.inviteFriendPresenterMembersInjector = inviteFriendPresenterMembersInjector;
    assert inviteFriendViewProvider != null;
    this.inviteFriendViewProvider = inviteFriendViewProvider;
    assert inviteFriendServiceProvider != null;
    this.inviteFriendServiceProvider = inviteFriendServiceProvider;
  }

  @Override
  public InviteFriendPresenter get() {
    // Every get() builds a new presenter and pulls fresh values from both providers. Any sharing
    // of one instance has to come from whatever wraps this factory. The members injector runs only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        inviteFriendPresenterMembersInjector,
        new InviteFriendPresenter(inviteFriendViewProvider.get(), inviteFriendServiceProvider.get()));
  }

  public static Factory<InviteFriendPresenter> create(
      MembersInjector<InviteFriendPresenter> inviteFriendPresenterMembersInjector,
      Provider<InviteFriendView> inviteFriendViewProvider,
      Provider<InviteFriendService> inviteFriendServiceProvider) {
    return new InviteFriendPresenter_Factory(
        inviteFriendPresenterMembersInjector, inviteFriendViewProvider, inviteFriendServiceProvider);
  }
}
