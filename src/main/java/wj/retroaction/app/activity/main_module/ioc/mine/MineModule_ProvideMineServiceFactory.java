/*
 * Factory that turns the MineModule service binding into a Provider of MineService. It keeps the
 * module plus two upstream providers. On each get() it pulls a current RequestHelper and Retrofit
 * from those providers and passes them to provideMineService. It then checks that the result is
 * non-null before returning it. Instances are normally obtained through the static create method.
 */
package wj.retroaction.app.activity.main_module.ioc.mine;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.main_module.retrofit.mine.MineService;

/**
 * 管理我的
 */
public final class MineModule_ProvideMineServiceFactory implements Factory<MineService> {

    private final MineModule module;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<Retrofit> retrofitProvider;

    public MineModule_ProvideMineServiceFactory(MineModule module,
                                                Provider<RequestHelper> requestHelperProvider,
                                                Provider<Retrofit> retrofitProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored as is and fails later in get().
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MineService get() {
        // Both upstream providers are called on every get(), so a new MineService is returned each
        // time. A null from the module raises NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<MineService> create(MineModule module,
                                              Provider<RequestHelper> requestHelperProvider,
                                              Provider<Retrofit> retrofitProvider) {
        return new MineModule_ProvideMineServiceFactory(module, requestHelperProvider, retrofitProvider);
    }
}
