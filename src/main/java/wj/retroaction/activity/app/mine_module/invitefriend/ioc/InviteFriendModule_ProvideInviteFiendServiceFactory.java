/*
 * Dagger factory for InviteFriendService. Each get pulls a RequestHelper and a Retrofit from their
 * providers and passes both to the module's provider method. It throws NullPointerException with
 * the message if that method returns null.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.invitefriend.retrofit.InviteFriendService;

public final class InviteFriendModule_ProvideInviteFiendServiceFactory
        implements Factory<InviteFriendService> {
    private final InviteFriendModule module;

    private final Provider<RequestHelper> requestHelperProvider;

    private final Provider<Retrofit> retrofitProvider;

    public InviteFriendModule_ProvideInviteFiendServiceFactory(
            InviteFriendModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider fails
        // later, at the first get.
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InviteFriendService get() {
        // Both providers are queried on every call, so the helper and Retrofit are fetched afresh
        // each time and the module builds a new service.
        return Preconditions.checkNotNull(
                module.provideInviteFiendService(requestHelperProvider.get(), retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InviteFriendService> create(
            InviteFriendModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        return new InviteFriendModule_ProvideInviteFiendServiceFactory(
                module, requestHelperProvider, retrofitProvider);
    }
}
