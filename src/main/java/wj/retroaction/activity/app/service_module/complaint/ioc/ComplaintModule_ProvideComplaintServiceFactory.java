/*
 * Builds a ComplaintService for dagger. On each get call it pulls a RequestHelper and then a
 * Retrofit from their providers and passes both to the module's provideComplaintService. The
 * result goes through the same null check as the view factories, but that method always constructs
 * a new object, so the check does not trip here.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;

/**
 * A factory for {@link ComplaintService} instances.
 */
public final class ComplaintModule_ProvideComplaintServiceFactory implements Factory<ComplaintService> {
  private final ComplaintModule module;
  /**
   * Providers are held rather than instances, so every get fetches both dependencies again, and
   * whatever scoping those providers have applies.
   */
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ComplaintModule_ProvideComplaintServiceFactory(
      ComplaintModule module,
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
  public ComplaintService get() {
    // Each call returns a distinct ComplaintService, because the module creates a new one every
    // time.
    return Preconditions.checkNotNull(
        module.provideComplaintService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComplaintService> create(
      ComplaintModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // A static shortcut for the constructor with the same three arguments.
    return new ComplaintModule_ProvideComplaintServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
