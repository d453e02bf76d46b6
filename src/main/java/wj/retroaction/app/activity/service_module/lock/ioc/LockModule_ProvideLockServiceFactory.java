/*
 * Produces LockService instances for Dagger by calling LockModule.provideLockService with a
 * RequestHelper and a Retrofit taken from two providers.
 */
package wj.retroaction.app.activity.service_module.lock.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;

public final class LockModule_ProvideLockServiceFactory implements Factory<LockService> {
    private final LockModule module;

    private final Provider<RequestHelper> requestHelperProvider;

    private final Provider<Retrofit> retrofitProvider;

    public LockModule_ProvideLockServiceFactory(
            LockModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument
        // surfaces later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Both providers are asked on every call, and the module builds a new LockService each time,
     * so callers never share an instance. A null from the module would become a
     * NullPointerException.
     */
    @Override
    public LockService get() {
        return Preconditions.checkNotNull(
                module.provideLockService(requestHelperProvider.get(), retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LockService> create(
            LockModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        return new LockModule_ProvideLockServiceFactory(
                module, requestHelperProvider, retrofitProvider);
    }
}
