/*
 * Wraps the module's AccountSecurityView field in a Provider, read each time get is called, for
 * the account-security presenter.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.accountsecurity.view.AccountSecurityView;

public final class AccountSecurityModule_ProvideMineViewFactory implements Factory<AccountSecurityView> {
    private final AccountSecurityModule module;

    public AccountSecurityModule_ProvideMineViewFactory(AccountSecurityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountSecurityView get() {
        // Throws NullPointerException with this message when the module was built without an
        // AccountSecurityView.
        return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSecurityView> create(AccountSecurityModule module) {
        return new AccountSecurityModule_ProvideMineViewFactory(module);
    }

}
