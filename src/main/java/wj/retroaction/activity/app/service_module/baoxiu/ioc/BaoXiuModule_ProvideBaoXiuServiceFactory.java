/*
 * Produces a BaoXiuService for injection: get() pulls a RequestHelper and a Retrofit from their
 * providers, hands them to the module's provideBaoXiuService and rejects a null result. The
 * providers are asked again on every get() and the module builds a new service each time, so each
 * call returns a fresh service.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;

public final class BaoXiuModule_ProvideBaoXiuServiceFactory
        implements Factory<BaoXiuService> {
    private final BaoXiuModule module;

    private final Provider<RequestHelper> requestHelperProvider;

    private final Provider<Retrofit> retrofitProvider;

    public BaoXiuModule_ProvideBaoXiuServiceFactory(
            BaoXiuModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // as a NullPointerException later, in get().
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BaoXiuService get() {
        return Preconditions.checkNotNull(
                module.provideBaoXiuService(
                        requestHelperProvider.get(), retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaoXiuService> create(
            BaoXiuModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        return new BaoXiuModule_ProvideBaoXiuServiceFactory(module, requestHelperProvider, retrofitProvider);
    }
}
