/*
 * Adapts LockModule.provideResetLockPasswrodView into a Dagger Factory that keeps the module and
 * queries it on each get().
 */
package wj.retroaction.app.activity.service_module.lock.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.lock.view.IResetLockPasswrodView;

public final class LockModule_ProvideResetLockPasswrodViewFactory
        implements Factory<IResetLockPasswrodView> {
    private final LockModule module;

    public LockModule_ProvideResetLockPasswrodViewFactory(LockModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Throws NullPointerException when the module was built from the ILockManageView constructor,
     * because mResetLockPasswrodView then stays null.
     */
    @Override
    public IResetLockPasswrodView get() {
        return Preconditions.checkNotNull(
                module.provideResetLockPasswrodView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by DaggerLockComponent.initialize; it does the same as the public
     * constructor.
     */
    public static Factory<IResetLockPasswrodView> create(LockModule module) {
        return new LockModule_ProvideResetLockPasswrodViewFactory(module);
    }
}
