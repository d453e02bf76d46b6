/*
 * Dagger members injector for ActivityReadMore. It stores two providers and, in injectMembers,
 * sets the activity's presenter and then its mUserStorage field from them. The static setters each
 * assign one of those fields from a provider the caller passes in, so one dependency can be set on
 * its own.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetails;

public final class ActivityReadMore_MembersInjector implements MembersInjector<ActivityReadMore> {
    private final Provider<Presenter_YueDuDetails> presenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public ActivityReadMore_MembersInjector(
            Provider<Presenter_YueDuDetails> presenterProvider,
            Provider<UserStorage> mUserStorageProvider) {
        // Both providers must be non-null; these checks run only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<ActivityReadMore> create(
            Provider<Presenter_YueDuDetails> presenterProvider,
            Provider<UserStorage> mUserStorageProvider) {
        return new ActivityReadMore_MembersInjector(presenterProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(ActivityReadMore instance) {
        // A null target fails with NullPointerException before either field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked for one value, presenter first, then user storage.
        instance.presenter = presenterProvider.get();
        instance.mUserStorage = mUserStorageProvider.get();
    }

    /**
     * Sets only the presenter field and does not check the target for null.
     */
    public static void injectPresenter(
            ActivityReadMore instance, Provider<Presenter_YueDuDetails> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the mUserStorage field and does not check the target for null.
     */
    public static void injectMUserStorage(
            ActivityReadMore instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
