/*
 * Builds InviteFriendPresenter instances for Dagger. get asks the view and service providers for
 * values, calls the injecting constructor with them, then runs the members injector over the new
 * object before returning it. Nothing is cached here, so each get constructs a new presenter.
 * create is a static shorthand for the constructor.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.activity.app.mine_module.invitefriend.view.InviteFriendView;

public final class InviteFriendPresenter_Factory implements Factory<InviteFriendPresenter> {
  private final MembersInjector<InviteFriendPresenter> inviteFriendPresenterMembersInjector;

  private final Provider<InviteFriendView> inviteFriendViewProvider;

  private final Provider<InviteFriendService> inviteFriendServiceProvider;

  public InviteFriendPresenter_Factory(
      MembersInjector<InviteFriendPresenter> inviteFriendPresenterMembersInjector,
      Provider<InviteFriendView> inviteFriendViewProvider,
      Provider<InviteFriendService> inviteFriendServiceProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails on the first get.
    assert inviteFriendPresenterMembersInjector != null;
    this.inviteFriendPresenterMembersInjector = inviteFriendPresenterMembersInjector;
    assert inviteFriendViewProvider != null;
    this.inviteFriendViewProvider = inviteFriendViewProvider;
    assert inviteFriendServiceProvider != null;
    this.inviteFriendServiceProvider = inviteFriendServiceProvider;
  }

  @Override
  public InviteFriendPresenter get() {
    // The view is requested before the service, matching the constructor's parameter order, and
    // MembersInjectors.injectMembers returns the same presenter once its members are injected.
    return MembersInjectors.injectMembers(
        inviteFriendPresenterMembersInjector,
        new InviteFriendPresenter(
            inviteFriendViewProvider.get(), inviteFriendServiceProvider.get()));
  }

  public static Factory<InviteFriendPresenter> create(
      MembersInjector<InviteFriendPresenter> inviteFriendPresenterMembersInjector,
      Provider<InviteFriendView> inviteFriendViewProvider,
      Provider<InviteFriendService> inviteFriendServiceProvider) {
    return new InviteFriendPresenter_Factory(
        inviteFriendPresenterMembersInjector, inviteFriendViewProvider, inviteFriendServiceProvider);
  }
}
