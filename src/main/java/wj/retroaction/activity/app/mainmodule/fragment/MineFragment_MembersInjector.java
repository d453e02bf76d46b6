/*
 * Fills the mUserStorage and mMinePresenter fields of a MineFragment from two Providers held since
 * construction. injectMembers rejects a null fragment, then sets UserStorage before the presenter,
 * pulling a value from each Provider per call. The static inject methods set one field each from a
 * caller-supplied Provider, with no null check on the instance.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.presenter.mine.MinePresenter;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<MinePresenter> mMinePresenterProvider;

    public MineFragment_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<MinePresenter> mMinePresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null Provider surfaces later as a
        // NullPointerException inside injectMembers.
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
        assert mMinePresenterProvider != null;
        this.mMinePresenterProvider = mMinePresenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<UserStorage> mUserStorageProvider, Provider<MinePresenter> mMinePresenterProvider) {
        return new MineFragment_MembersInjector(mUserStorageProvider, mMinePresenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // Throwing here keeps a null fragment from partially consuming the Providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mUserStorage = mUserStorageProvider.get();
            instance.mMinePresenter = mMinePresenterProvider.get();
        }
    }

    public static void injectMUserStorage(MineFragment instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }

    public static void injectMMinePresenter(MineFragment instance, Provider<MinePresenter> mMinePresenterProvider) {
        instance.mMinePresenter = mMinePresenterProvider.get();
    }
}
