/*
 * Supplies a HousekeeperService on demand. get() first pulls a RequestHelper and a Retrofit from
 * their providers, then passes them to the module's provideHousekeeperService. The providers are
 * read on every get() call, so this factory holds no service instance itself.
 */
package wj.retroaction.app.activity.service_module.housekeeper.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.housekeeper.retrofit.HousekeeperService;

public final class HousekeeperModule_ProvideHousekeeperServiceFactory
    implements Factory<HousekeeperService> {
  private final HousekeeperModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public HousekeeperModule_ProvideHousekeeperServiceFactory(
      HousekeeperModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HousekeeperService get() {
    // If the module returns null, this throws a NullPointerException carrying the message instead
    // of returning null.
    return Preconditions.checkNotNull(
        module.provideHousekeeperService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HousekeeperService> create(
      HousekeeperModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new HousekeeperModule_ProvideHousekeeperServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
