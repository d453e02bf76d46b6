/*
 * Builds a HuanXinService on every get call by pulling a RequestHelper and a Retrofit from their
 * providers and passing both to the module's provideHuanXinService. Nothing is cached here, so
 * whether the helper and Retrofit instances are shared depends on the providers handed to create
 * or to the constructor.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.HuanXinService;

public final class FindHouseModule_ProvideHuanXinServiceFactory
    implements Factory<HuanXinService> {

  private final FindHouseModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public FindHouseModule_ProvideHuanXinServiceFactory(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later with a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HuanXinService get() { 
    // Java evaluates arguments left to right, so the request helper provider is queried first,
    // then Retrofit, and only then is the module called.
    return Preconditions.checkNotNull(
        module.provideHuanXinService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HuanXinService> create(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new FindHouseModule_ProvideHuanXinServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
