/*
 * Supplies a HuanXinService by calling YeZhuModule.provideHuanXinService with a RequestHelper and
 * a Retrofit. Both are pulled from their providers on each get. The module and both providers are
 * fixed at construction, and each get returns a new service because the module constructs one per
 * call.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.retrofit.huanxin.HuanXinService;

public final class YeZhuModule_ProvideHuanXinServiceFactory implements Factory<HuanXinService> {
  private final YeZhuModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public YeZhuModule_ProvideHuanXinServiceFactory(
      YeZhuModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HuanXinService get() {
    // RequestHelper is fetched before Retrofit, and a null return from the module throws instead
    // of being passed on.
    return Preconditions.checkNotNull(
        module.provideHuanXinService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HuanXinService> create(
      YeZhuModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new YeZhuModule_ProvideHuanXinServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
