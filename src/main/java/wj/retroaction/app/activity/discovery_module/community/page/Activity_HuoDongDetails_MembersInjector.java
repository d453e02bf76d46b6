/*
 * Dagger members injector for Activity_HuoDongDetails. It stores a presenter provider and a
 * UserStorage provider, and injectMembers sets the activity's presenter and then its mUserStorage
 * field from them. The two static setters each assign one of those fields, so a caller can inject
 * a single dependency without the other.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongDetails;

public final class Activity_HuoDongDetails_MembersInjector
        implements MembersInjector<Activity_HuoDongDetails> {
    private final Provider<Presenter_HuoDongDetails> presenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public Activity_HuoDongDetails_MembersInjector(
            Provider<Presenter_HuoDongDetails> presenterProvider,
            Provider<UserStorage> mUserStorageProvider) {
        // Neither provider may be null; these checks run only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<Activity_HuoDongDetails> create(
            Provider<Presenter_HuoDongDetails> presenterProvider,
            Provider<UserStorage> mUserStorageProvider) {
        return new Activity_HuoDongDetails_MembersInjector(presenterProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(Activity_HuoDongDetails instance) {
        // A null target fails with NullPointerException before either field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One value is taken from each provider, the presenter before the user storage.
        instance.presenter = presenterProvider.get();
        instance.mUserStorage = mUserStorageProvider.get();
    }

    /**
     * Sets only the presenter field from the given provider and does not check the target for
     * null.
     */
    public static void injectPresenter(
            Activity_HuoDongDetails instance,
            Provider<Presenter_HuoDongDetails> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the mUserStorage field from the given provider and does not check the target for
     * null.
     */
    public static void injectMUserStorage(
            Activity_HuoDongDetails instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
