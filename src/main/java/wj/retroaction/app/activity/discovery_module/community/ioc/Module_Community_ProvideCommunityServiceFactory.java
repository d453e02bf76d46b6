/*
 * Delivers a CommunityService to the injection graph by pulling a RequestHelper and a Retrofit
 * from their providers and passing both to Module_Community.provideCommunityService. Nothing is
 * cached, so every get() asks both providers again and returns a newly built service.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;

public final class Module_Community_ProvideCommunityServiceFactory implements Factory<CommunityService> {
  private final Module_Community module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null argument is stored and
   * only fails later, inside get().
   */
  public Module_Community_ProvideCommunityServiceFactory(Module_Community module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public CommunityService get() {  
    // Dependencies are fetched in argument order, RequestHelper first, then Retrofit. checkNotNull
    // throws a NullPointerException with this message on a null result, which the module's use of
    // new never produces.
    return Preconditions.checkNotNull(
        module.provideCommunityService(requestHelperProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory so callers depend only on
   * get().
   */
  public static Factory<CommunityService> create(Module_Community module, Provider<RequestHelper> requestHelperProvider, Provider<Retrofit> retrofitProvider) {  
    return new Module_Community_ProvideCommunityServiceFactory(module, requestHelperProvider, retrofitProvider);
  }
}

;
