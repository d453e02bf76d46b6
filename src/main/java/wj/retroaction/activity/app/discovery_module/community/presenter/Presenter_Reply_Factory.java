/*
 * Creates Presenter_Reply on demand for Dagger. get() takes a View_Reply and a CommunityService
 * from their providers, constructs a new presenter with them and then applies the members
 * injector, so every call gives a separate instance.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_Reply;

public final class Presenter_Reply_Factory implements Factory<Presenter_Reply> {
  private final MembersInjector<Presenter_Reply> presenter_ReplyMembersInjector;

  private final Provider<View_Reply> view_replyProvider;

  private final Provider<CommunityService> communityServiceProvider;

  public Presenter_Reply_Factory(
      MembersInjector<Presenter_Reply> presenter_ReplyMembersInjector,
      Provider<View_Reply> view_replyProvider,
      Provider<CommunityService> communityServiceProvider) {
    // The non-null checks depend on assertions being enabled at run time. Without them, nulls pass
    // through to get().
    assert presenter_ReplyMembersInjector != null;
    this.presenter_ReplyMembersInjector = presenter_ReplyMembersInjector;
    assert view_replyProvider != null;
    this.view_replyProvider = view_replyProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public Presenter_Reply get() {
    // The providers are read on each get(), so a provider that yields new objects gives each
    // presenter its own view and service.
    return MembersInjectors.injectMembers(
        presenter_ReplyMembersInjector,
        new Presenter_Reply(view_replyProvider.get(), communityServiceProvider.get()));
  }

  /**
   * Static helper that forwards its three arguments to the constructor.
   */
  public static Factory<Presenter_Reply> create(
      MembersInjector<Presenter_Reply> presenter_ReplyMembersInjector,
      Provider<View_Reply> view_replyProvider,
      Provider<CommunityService> communityServiceProvider) {
    return new Presenter_Reply_Factory(
        presenter_ReplyMembersInjector, view_replyProvider, communityServiceProvider);
  }
}
