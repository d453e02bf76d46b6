/*
 * Factory that yields a FindHouseService by pulling a RequestHelper and an OkHttpClient from their
 * providers and handing them to FindHouseModule.provideFindHouseService. Nothing is cached, so
 * every get() asks both providers again and returns a new service.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;

public final class FindHouseModule_ProvideFindHouseServiceFactory
    implements Factory<FindHouseService> {
  private final FindHouseModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FindHouseModule_ProvideFindHouseServiceFactory(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FindHouseService get() {
    // The dependencies are fetched in argument order, request helper first, and a null result from
    // the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFindHouseService(
            requestHelperProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<FindHouseService> create(
      FindHouseModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FindHouseModule_ProvideFindHouseServiceFactory(
        module, requestHelperProvider, okHttpClientProvider);
  }
}
