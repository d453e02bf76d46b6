/*
 * Adapts AccountSecurityModule.provideMineService to a Provider. Each get() asks the two stored
 * providers for a RequestHelper and a Retrofit, passes them to the module, and rejects a null
 * result. Nothing is cached, so every get() returns a newly built AccountSecurityService.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;

public final class AccountSecurityModule_ProvideMineServiceFactory implements Factory<AccountSecurityService> {
    private final AccountSecurityModule module;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Java assertions only run when the JVM has them enabled. Without them, a null argument is
     * stored as is and only fails once get() uses it.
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
        // Both dependencies are resolved at call time, RequestHelper first and then Retrofit. A
        // null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideMineService(this.requestHelperProvider.get(), this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSecurityService> create(AccountSecurityModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        return new AccountSecurityModule_ProvideMineServiceFactory(module, requestHelperProvider, retrofitProvider);
    }
}
