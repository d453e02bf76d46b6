/*
 * Adapts LockModule.provideLockManageView into a Dagger Factory, reading the module on each get()
 * rather than once at creation.
 */
package wj.retroaction.app.activity.service_module.lock.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.lock.view.ILockManageView;

public final class LockModule_ProvideLockManageViewFactory implements Factory<ILockManageView> {
    private final LockModule module;

    public LockModule_ProvideLockManageViewFactory(LockModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Throws NullPointerException when the module holds no lock manage view, as happens with a
     * module built from the reset-password constructor.
     */
    @Override
    public ILockManageView get() {
        return Preconditions.checkNotNull(
                module.provideLockManageView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ILockManageView> create(LockModule module) {
        return new LockModule_ProvideLockManageViewFactory(module);
    }
}
