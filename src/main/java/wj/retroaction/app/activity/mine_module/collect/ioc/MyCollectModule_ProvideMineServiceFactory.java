/*
 * Wraps MyCollectModule.provideMineService as a Factory. Each get() pulls a RequestHelper and a
 * Retrofit from their providers at call time, passes both to the module and rejects a null result
 * with a NullPointerException. Because this class caches nothing and the module calls new, each
 * get() yields a fresh MyCollectService.
 */
package wj.retroaction.app.activity.mine_module.collect.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.collect.retrofit.MyCollectService;

public final class MyCollectModule_ProvideMineServiceFactory
    implements Factory<MyCollectService> {
  private final MyCollectModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MyCollectModule_ProvideMineServiceFactory(
      MyCollectModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only with assertions enabled; without them a null module or provider shows
    // up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyCollectService get() {
    return Preconditions.checkNotNull(
        module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCollectService> create(
      MyCollectModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MyCollectModule_ProvideMineServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
