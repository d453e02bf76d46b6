/*
 * Dagger factory for HelpCenterService. On each get() it pulls a RequestHelper and a Retrofit from
 * their providers and passes them to the module's provider method. It keeps no instance, so every
 * get() builds a new service.
 */
package wj.retroaction.app.activity.mine_module.help_center.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.help_center.retrofit.HelpCenterService;

public final class HelpCenterModule_ProvideHelpCenterServiceFactory implements Factory<HelpCenterService> {
  private final HelpCenterModule module;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<Retrofit> retrofitProvider;

  public HelpCenterModule_ProvideHelpCenterServiceFactory(HelpCenterModule module,
      Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
    // These checks run only when assertions are enabled. Without them, a null dependency is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HelpCenterService get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideHelpCenterService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor with the same arguments.
   */
  public static Factory<HelpCenterService> create(HelpCenterModule module,
      Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {
    return new HelpCenterModule_ProvideHelpCenterServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}
