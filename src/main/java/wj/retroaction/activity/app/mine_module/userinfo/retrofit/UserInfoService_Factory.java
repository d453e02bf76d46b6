/*
 * Supplies UserInfoService instances to Dagger. It holds providers for RequestHelper and Retrofit,
 * and on each get call it asks both for a value and passes them to the service constructor.
 */
package wj.retroaction.activity.app.mine_module.userinfo.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoService_Factory implements Factory<UserInfoService> {
  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoService_Factory(
      Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoService get() {
    // A new service is built on every call; no instance is cached here.
    return new UserInfoService(requestHelperProvider.get(), retrofitProvider.get());
  }

  public static Factory<UserInfoService> create(
      Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
    return new UserInfoService_Factory(requestHelperProvider, retrofitProvider);
  }
}
