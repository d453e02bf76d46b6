/*
 * Fills the activity's presenter field from a Dagger Provider. create wraps the provider in a new
 * injector. Each call to injectMembers fetches a presenter from the provider and assigns it, and
 * throws NullPointerException for a null activity. The static
 * injectCompactSurrenderReasonPresenter makes the same assignment from a provider passed in,
 * without the null check. The field is package-private, so this class must stay in the activity's
 * package.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderReasonPresenter;

public final class CompactSurrenderReasonActivity_MembersInjector implements MembersInjector<CompactSurrenderReasonActivity> {
    private final Provider<CompactSurrenderReasonPresenter> compactSurrenderReasonPresenterProvider;

    public CompactSurrenderReasonActivity_MembersInjector (Provider<CompactSurrenderReasonPresenter> compactSurrenderReasonPresenterProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider fails at the
        // first get.
        assert compactSurrenderReasonPresenterProvider != null;
        this.compactSurrenderReasonPresenterProvider = compactSurrenderReasonPresenterProvider;
    }

    public static MembersInjector<CompactSurrenderReasonActivity> create (Provider<CompactSurrenderReasonPresenter> compactSurrenderReasonPresenterProvider) {
        return new CompactSurrenderReasonActivity_MembersInjector(compactSurrenderReasonPresenterProvider);
    }

    @Override
    public void injectMembers (CompactSurrenderReasonActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.compactSurrenderReasonPresenter = compactSurrenderReasonPresenterProvider.get();
        }
    }

    public static void injectCompactSurrenderReasonPresenter (CompactSurrenderReasonActivity instance, Provider<CompactSurrenderReasonPresenter> compactSurrenderReasonPresenterProvider) {
        instance.compactSurrenderReasonPresenter = compactSurrenderReasonPresenterProvider.get();
    }
}
