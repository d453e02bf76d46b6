/*
 * Builds the object graph for the invite-friend screen and injects it into InviteFriendActivity.
 * The Builder must receive both an InviteFriendModule and an ApplicationComponent; build then
 * makes the component, whose constructor wires every provider once in initialize. Data flows from
 * the application's RequestHelper and Retrofit into InviteFriendService, then, with the module's
 * view, into InviteFriendPresenter, and finally into the activity together with UserStorage.
 * Nothing in this class caches a provided value, so each injection asks the providers again.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.invitefriend.page.InviteFriendActivity;
import wj.retroaction.app.activity.mine_module.invitefriend.page.InviteFriendActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.invitefriend.presenter.InviteFriendPresenter;
import wj.retroaction.app.activity.mine_module.invitefriend.presenter.InviteFriendPresenter_Factory;
import wj.retroaction.app.activity.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.app.activity.mine_module.invitefriend.view.InviteFriendView;

public final class DaggerInviteFriendComponent implements InviteFriendComponent {
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<InviteFriendView> provideInviteFriendViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<InviteFriendService> provideInviteFiendServiceProvider;

  private Provider<InviteFriendPresenter> inviteFriendPresenterProvider;

  private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;

  private DaggerInviteFriendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created only after the providers it takes, so moving the
   * service or presenter lines above their inputs would pass null providers to their create
   * methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads applicationComponent from the builder once; each get() then asks the application
    // component again and throws NullPointerException with this message if it returns null.
    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideInviteFriendViewProvider =
        InviteFriendModule_ProvideInviteFriendViewFactory.create(builder.inviteFriendModule);
    // Same delegation as for UserStorage; this provider and the Retrofit one below feed the
    // service provider.
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

          @Override
          public RequestHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get() calls the module method, which builds a new InviteFriendService from fresh
    // RequestHelper and Retrofit lookups.
    this.provideInviteFiendServiceProvider =
        InviteFriendModule_ProvideInviteFiendServiceFactory.create(
            builder.inviteFriendModule, getRequestHelperProvider, getRetrofitProvider);

    // noOp gives the presenter no member injection after construction; its view and service come
    // from these two providers.
    this.inviteFriendPresenterProvider =
        InviteFriendPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideInviteFriendViewProvider,
            provideInviteFiendServiceProvider);

    // When inject runs, the activity receives a UserStorage and a presenter from these two
    // providers.
    this.inviteFriendActivityMembersInjector =
        InviteFriendActivity_MembersInjector.create(
            getUserStorageProvider, inviteFriendPresenterProvider);
  }

  @Override
  public void inject(InviteFriendActivity inviteFriendActivity) {
    inviteFriendActivityMembersInjector.injectMembers(inviteFriendActivity);
  }

  /**
   * Both setters reject null at once, and build rejects any setter left uncalled, so no component
   * is made with an unset dependency.
   */
  public static final class Builder {
    private InviteFriendModule inviteFriendModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the application component and throws IllegalStateException naming
     * the first one missing.
     */
    public InviteFriendComponent build() {
      if (inviteFriendModule == null) {
        throw new IllegalStateException(InviteFriendModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteFriendComponent(this);
    }

    public Builder inviteFriendModule(InviteFriendModule inviteFriendModule) {
      this.inviteFriendModule = Preconditions.checkNotNull(inviteFriendModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
