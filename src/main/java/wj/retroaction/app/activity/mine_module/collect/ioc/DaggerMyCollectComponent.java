/*
 * Builds the dependency graph for the collect screens from a MyCollectModule and an
 * ApplicationComponent. The Builder's build checks both inputs and calls the private constructor,
 * which runs initialize once to chain the providers: the view and a service made from
 * RequestHelper and Retrofit feed the presenter factory, and that one presenter provider feeds
 * three members injectors. Each inject overload forwards to its matching injector, which writes
 * the presenter into the target's field.
 */
package wj.retroaction.app.activity.mine_module.collect.ioc;

import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.collect.fragment.ActionCollectFragment;
import wj.retroaction.app.activity.mine_module.collect.fragment.ActionCollectFragment_MembersInjector;
import wj.retroaction.app.activity.mine_module.collect.fragment.HouseCollectFragment;
import wj.retroaction.app.activity.mine_module.collect.fragment.HouseCollectFragment_MembersInjector;
import wj.retroaction.app.activity.mine_module.collect.page.MyHouseCollectActivity;
import wj.retroaction.app.activity.mine_module.collect.page.MyHouseCollectActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;
import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter_Factory;
import wj.retroaction.app.activity.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

/**
 * Wires the collect screen's graph. The view comes from MyCollectModule, while RequestHelper and
 * Retrofit come from ApplicationComponent.
 */
public final class DaggerMyCollectComponent implements MyCollectComponent {
  private Provider<IMyHouseCollectView> provideIMyHouseCollectViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<MyCollectService> provideMineServiceProvider;

  /**
   * Shared by all three injectors below, so the activity and both fragments draw their presenter
   * from the same factory.
   */
  private Provider<MyHouseCollectPresenter> myHouseCollectPresenterProvider;

  private MembersInjector<MyHouseCollectActivity> myHouseCollectActivityMembersInjector;

  private MembersInjector<HouseCollectFragment> houseCollectFragmentMembersInjector;

  private MembersInjector<ActionCollectFragment> actionCollectFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after both inputs are checked, so initialize reads them without
   * null checks of its own.
   */
  private DaggerMyCollectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each create call receives the provider objects as they stand,
   * so a provider passed before its field is assigned would be passed as null.
   */
  @SuppressWarnings({"unchecked"})
  private void initialize(final Builder builder) {

    // The view binding reads whatever view the module was built with, so one component serves one
    // view.
    this.provideIMyHouseCollectViewProvider =
        MyCollectModule_ProvideIMyHouseCollectViewFactory.create(builder.myCollectModule);

    // Wraps the parent component's getter. A null RequestHelper fails here instead of inside the
    // service.
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          // Copied from the builder when the factory is created, so get() reads this field rather
          // than the builder.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            // Asks the parent component again on every call, so nothing is cached at this level.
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

    // Every get() builds a new MyCollectService from the current RequestHelper and Retrofit.
    this.provideMineServiceProvider =
        MyCollectModule_ProvideMineServiceFactory.create(
            builder.myCollectModule, getRequestHelperProvider, getRetrofitProvider);

    // noOp means no fields are injected into the presenter itself. Its dependencies arrive through
    // the factory only.
    this.myHouseCollectPresenterProvider =
        MyHouseCollectPresenter_Factory.create(
            MembersInjectors.<MyHouseCollectPresenter>noOp(),
            provideIMyHouseCollectViewProvider,
            provideMineServiceProvider);

    // All three injectors wrap the same presenter provider; they differ only in which target
    // type's field they set.
    this.myHouseCollectActivityMembersInjector =
        MyHouseCollectActivity_MembersInjector.create(myHouseCollectPresenterProvider);

    this.houseCollectFragmentMembersInjector =
        HouseCollectFragment_MembersInjector.create(myHouseCollectPresenterProvider);

    this.actionCollectFragmentMembersInjector =
        ActionCollectFragment_MembersInjector.create(myHouseCollectPresenterProvider);
  }

  @Override
  public void inject(MyHouseCollectActivity myHouseCollectActivity) {
    myHouseCollectActivityMembersInjector.injectMembers(myHouseCollectActivity);
  }

  /**
   * HouseCollectFragment.initInjector reaches this through build().inject(this); a null fragment
   * throws NullPointerException inside injectMembers.
   */
  @Override
  public void inject(HouseCollectFragment houseCollectFragment) {
    houseCollectFragmentMembersInjector.injectMembers(houseCollectFragment);
  }

  @Override
  public void inject(ActionCollectFragment actionCollectFragment) {
    actionCollectFragmentMembersInjector.injectMembers(actionCollectFragment);
  }

  /**
   * Setters return the builder for chaining; calling one twice keeps the last value.
   */
  public static final class Builder {
    private MyCollectModule myCollectModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails at build time rather than at injection.
     */
    public MyCollectComponent build() {
      // The message is the class's canonical name followed by " must be set", so the missing input
      // is named in the exception.
      if (myCollectModule == null) {
        throw new IllegalStateException(MyCollectModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // A new component is made on every call, so each build wires its own provider chain.
      return new DaggerMyCollectComponent(this);
    }

    public Builder myCollectModule(MyCollectModule myCollectModule) {
      // Preconditions.checkNotNull rejects null here at the setter, so the checks in build only
      // catch a setter that was never called.
      this.myCollectModule = Preconditions.checkNotNull(myCollectModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
