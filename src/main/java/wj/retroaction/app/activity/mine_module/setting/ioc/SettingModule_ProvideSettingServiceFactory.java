/*
 * Adapts SettingModule.provideSettingService to Dagger's Factory interface. Each get() pulls a
 * RequestHelper and a Retrofit from their providers and passes them to the module, which builds a
 * new SettingService on every call; a null result is rejected with a NullPointerException.
 */
package wj.retroaction.app.activity.mine_module.setting.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.setting.retrofit.SettingService;

public final class SettingModule_ProvideSettingServiceFactory implements Factory<SettingService> {
  private final SettingModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SettingModule_ProvideSettingServiceFactory(
      SettingModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // The asserts check for null arguments only when assertions are enabled; otherwise a null
    // provider fails later, inside get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Both providers are queried on every call, request helper first, in the module method's
   * argument order.
   */
  @Override
  public SettingService get() {
    return Preconditions.checkNotNull(
        module.provideSettingService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingService> create(
      SettingModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new SettingModule_ProvideSettingServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
