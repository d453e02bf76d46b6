/*
 * Produces ContractService objects for ContractComponent. It holds the module and the two
 * providers it needs, and asks them for fresh values on each get. The module's provider method
 * builds the service, and get refuses a null result.
 */
package wj.retroaction.activity.app.service_module.contract;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;

public final class ContractModule_ProvideContractServiceFactory implements Factory<ContractService> {
  private final ContractModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ContractModule_ProvideContractServiceFactory(
      ContractModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // Java asserts run only with -ea, so these null checks are usually skipped at runtime.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContractService get() {
    // Each call pulls a RequestHelper and a Retrofit from their providers. checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideContractService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments as the constructor and wraps them unchanged.
   */
  public static Factory<ContractService> create(
      ContractModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ContractModule_ProvideContractServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
