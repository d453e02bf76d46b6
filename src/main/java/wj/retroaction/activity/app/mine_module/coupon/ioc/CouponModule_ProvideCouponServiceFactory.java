/*
 * Dagger factory that builds a CouponService on demand. Each get pulls a RequestHelper and a
 * Retrofit from their providers and passes them to CouponModule.provideCouponService. Nothing is
 * cached, so every call yields a fresh service.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;

public final class CouponModule_ProvideCouponServiceFactory implements Factory<CouponService> {

  private final CouponModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public CouponModule_ProvideCouponServiceFactory(
      CouponModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponService get() {
    // The two providers are read in argument order, request helper first. A null result from the
    // module throws NullPointerException with the message below rather than reaching the caller.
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
