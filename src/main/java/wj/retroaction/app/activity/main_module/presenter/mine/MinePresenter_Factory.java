/*
 * Builds a MinePresenter on demand. get() pulls dependencies from three providers, calls the
 * presenter's constructor, then runs the members injector on the new object and returns the
 * result. The static create method is the entry point that wires in the four collaborators.
 */
package wj.retroaction.app.activity.main_module.presenter.mine;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.main_module.retrofit.mine.MineService;
import wj.retroaction.app.activity.main_module.view.MineView;

/**
 * Dagger生成的源类
 * 用于告诉Dagger如何实例化类
 */
public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> minePresenterMembersInjector;
    private final Provider<MineService> mineServiceProvider;
    private final Provider<MineView> mineViewProvider;
    private final Provider<UserStorage> userStorageProvider;

    public MinePresenter_Factory(MembersInjector<MinePresenter> minePresenterMembersInjector,
                                 Provider<MineService> mineServiceProvider,
                                 Provider<MineView> mineViewProvider,
                                 Provider<UserStorage> userStorageProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null provider fails later, inside get().
        assert minePresenterMembersInjector != null;
        this.minePresenterMembersInjector = minePresenterMembersInjector;
        assert mineServiceProvider != null;
        this.mineServiceProvider = mineServiceProvider;
        assert mineViewProvider != null;
        this.mineViewProvider = mineViewProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public MinePresenter get() {
        // Each call asks every provider again and creates a new presenter, so no instance is
        // cached here; callers receive whatever the injector call returns.
        return MembersInjectors.injectMembers(
                minePresenterMembersInjector,
                new MinePresenter(
                mineServiceProvider.get(), mineViewProvider.get(), userStorageProvider.get()
             ));
    }

    /**
     * Does the same as the constructor, but the result is typed as the Factory interface.
     */
    public static Factory<MinePresenter> create(MembersInjector<MinePresenter> minePresenterMembersInjector,
                                                Provider<MineService> mineServiceProvider,
                                                Provider<MineView> mineViewProvider,
                                                Provider<UserStorage> userStorageProvider) {
        return new MinePresenter_Factory(minePresenterMembersInjector, mineServiceProvider, mineViewProvider, userStorageProvider);
    }
}
