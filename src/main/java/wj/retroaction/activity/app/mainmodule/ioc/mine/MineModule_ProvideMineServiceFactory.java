/*
 * Provider for MineService. On each get() it pulls a RequestHelper and a Retrofit from their
 * providers, passes them to MineModule.provideMineService and rejects a null result. Nothing is
 * cached here, so each call yields a new MineService unless a caller wraps this factory in a
 * caching provider.
 */
package wj.retroaction.activity.app.mainmodule.ioc.mine;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.retrofit.mine.MineService;

public final class MineModule_ProvideMineServiceFactory implements Factory<MineService> {
  private final MineModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public MineModule_ProvideMineServiceFactory(
      MineModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MineService get() {
    return Preconditions.checkNotNull(
        module.provideMineService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the same three arguments.
   */
  public static Factory<MineService> create(
      MineModule module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
    return new MineModule_ProvideMineServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
