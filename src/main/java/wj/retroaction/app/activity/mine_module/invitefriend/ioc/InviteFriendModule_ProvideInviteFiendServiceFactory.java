/*
 * Adapts InviteFriendModule's service method to a Provider. It stores the module and two upstream
 * providers, and each get pulls a RequestHelper and a Retrofit, passes them to the module and
 * returns the result.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.invitefriend.retrofit.InviteFriendService;

public final class InviteFriendModule_ProvideInviteFiendServiceFactory
    implements Factory<InviteFriendService> {
  private final InviteFriendModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public InviteFriendModule_ProvideInviteFiendServiceFactory(
      InviteFriendModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These null checks are asserts, so they run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InviteFriendService get() {
    // Both upstream get calls run on every call, and a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInviteFiendService(requestHelperProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize; it only wraps the arguments.
   */
  public static Factory<InviteFriendService> create(
      InviteFriendModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new InviteFriendModule_ProvideInviteFiendServiceFactory(
        module, requestHelperProvider, retrofitProvider);
  }
}
