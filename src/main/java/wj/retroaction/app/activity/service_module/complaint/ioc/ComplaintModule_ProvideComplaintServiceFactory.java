/*
 * Exposes ComplaintModule.provideComplaintService as a Factory that, on each get, pulls a
 * RequestHelper and a Retrofit from its two providers and passes them to the module, so every get
 * yields a new ComplaintService. Both providers are held, not their values, so nothing is fetched
 * before the first get.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;

@SuppressWarnings("CheckReturnValue")
public final class ComplaintModule_ProvideComplaintServiceFactory
    implements Factory<ComplaintService> {
  private final ComplaintModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ComplaintModule_ProvideComplaintServiceFactory(
      ComplaintModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only with assertions enabled; without them a null provider is caught only
    // at the first get.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComplaintService get() {
    return Preconditions.checkNotNull(
        module.provideComplaintService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComplaintService> create(
      ComplaintModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ComplaintModule_ProvideComplaintServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
