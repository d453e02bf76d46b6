/*
 * Provider that returns the AccountSecurityView held by the module. get() throws a
 * NullPointerException when the module was created without that view, for example through the
 * no-arg constructor or another view's constructor.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.accountsecurity.view.AccountSecurityView;

public final class AccountSecurityModule_ProvideMineViewFactory implements Factory<AccountSecurityView> {
    private final AccountSecurityModule module;

    public AccountSecurityModule_ProvideMineViewFactory(AccountSecurityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountSecurityView get() {
        return Preconditions.checkNotNull(this.module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSecurityView> create(AccountSecurityModule module) {
        return new AccountSecurityModule_ProvideMineViewFactory(module);
    }
}
