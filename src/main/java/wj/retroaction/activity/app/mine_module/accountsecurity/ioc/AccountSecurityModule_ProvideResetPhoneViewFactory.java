/*
 * Wraps the module's ResetPhoneView field in a Provider, read each time get is called, for the
 * reset-phone presenter.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;

public final class AccountSecurityModule_ProvideResetPhoneViewFactory implements Factory<ResetPhoneView> {

    private final AccountSecurityModule module;

    public AccountSecurityModule_ProvideResetPhoneViewFactory(AccountSecurityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ResetPhoneView get() {
        // Throws NullPointerException with this message unless the module was built with the
        // ResetPhoneView constructor.
        return Preconditions.checkNotNull(module.provideResetPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPhoneView> create(AccountSecurityModule module) {
        return new AccountSecurityModule_ProvideResetPhoneViewFactory(module);
    }

}
