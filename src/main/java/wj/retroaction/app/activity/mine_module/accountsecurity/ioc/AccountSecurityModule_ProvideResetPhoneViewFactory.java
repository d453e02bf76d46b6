/*
 * Provider that returns the ResetPhoneView held by the module. It passes back the same module
 * field on each call.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

public final class AccountSecurityModule_ProvideResetPhoneViewFactory implements Factory<ResetPhoneView> {
    private final AccountSecurityModule module;

    public AccountSecurityModule_ProvideResetPhoneViewFactory(AccountSecurityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ResetPhoneView get() {
        // This throws a NullPointerException when the module was not built with the ResetPhoneView
        // constructor, because provideResetPhoneView() then returns null.
        return Preconditions.checkNotNull(this.module.provideResetPhoneView(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPhoneView> create(AccountSecurityModule module) {
        return new AccountSecurityModule_ProvideResetPhoneViewFactory(module);
    }
}
