/*
 * Wires the unlock screens by building providers for RequestHelper, Retrofit and UserStorage from
 * an ApplicationComponent. From these and UnlockModule it derives the UnlockService, UnlockView
 * and UnlockPresenter providers, and uses the presenter provider to inject UnlockMainActivity,
 * ResetLockPasswrodActivity and UnlockInfoFragment. Callers get a Builder, set both the module and
 * the application component, call build, then call inject for each screen; all wiring happens
 * once, in the constructor.
 */
package wj.retroaction.activity.app.service_module.unlock;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.unlock.page.ResetLockPasswrodActivity;
import wj.retroaction.activity.app.service_module.unlock.page.ResetLockPasswrodActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.unlock.page.UnlockInfoFragment;
import wj.retroaction.activity.app.service_module.unlock.page.UnlockInfoFragment_MembersInjector;
import wj.retroaction.activity.app.service_module.unlock.retrofit.UnlockService;

public final class DaggerUnlockComponent implements UnlockComponent {
  private Provider<UnlockView> provideUnlockViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UnlockService> provideUnlockServiceProvider;

  private Provider<UnlockPresenter> unlockPresenterProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private MembersInjector<UnlockMainActivity> unlockMainActivityMembersInjector;

  private MembersInjector<ResetLockPasswrodActivity> resetLockPasswrodActivityMembersInjector;

  private MembersInjector<UnlockInfoFragment> unlockInfoFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked that both dependencies are set.
   */
  private DaggerUnlockComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the application component again rather than storing the value, and a null
    // result throws NullPointerException with the given message.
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

    // Order matters: the service factory needs the RequestHelper and Retrofit providers, and the
    // presenter factory below needs the service and view providers, so each provider is assigned
    // before it is passed on.
    this.provideUnlockServiceProvider =
        UnlockModule_ProvideUnlockServiceFactory.create(
            builder.unlockModule, getRequestHelperProvider, getRetrofitProvider);

    this.provideUnlockViewProvider = UnlockModule_ProvideUnlockViewFactory.create(builder.unlockModule);

    // The no-op members injector means no field injection runs on the presenter after
    // construction.
    this.unlockPresenterProvider =
        UnlockPresenter_Factory.create(
            MembersInjectors.<UnlockPresenter>noOp(),
            provideUnlockServiceProvider,
            provideUnlockViewProvider);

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

    // All three injectors share one presenter provider; of the three screens, only
    // UnlockMainActivity also receives UserStorage.
    this.unlockMainActivityMembersInjector =
        UnlockMainActivity_MembersInjector.create(unlockPresenterProvider, getUserStorageProvider);

    this.resetLockPasswrodActivityMembersInjector =
        ResetLockPasswrodActivity_MembersInjector.create(unlockPresenterProvider);

    this.unlockInfoFragmentMembersInjector =
        UnlockInfoFragment_MembersInjector.create(unlockPresenterProvider);
  }

  @Override
  public void inject(UnlockMainActivity mainActivity) {
    unlockMainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ResetLockPasswrodActivity unlockPasswrodActivity) {
    resetLockPasswrodActivityMembersInjector.injectMembers(unlockPasswrodActivity);
  }

  @Override
  public void inject(UnlockInfoFragment unlockInfoFragment) {
    unlockInfoFragmentMembersInjector.injectMembers(unlockInfoFragment);
  }

  /**
   * Collects the two inputs the component needs; its constructor is private, so builder() is the
   * only way to get one.
   */
  public static final class Builder {
    private UnlockModule unlockModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one is reported as an IllegalStateException
     * naming its class, so the failure shows at build time rather than at the first inject.
     */
    public UnlockComponent build() {
      if (unlockModule == null) {
        throw new IllegalStateException(UnlockModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnlockComponent(this);
    }

    public Builder unlockModule(UnlockModule unlockModule) {
      // Passing null throws NullPointerException at once instead of leaving the field unset.
      this.unlockModule = Preconditions.checkNotNull(unlockModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
