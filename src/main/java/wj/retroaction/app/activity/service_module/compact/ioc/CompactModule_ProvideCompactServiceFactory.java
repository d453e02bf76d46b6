/*
 * Dagger factory that builds a CompactService by calling the module's provideCompactService with a
 * RequestHelper and a Retrofit drawn from their providers. Each get() calls the module again, so
 * any reuse of a single service comes from how the component wraps this factory.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;

public final class CompactModule_ProvideCompactServiceFactory implements Factory<CompactService> {
  private final CompactModule module;

  private final Provider<RequestHelper> helperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public CompactModule_ProvideCompactServiceFactory(
      CompactModule module, Provider<RequestHelper> helperProvider, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument shows up
    // later, at get().
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompactService get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideCompactService(helperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompactService> create(
      CompactModule module, Provider<RequestHelper> helperProvider, Provider<Retrofit> retrofitProvider) {
    return new CompactModule_ProvideCompactServiceFactory(module, helperProvider, retrofitProvider);
  }
}
