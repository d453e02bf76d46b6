/*
 * Dagger Factory for LoginService. Each get() pulls a RequestHelper and a Retrofit from their
 * providers at that moment and passes them to provideLoginApi, so every call yields a new service
 * object, and a null result is rejected with NullPointerException. create builds the factory from
 * the module and the two providers.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.login.net.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvideLoginApiFactory implements Factory<LoginService> {
  private final LoginModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvideLoginApiFactory(
      LoginModule module,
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
  public LoginService get() {
    // Both providers are read inside get rather than in the constructor, so their values are
    // resolved only when a service is requested.
    return Preconditions.checkNotNull(
        module.provideLoginApi(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(
      LoginModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModule_ProvideLoginApiFactory(module, requestHelperProvider, retrofitProvider);
  }
}
