/*
 * Builds the object graph for MineFragment once, when the component is constructed. initialize
 * turns the builder's ApplicationComponent and MineModule into a chain of providers: request
 * helper and Retrofit feed the service, and service, view and user storage feed the presenter. The
 * presenter and user-storage providers then feed the fragment's members injector. build needs an
 * ApplicationComponent, while a missing MineModule is defaulted. inject and getMineService only
 * call get on providers that are already wired.
 */
package wj.retroaction.app.activity.main_module.ioc.mine;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.main_module.fragment.MineFragment;
import wj.retroaction.app.activity.main_module.fragment.MineFragment_MembersInjector;
import wj.retroaction.app.activity.main_module.presenter.mine.MinePresenter;
import wj.retroaction.app.activity.main_module.presenter.mine.MinePresenter_Factory;
import wj.retroaction.app.activity.main_module.retrofit.mine.MineService;
import wj.retroaction.app.activity.main_module.view.MineView;

/**
 * Wires MineFragment from MineModule plus the request helper, Retrofit and user storage of the
 * ApplicationComponent. Nothing is cached: each injection builds a fresh presenter and service.
 */
@SuppressWarnings("all")
public final class DaggerMineComponent implements MineComponent {
  /**
   * Each provider field is assigned once, in initialize, and never again; later calls only read
   * them.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<MineService> provideMineServiceProvider;

  private Provider<MineView> provideMineViewProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapter captures builder.applicationComponent while initialize runs, so it uses the
    // component set before build. A null from getUserStorage throws a NullPointerException with
    // this message instead of reaching the fragment.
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
    // The service factory holds the module and both providers, so it can ask each of them for a
    // value every time it is asked for a service.
    this.provideMineServiceProvider =
        MineModule_ProvideMineServiceFactory.create(
            builder.mineModule, getRequestHelperProvider, getRetrofitProvider);
    this.provideMineViewProvider = MineModule_ProvideMineViewFactory.create(builder.mineModule);
    // Must follow the service, view and storage assignments above. create captures the field
    // values at this moment, so running it earlier would pass null providers.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(),
            provideMineServiceProvider,
            provideMineViewProvider,
            getUserStorageProvider);
    // The fragment receives two providers, user storage and presenter. Each injection pulls a
    // value from both.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(getUserStorageProvider, minePresenterProvider);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    // Sets the fragment's injected fields by calling get on the providers again. Injecting the
    // same fragment twice replaces its presenter.
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public MineService getMineService() {
    // Goes through the service provider on every call, apart from the service that was handed to
    // the presenter.
    return provideMineServiceProvider.get();
  }

  public static final class Builder {
    private MineModule mineModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing MineModule is filled with a new MineModule() built by its no-arg constructor. A
     * missing ApplicationComponent throws an IllegalStateException that names the class.
     */
    public MineComponent build() {
      if (mineModule == null) {
        this.mineModule = new MineModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * Optional; it replaces the default module. A null module fails at once with a
     * NullPointerException rather than at build.
     */
    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
