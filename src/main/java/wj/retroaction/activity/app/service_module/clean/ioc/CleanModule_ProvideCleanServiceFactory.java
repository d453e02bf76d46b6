/*
 * Builds a CleanService through CleanModule.provideCleanService, pulling the RequestHelper and
 * Retrofit from their providers at the moment get runs. DaggerICleanComponent shares this one
 * factory among all six presenter factories.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;

public final class CleanModule_ProvideCleanServiceFactory implements Factory<CleanService> {

    private final CleanModule module;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<Retrofit> retrofitProvider;

    public CleanModule_ProvideCleanServiceFactory(CleanModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        // Like the module check, these asserts only run with assertions enabled; a null provider
        // would otherwise fail later inside get.
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CleanService get() {
        // Nothing is cached. Each get reads both providers, request helper first and then
        // Retrofit, and the module returns a new CleanService, so every presenter built gets a
        // separate instance.
        return Preconditions.checkNotNull(module.provideCleanService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CleanService> create(CleanModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        return new CleanModule_ProvideCleanServiceFactory(module, requestHelperProvider, retrofitProvider);
    }
}
