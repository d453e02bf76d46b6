/*
 * Supplies a HomeService by calling HomeModule.provideHomeService with a RequestHelper and a
 * Retrofit. These are pulled fresh from their providers on each get. The module and both providers
 * are fixed at construction, and each get yields a new HomeService because the module constructs
 * one per call.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.retrofit.home.HomeService;

public final class HomeModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final HomeModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeServiceFactory(
      HomeModule module,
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
  public HomeService get() {
    // RequestHelper is fetched before Retrofit, and a null result from the module throws instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideHomeService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeService> create(
      HomeModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
