/*
 * Builds Presenter_Reply instances for Dagger. Each get call constructs the presenter from the
 * View_Reply and CommunityService providers. It then runs the stored MembersInjector on it before
 * returning. create wraps the constructor.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_Reply;

public final class Presenter_Reply_Factory implements Factory<Presenter_Reply> {
  private final MembersInjector<Presenter_Reply> presenter_ReplyMembersInjector;
  private final Provider<View_Reply> view_replyProvider;
  private final Provider<CommunityService> communityServiceProvider;

  public Presenter_Reply_Factory(
      MembersInjector<Presenter_Reply> presenter_ReplyMembersInjector,
      Provider<View_Reply> view_replyProvider,
      Provider<CommunityService> communityServiceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider would fail on the first
    // get.
    assert presenter_ReplyMembersInjector != null;
    this.presenter_ReplyMembersInjector = presenter_ReplyMembersInjector;
    assert view_replyProvider != null;
    this.view_replyProvider = view_replyProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public Presenter_Reply get() {
    // Construction happens before member injection, so injected members are applied to a presenter
    // whose constructor fields are already set.
    return MembersInjectors.injectMembers(
        presenter_ReplyMembersInjector,
        new Presenter_Reply(view_replyProvider.get(), communityServiceProvider.get()));
  }

  /**
   * Static form of the constructor; the three arguments pass through in the same order.
   */
  public static Factory<Presenter_Reply> create(
      MembersInjector<Presenter_Reply> presenter_ReplyMembersInjector,
      Provider<View_Reply> view_replyProvider,
      Provider<CommunityService> communityServiceProvider) {
    return new Presenter_Reply_Factory(
        presenter_ReplyMembersInjector, view_replyProvider, communityServiceProvider);
  }
}
