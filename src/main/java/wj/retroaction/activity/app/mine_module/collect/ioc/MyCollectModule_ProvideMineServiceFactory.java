/*
 * Factory that yields a MyCollectService by calling the module's provideMineService. The
 * constructor stores the module and the two providers, and get resolves the RequestHelper and
 * Retrofit from those providers at call time. The static create wires the three inputs together
 * without any other setup.
 */
package wj.retroaction.activity.app.mine_module.collect.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.collect.retrofit.MyCollectService;

public final class MyCollectModule_ProvideMineServiceFactory
    implements Factory<MyCollectService> {
  private final MyCollectModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MyCollectModule_ProvideMineServiceFactory(
      MyCollectModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null input shows up
    // later, inside get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyCollectService get() {
    // Both providers are queried on every call, so each get builds a new service. A null from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCollectService> create(
      MyCollectModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MyCollectModule_ProvideMineServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
