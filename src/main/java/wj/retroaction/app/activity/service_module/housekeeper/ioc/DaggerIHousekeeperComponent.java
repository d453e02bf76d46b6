/*
 * Builder gathers a HousekeeperModule and an ApplicationComponent, build rejects a missing one,
 * and the constructor runs initialize once to link providers in dependency order: the view from
 * the module, RequestHelper and Retrofit fetched from the application component, the service from
 * the module and those two, the presenter from view and service, and a members injector from the
 * presenter. inject only hands the activity to that injector. No provider is wrapped in a cache,
 * so each injection asks the chain again.
 */
package wj.retroaction.app.activity.service_module.housekeeper.ioc;

import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.housekeeper.page.MyHousekeeperActivity;
import wj.retroaction.app.activity.service_module.housekeeper.page.MyHousekeeperActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.housekeeper.presenter.HousekeeperPresenter;
import wj.retroaction.app.activity.service_module.housekeeper.presenter.HousekeeperPresenter_Factory;
import wj.retroaction.app.activity.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.app.activity.service_module.housekeeper.view.IHousekeeperView;

/**
 * Component that wires the housekeeper screen to its presenter, with the network objects taken
 * from the ApplicationComponent.
 */
@SuppressWarnings("CheckReturnValue")
public final class DaggerIHousekeeperComponent implements IHousekeeperComponent {
  private Provider<IHousekeeperView> provideIHousekeeperViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HousekeeperService> provideHousekeeperServiceProvider;

  private Provider<HousekeeperPresenter> housekeeperPresenterProvider;

  /**
   * The only field inject uses; the providers above exist to build it.
   */
  private MembersInjector<MyHousekeeperActivity> myHousekeeperActivityMembersInjector;

  /**
   * Private; reached only through Builder.build after both inputs are checked.
   */
  private DaggerIHousekeeperComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideIHousekeeperViewProvider =
        HousekeeperModule_ProvideIHousekeeperViewFactory.create(builder.housekeeperModule);

    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          // The reference is copied from the builder when this factory is made, so later builder
          // changes don't reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            // The application component is asked on every get, not once at wiring time; a null
            // then throws.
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

    // Needs both network providers above, so it comes after them.
    this.provideHousekeeperServiceProvider =
        HousekeeperModule_ProvideHousekeeperServiceFactory.create(
            builder.housekeeperModule, getRequestHelperProvider, getRetrofitProvider);

    // noOp means nothing is injected into the presenter after construction; it receives only what
    // its factory takes from the view and service providers.
    this.housekeeperPresenterProvider =
        HousekeeperPresenter_Factory.create(
            MembersInjectors.<HousekeeperPresenter>noOp(),
            provideIHousekeeperViewProvider,
            provideHousekeeperServiceProvider);

    this.myHousekeeperActivityMembersInjector =
        MyHousekeeperActivity_MembersInjector.create(housekeeperPresenterProvider);
  }

  @Override
  public void inject(MyHousekeeperActivity myHousekeeperActivity) {
    // Delegates entirely to the injector built in initialize.
    myHousekeeperActivityMembersInjector.injectMembers(myHousekeeperActivity);
  }

  public static final class Builder {
    private HousekeeperModule housekeeperModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Missing inputs are caught here, not in the setters; setting only the module, for example,
     * throws naming ApplicationComponent.
     */
    public IHousekeeperComponent build() {
      if (housekeeperModule == null) {
        throw new IllegalStateException(
            HousekeeperModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIHousekeeperComponent(this);
    }

    public Builder housekeeperModule(HousekeeperModule housekeeperModule) {
      // Null is rejected at once by checkNotNull, so build's checks only catch a setter never
      // called.
      this.housekeeperModule = Preconditions.checkNotNull(housekeeperModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
