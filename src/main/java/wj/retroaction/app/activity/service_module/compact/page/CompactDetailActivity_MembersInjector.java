/*
 * Dagger members injector that sets CompactDetailActivity's @Inject presenter field from a
 * provider. injectMembers does it for a whole activity, and injectMCompactDetailPresenter sets
 * only that field.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailPresenter;

public final class CompactDetailActivity_MembersInjector implements
        MembersInjector<CompactDetailActivity> {
    private final Provider<CompactDetailPresenter> mCompactDetailPresenterProvider;

    public CompactDetailActivity_MembersInjector(
            Provider<CompactDetailPresenter> mCompactDetailPresenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert mCompactDetailPresenterProvider != null;
        this.mCompactDetailPresenterProvider = mCompactDetailPresenterProvider;
    }

    public static MembersInjector<CompactDetailActivity> create(
            Provider<CompactDetailPresenter> mCompactDetailPresenterProvider) {
        return new CompactDetailActivity_MembersInjector(
                mCompactDetailPresenterProvider);
    }

    @Override
    public void injectMembers(CompactDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; whether that gives a new presenter depends on
        // the provider.
        instance.mCompactDetailPresenter = mCompactDetailPresenterProvider.get();
    }

    public static void injectMCompactDetailPresenter(
            CompactDetailActivity instance, Provider<CompactDetailPresenter> mCompactDetailPresenterProvider) {
        // Unlike injectMembers, there is no null check, so a null instance throws
        // NullPointerException at the field write.
        instance.mCompactDetailPresenter = mCompactDetailPresenterProvider.get();
    }
}
