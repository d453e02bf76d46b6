/*
 * Adapts HousekeeperModule.provideHousekeeperService to Dagger's Factory interface. Each get first
 * reads a RequestHelper and a Retrofit from their providers. It then passes them to the module and
 * rejects a null result. The static create method builds the same object as the constructor.
 */
package wj.retroaction.activity.app.service_module.housekeeper.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.housekeeper.retrofit.HousekeeperService;

public final class HousekeeperModule_ProvideHousekeeperServiceFactory implements Factory<HousekeeperService> {
  private final HousekeeperModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public HousekeeperModule_ProvideHousekeeperServiceFactory(
      HousekeeperModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when Java assertions are enabled. With them off, a null argument is
    // stored here and only fails later, inside get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HousekeeperService get() {
    // Both providers are read on every call, so whether the helper and Retrofit instances are
    // shared depends on how those providers are scoped. A null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHousekeeperService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HousekeeperService> create(
      HousekeeperModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new HousekeeperModule_ProvideHousekeeperServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
