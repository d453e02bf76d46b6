/*
 * Factory that yields a HuanXinService by taking a RequestHelper and a Retrofit from their
 * providers and passing them to FindHouseModule.provideHuanXinService. Each get() queries both
 * providers afresh and, since the module method calls new, returns a distinct service.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.findhouse_module.retrofit.HuanXinService;

public final class FindHouseModule_ProvideHuanXinServiceFactory
    implements Factory<HuanXinService> {
  private final FindHouseModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public FindHouseModule_ProvideHuanXinServiceFactory(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // As in the other factories, these null checks depend on assertions being enabled at run time.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HuanXinService get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(
        module.provideHuanXinService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience creator returning the factory through its interface type.
   */
  public static Factory<HuanXinService> create(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new FindHouseModule_ProvideHuanXinServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
