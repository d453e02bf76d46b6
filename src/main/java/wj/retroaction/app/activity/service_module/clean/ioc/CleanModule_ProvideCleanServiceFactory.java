/*
 * Builds a CleanService on demand by pulling a RequestHelper and a Retrofit from their providers
 * and passing both to CleanModule.provideCleanService. Nothing is cached here, so each get()
 * yields a new service.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;

public final class CleanModule_ProvideCleanServiceFactory implements Factory<CleanService> {
  private final CleanModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public CleanModule_ProvideCleanServiceFactory(
      CleanModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check only when assertions are enabled; with them off, a null provider fails
    // later, at the first get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CleanService get() {  
    // Both dependencies are fetched on every call, before the module method runs. The null check
    // cannot trip here because the module method always returns a newly constructed object.
    return Preconditions.checkNotNull(
        module.provideCleanService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CleanService> create(
      CleanModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new CleanModule_ProvideCleanServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
