/*
 * Fills the presenter_Reply field of ActivityDiscovererReply from a Dagger provider. injectMembers
 * checks the target for null and then takes one value from the provider; the static setter does
 * the same assignment without the check.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_Reply;

public final class ActivityDiscovererReply_MembersInjector
        implements MembersInjector<ActivityDiscovererReply> {

    private final Provider<Presenter_Reply> presenter_ReplyProvider;

    public ActivityDiscovererReply_MembersInjector(
            Provider<Presenter_Reply> presenter_ReplyProvider) {
        // The provider must not be null; this check runs only when assertions are enabled.
        assert presenter_ReplyProvider != null;
        this.presenter_ReplyProvider = presenter_ReplyProvider;
    }

    public static MembersInjector<ActivityDiscovererReply> create(
            Provider<Presenter_Reply> presenter_ReplyProvider) {
        return new ActivityDiscovererReply_MembersInjector(presenter_ReplyProvider);
    }

    @Override
    public void injectMembers(ActivityDiscovererReply instance) {
        // A null target fails with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter_Reply = presenter_ReplyProvider.get();
    }

    /**
     * Static variant that sets only the presenter field and does not check the target for null.
     */
    public static void injectPresenter_Reply(
            ActivityDiscovererReply instance,
            Provider<Presenter_Reply> presenter_ReplyProvider) {
        instance.presenter_Reply = presenter_ReplyProvider.get();
    }
}
