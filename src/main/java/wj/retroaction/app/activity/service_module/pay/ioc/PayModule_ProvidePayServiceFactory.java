/*
 * Builds a PayService through PayModule from a RequestHelper provider and a Retrofit provider.
 * Both providers are read on every get(), so each call uses their current values and yields a new
 * PayService, and the module method's result is checked for null.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;

public final class PayModule_ProvidePayServiceFactory implements Factory<PayService> {
  private final PayModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PayModule_ProvidePayServiceFactory(
      PayModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayService get() {
    // The RequestHelper is fetched before the Retrofit, following Java's left-to-right argument
    // order; if either provider throws, the module method is never called.
    return Preconditions.checkNotNull(
        module.providePayService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayService> create(
      PayModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PayModule_ProvidePayServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
