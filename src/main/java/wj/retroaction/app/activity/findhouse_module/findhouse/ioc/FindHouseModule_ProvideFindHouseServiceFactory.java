/*
 * Adapts FindHouseModule.provideFindHouseService to a Factory. It stores the module and two
 * providers; on each get() it pulls a RequestHelper and an OkHttpClient, calls the module and
 * rejects a null result.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;

public final class FindHouseModule_ProvideFindHouseServiceFactory implements Factory<FindHouseService> {
  private final FindHouseModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FindHouseModule_ProvideFindHouseServiceFactory(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null shows up later, as a
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FindHouseService get() {
    // The providers are read in argument order, RequestHelper first; a null service throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFindHouseService(requestHelperProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is what DaggerFindHouseComponent calls once during initialize().
   */
  public static Factory<FindHouseService> create(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FindHouseModule_ProvideFindHouseServiceFactory(module, requestHelperProvider, okHttpClientProvider);
  }
}
