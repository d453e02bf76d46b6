/*
 * Provider that returns the ResetPasswordView held by the module. It passes back the module's
 * field on every call and caches nothing.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;

public final class AccountSecurityModule_ProvideResetPasswordViewFactory implements Factory<ResetPasswordView> {
    private final AccountSecurityModule module;

    public AccountSecurityModule_ProvideResetPasswordViewFactory(AccountSecurityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ResetPasswordView get() {
        // This throws a NullPointerException when the module was not built with the
        // ResetPasswordView constructor, because that field is then null.
        return Preconditions.checkNotNull(this.module.provideResetPasswordView(),

                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPasswordView> create(AccountSecurityModule module) {
        return new AccountSecurityModule_ProvideResetPasswordViewFactory(module);
    }
}
