/*
 * Builds CommunityService instances on demand by pulling a RequestHelper and a Retrofit from their
 * providers and passing them to Module_Community.provideCommunityService.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;

public final class Module_Community_ProvideCommunityServiceFactory implements Factory<CommunityService> {
    private final Module_Community module;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<Retrofit> retrofitProvider;

    public Module_Community_ProvideCommunityServiceFactory(Module_Community module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later inside get.
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CommunityService get() {
        // Both providers are queried on every call, and the module returns a new service each
        // time, so nothing is cached here. A null result raises a NullPointerException carrying
        // the message shown.
        return Preconditions.checkNotNull(module.provideCommunityService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommunityService> create(Module_Community module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
        return new Module_Community_ProvideCommunityServiceFactory(module, requestHelperProvider, retrofitProvider);

    }
}
