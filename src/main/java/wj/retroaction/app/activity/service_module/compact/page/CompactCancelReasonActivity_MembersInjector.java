/*
 * Copies a presenter from its provider into the activity's mCompactCancelReasonPresenter field;
 * injectMembers does this on every call with a fresh get, so whether two activities share a
 * presenter rests on the provider it was built with.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactCancelReasonPresenter;

public final class CompactCancelReasonActivity_MembersInjector implements MembersInjector<CompactCancelReasonActivity> {
    private final Provider<CompactCancelReasonPresenter> compactCancelReasonPresenterProvider;

    public CompactCancelReasonActivity_MembersInjector(Provider<CompactCancelReasonPresenter> compactCancelReasonPresenterProvider) {
        // Checked only when assertions are enabled.
        assert compactCancelReasonPresenterProvider != null;
        this.compactCancelReasonPresenterProvider = compactCancelReasonPresenterProvider;
    }

    public static MembersInjector<CompactCancelReasonActivity> create(Provider<CompactCancelReasonPresenter> compactCancelReasonPresenterProvider) {
        return new CompactCancelReasonActivity_MembersInjector(compactCancelReasonPresenterProvider);
    }

    @Override
    public void injectMembers(CompactCancelReasonActivity instance) {
        // A null activity fails here with a message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mCompactCancelReasonPresenter = compactCancelReasonPresenterProvider.get();
    }

    /**
     * Same field write as injectMembers, but without the null check on the instance.
     */
    public static void injectMCompactCancelReasonPresenter(CompactCancelReasonActivity instance, Provider<CompactCancelReasonPresenter> compactCancelReasonPresenterProvider) {
        instance.mCompactCancelReasonPresenter = compactCancelReasonPresenterProvider.get();
    }
}
