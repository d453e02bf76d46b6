/*
 * Builds and wires the object graph that fills InviteFriendActivity. The Builder collects an
 * InviteFriendModule and an ApplicationComponent, and build checks that both are set. The
 * constructor then runs initialize once, which turns them into providers. User storage, the
 * request helper and Retrofit come from the application component, while the view and service come
 * from the module. The presenter is made from the view and service, and the activity's members
 * injector takes user storage and presenter. inject only hands the activity to that injector, and
 * no provider here is wrapped in a caching provider.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.invitefriend.page.InviteFriendActivity;
import wj.retroaction.activity.app.mine_module.invitefriend.page.InviteFriendActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.invitefriend.presenter.InviteFriendPresenter;
import wj.retroaction.activity.app.mine_module.invitefriend.presenter.InviteFriendPresenter_Factory;
import wj.retroaction.activity.app.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.activity.app.mine_module.invitefriend.view.InviteFriendView;

public final class DaggerInviteFriendComponent implements InviteFriendComponent {
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<InviteFriendView> provideInviteFriendViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<InviteFriendService> provideInviteFiendServiceProvider;

  private Provider<InviteFriendPresenter> inviteFriendPresenterProvider;

  private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;

  private DaggerInviteFriendComponent(Builder builder) {
    // Java assert runs only when assertions are enabled; the private constructor is reached only
    // through build, which passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the field's current value, so a provider must be
   * assigned before any later provider that takes it, or null would be passed in.
   */
  private void initialize(final Builder builder) {

    // Captures the application component once; each get asks it again and throws
    // NullPointerException with the message if it returns null.
    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideInviteFriendViewProvider =
        InviteFriendModule_ProvideInviteFriendViewFactory.create(builder.inviteFriendModule);

    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RequestHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the module plus the helper and Retrofit providers assigned just above.
    this.provideInviteFiendServiceProvider =
        InviteFriendModule_ProvideInviteFiendServiceFactory.create(
            builder.inviteFriendModule, getRequestHelperProvider, getRetrofitProvider);

    // The noOp members injector means nothing is injected into the presenter beyond its
    // constructor arguments.
    this.inviteFriendPresenterProvider =
        InviteFriendPresenter_Factory.create(
            MembersInjectors.<InviteFriendPresenter>noOp(),
            provideInviteFriendViewProvider,
            provideInviteFiendServiceProvider);

    this.inviteFriendActivityMembersInjector =
        InviteFriendActivity_MembersInjector.create(
            getUserStorageProvider, inviteFriendPresenterProvider);
  }

  @Override
  public void inject(InviteFriendActivity activity) {
    inviteFriendActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InviteFriendModule inviteFriendModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type; for example,
     * builder().applicationComponent(c).build() without a module reports InviteFriendModule.
     */
    public InviteFriendComponent build() {
      if (inviteFriendModule == null) {
        throw new IllegalStateException(
            InviteFriendModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteFriendComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns this for chaining; a second call
     * replaces the first value.
     */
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
