/*
 * Provider that asks the module for a HomeService. On every get it first fetches a request helper
 * and a Retrofit from their providers, so nothing is reused between calls unless those providers
 * reuse it. create only wraps the constructor.
 */
package wj.retroaction.app.activity.main_module.ioc.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.main_module.retrofit.home.HomeService;

@SuppressWarnings("all")
public final class HomeModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final HomeModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeServiceFactory(
      HomeModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    HomeService provided =
        module.provideHomeService(requestHelperProvider.get(), retrofitProvider.get());
    // A null from the module is turned into a NullPointerException here, so consumers such as the
    // presenter factory never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeService> create(
      HomeModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
