/*
 * Builds the object graph that injects a HomeFragment. The Builder collects a HomeModule and an
 * ApplicationComponent, and both are required. build passes the Builder to the private
 * constructor, which wires every provider once in initialize. Values from the application
 * component and the module flow through the HomeService and HomePresenter providers into the
 * fragment injector, and inject just runs that injector. No provider here caches, so each inject
 * call asks every factory again and gets a new presenter and service.
 */
package wj.retroaction.app.activity.main_module.ioc.home;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.main_module.fragment.HomeFragment;
import wj.retroaction.app.activity.main_module.fragment.HomeFragment_MembersInjector;
import wj.retroaction.app.activity.main_module.presenter.home.HomePresenter;
import wj.retroaction.app.activity.main_module.presenter.home.HomePresenter_Factory;
import wj.retroaction.app.activity.main_module.retrofit.home.HomeService;
import wj.retroaction.app.activity.main_module.view.HomeViewNew;

@SuppressWarnings("all")
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeViewNew> provideHomeViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HomeService> provideHomeServiceProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a factory that uses it.
   * The request-helper and Retrofit providers come before the service factory, and the view,
   * service and storage providers come before the presenter factory. The builder's module and
   * component are captured now, so later builder changes don't reach this instance.
   */
  private void initialize(final Builder builder) {
    this.provideHomeViewProvider = HomeModule_ProvideHomeViewFactory.create(builder.homeModule);
    // Adapts ApplicationComponent.getRequestHelper into a provider; a null from the component
    // becomes a NullPointerException at get time instead of a stored null.
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            RequestHelper provided = applicationComponent.getRequestHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Same adapter pattern for Retrofit here and for UserStorage below.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            Retrofit provided = applicationComponent.getRetrofit();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.provideHomeServiceProvider =
        HomeModule_ProvideHomeServiceFactory.create(
            builder.homeModule, getRequestHelperProvider, getRetrofitProvider);
    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserStorage get() {
            UserStorage provided = applicationComponent.getUserStorage();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // A no-op members injector is passed along with the view, service and storage providers the
    // presenter factory needs.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            provideHomeViewProvider,
            provideHomeServiceProvider,
            getUserStorageProvider);
    // One storage provider feeds both the presenter and the fragment; since it does not cache,
    // each consumer gets whatever the component returns on its own call.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(homePresenterProvider, getUserStorageProvider);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming what is missing; for example, calling build
     * without homeModule reports HomeModule's canonical name.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * checkNotNull rejects null here, so build's null checks only catch setters that were never
     * called.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
