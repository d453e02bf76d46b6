/*
 * Dagger factory for the BaoXiuService binding: get() pulls a RequestHelper and a Retrofit from
 * their providers, passes them to BaoXiuModule.provideBaoXiuService, and rejects a null result
 * with a NullPointerException.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;

public final class BaoXiuModule_ProvideBaoXiuServiceFactory implements Factory<BaoXiuService> {
  private final BaoXiuModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public BaoXiuModule_ProvideBaoXiuServiceFactory(
      BaoXiuModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaoXiuService get() {  
    // Both providers are queried on every call, so this factory caches nothing and returns
    // whatever new service the module builds.
    return Preconditions.checkNotNull(
        module.provideBaoXiuService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaoXiuService> create(
      BaoXiuModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new BaoXiuModule_ProvideBaoXiuServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
