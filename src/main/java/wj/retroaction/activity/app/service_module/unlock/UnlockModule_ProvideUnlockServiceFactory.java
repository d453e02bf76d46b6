/*
 * Dagger factory for UnlockService: each get call asks both providers for a RequestHelper and a
 * Retrofit and passes them to UnlockModule.provideUnlockService, so this factory keeps no instance
 * between calls. The module is the only place the service is constructed.
 */
package wj.retroaction.activity.app.service_module.unlock;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.unlock.retrofit.UnlockService;

public final class UnlockModule_ProvideUnlockServiceFactory implements Factory<UnlockService> {
  private final UnlockModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public UnlockModule_ProvideUnlockServiceFactory(
      UnlockModule module,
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
  public UnlockService get() {
    // checkNotNull returns the service unchanged when it is present and throws with this message
    // when the module returns null.
    return Preconditions.checkNotNull(
        module.provideUnlockService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnlockService> create(
      UnlockModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new UnlockModule_ProvideUnlockServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
