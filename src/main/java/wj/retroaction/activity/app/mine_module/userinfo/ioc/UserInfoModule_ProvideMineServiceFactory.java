/*
 * Adapts UserInfoModule.provideMineService to a Factory. The RequestHelper and Retrofit come from
 * the two injected providers at the moment get() is called, not when the factory is created.
 * DaggerUserInfoComponent uses it both for presenter construction and for getMineService.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.userinfo.retrofit.UserInfoService;

public final class UserInfoModule_ProvideMineServiceFactory implements Factory<UserInfoService> {
  private final UserInfoModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts reject null arguments only when JVM assertions are enabled; otherwise a null is
   * stored and fails later in get().
   */
  public UserInfoModule_ProvideMineServiceFactory(
      UserInfoModule module,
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
  public UserInfoService get() {
    // The request helper is fetched before Retrofit, so if both providers would fail, the request
    // helper's error is the one seen. Each call builds a new service; a null result from the
    // module is turned into NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component; it only forwards to the constructor and adds no caching.
   */
  public static Factory<UserInfoService> create(
      UserInfoModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideMineServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
