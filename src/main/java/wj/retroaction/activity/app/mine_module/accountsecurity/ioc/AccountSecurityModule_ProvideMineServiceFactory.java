/*
 * Adapts the module's service method to a Provider so the component can hand out
 * AccountSecurityService on demand. It keeps the module and two upstream providers, and resolves
 * the RequestHelper and Retrofit only when get is called, never at construction.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;

public final class AccountSecurityModule_ProvideMineServiceFactory implements Factory<AccountSecurityService> {
    private final AccountSecurityModule module;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * The assert checks run only when Java assertions are enabled; otherwise a null argument is
     * stored and fails later inside get.
     */
    public AccountSecurityModule_ProvideMineServiceFactory(AccountSecurityModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AccountSecurityService get() {
        // Each call pulls the current RequestHelper and Retrofit and lets the module build a fresh
        // service; a null result becomes a NullPointerException carrying the message.
        return Preconditions.checkNotNull(module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSecurityService> create(AccountSecurityModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        return new AccountSecurityModule_ProvideMineServiceFactory(module, requestHelperProvider, retrofitProvider);
    }

}
