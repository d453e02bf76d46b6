/*
 * Builds UserInfoService on demand from the module. get() resolves RequestHelper and then Retrofit
 * from their providers, passes both to provideMineService and rejects a null result with
 * NullPointerException. The constructor stores the module and both providers, and create is the
 * static entry point the component calls.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideMineServiceFactory implements Factory<UserInfoService> {
    private final UserInfoModule module;

    private final Provider<RequestHelper> requestHelperProvider;

    private final Provider<Retrofit> retrofitProvider;

    public UserInfoModule_ProvideMineServiceFactory(
            UserInfoModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null input surfaces
        // at the first get().
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Both providers are asked on every call, so each result is a new service and nothing is
     * shared between calls.
     */
    @Override
    public UserInfoService get() {
        return Preconditions.checkNotNull(
                module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoService> create(
            UserInfoModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        return new UserInfoModule_ProvideMineServiceFactory(module, requestHelperProvider, retrofitProvider);
    }
}
