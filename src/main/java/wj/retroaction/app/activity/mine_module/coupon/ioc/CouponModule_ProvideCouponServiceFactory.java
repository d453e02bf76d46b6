/*
 * Supplies CouponService by pulling a RequestHelper and a Retrofit from their providers and
 * passing both to CouponModule.provideCouponService. Nothing is cached, so every get call asks
 * both providers again and builds a new CouponService.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;

public final class CouponModule_ProvideCouponServiceFactory implements Factory<CouponService> {
    private final CouponModule module;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<Retrofit> retrofitProvider;

    public CouponModule_ProvideCouponServiceFactory(
            CouponModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled. Without them, a null provider
        // surfaces instead as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CouponService get() {
        return Preconditions.checkNotNull(
                module.provideCouponService(requestHelperProvider.get(), retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponService> create(
            CouponModule module,
            Provider<RequestHelper> requestHelperProvider,
            Provider<Retrofit> retrofitProvider) {
        return new CouponModule_ProvideCouponServiceFactory(module, requestHelperProvider, retrofitProvider);
    }
}
