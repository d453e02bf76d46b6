/*
 * Wires everything a HomeFragment_3_2 needs. The fragment gets a HomePresenter, built from
 * HomeModule's HomeView and HomeService plus UserStorage, and its own UserStorage from the same
 * provider. Builder must receive both a HomeModule and an ApplicationComponent; build throws if
 * either is missing. initialize creates the providers in dependency order, and none is wrapped in
 * a cache. So each HomeService request builds a new HomeService, while the HomeView is always the
 * single instance the module holds.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2;
import wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2_MembersInjector;
import wj.retroaction.activity.app.mainmodule.presenter.home.HomePresenter;
import wj.retroaction.activity.app.mainmodule.presenter.home.HomePresenter_Factory;
import wj.retroaction.activity.app.mainmodule.retrofit.home.HomeService;
import wj.retroaction.activity.app.mainmodule.view.HomeView;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeView> provideHomeViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HomeService> provideHomeServiceProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment_3_2> homeFragment_3_2MembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters because every provider must exist before a factory that takes
   * it is created. For example, getRequestHelperProvider and getRetrofitProvider come before
   * provideHomeServiceProvider, which comes before homePresenterProvider; passing a still-null
   * field would trip the factory asserts or fail at get().
   */
  private void initialize(final Builder builder) {
    // build has already ensured builder.homeModule is non-null, so this factory always has a
    // module to ask.
    this.provideHomeViewProvider = HomeModule_ProvideHomeViewFactory.create(builder.homeModule);
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          // Each anonymous provider captures the ApplicationComponent at wiring time and asks it
          // again on every get, so nothing is cached here.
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

    // Combines the two parent-component providers through the module; each get creates a new
    // HomeService.
    this.provideHomeServiceProvider =
        HomeModule_ProvideHomeServiceFactory.create(
            builder.homeModule, getRequestHelperProvider, getRetrofitProvider);
    // This one provider feeds both the presenter and the fragment injector, but the two still
    // receive separate get() results.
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

    // The noOp members injector means nothing is injected into the presenter beyond what the three
    // providers supply to HomePresenter_Factory.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            provideHomeViewProvider,
            provideHomeServiceProvider,
            getUserStorageProvider);
    // The fragment receives the presenter and UserStorage through the injector built from these
    // two providers.
    this.homeFragment_3_2MembersInjector =
        HomeFragment_3_2_MembersInjector.create(homePresenterProvider, getUserStorageProvider);
  }

  @Override
  public void inject(HomeFragment_3_2 homeFragment) {
    homeFragment_3_2MembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HomeComponent build() {
      // The module is checked first, so when both are missing the message names HomeModule.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Null is rejected at the setter, so build's check only catches a setter that was never
      // called.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
