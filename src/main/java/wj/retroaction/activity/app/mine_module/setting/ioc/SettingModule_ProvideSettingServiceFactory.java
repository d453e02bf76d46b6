/*
 * Factory that builds a SettingService on each get by pulling a RequestHelper and a Retrofit from
 * their providers and passing them to SettingModule.provideSettingService. create is a static
 * shortcut for the constructor.
 */
package wj.retroaction.activity.app.mine_module.setting.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.setting.retrofit.SettingService;

public final class SettingModule_ProvideSettingServiceFactory implements Factory<SettingService> {
  private final SettingModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SettingModule_ProvideSettingServiceFactory(
      SettingModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, in get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingService get() {
    // Both providers are asked again on every call, so each get yields a new SettingService built
    // from whatever those providers return at that moment.
    return Preconditions.checkNotNull(
        module.provideSettingService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingService> create(
      SettingModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new SettingModule_ProvideSettingServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
