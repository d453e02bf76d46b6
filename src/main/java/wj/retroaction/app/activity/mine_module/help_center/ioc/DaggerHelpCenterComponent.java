/*
 * Builds the object graph for SubmitSuggestionActivity. The HelpCenterModule supplies the service
 * and the view, and the ApplicationComponent supplies the request helper, Retrofit and user
 * storage. initialize chains these providers into the presenter provider and gives the activity's
 * injector only that provider. Unlike a component with a defaulted module, build requires both the
 * module and the application component. inject only pulls from providers wired at construction.
 */
package wj.retroaction.app.activity.mine_module.help_center.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.help_center.page.SubmitSuggestionActivity;
import wj.retroaction.app.activity.mine_module.help_center.page.SubmitSuggestionActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.help_center.presenter.MinePresenter;
import wj.retroaction.app.activity.mine_module.help_center.presenter.MinePresenter_Factory;
import wj.retroaction.app.activity.mine_module.help_center.retrofit.HelpCenterService;
import wj.retroaction.app.activity.mine_module.help_center.view.HelpCenterView;

/**
 * Wires the suggestion screen to its presenter: the view comes from HelpCenterModule, RequestHelper,
 * Retrofit and UserStorage from ApplicationComponent.
 */
public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HelpCenterService> provideHelpCenterServiceProvider;

  private Provider<HelpCenterView> provideHelpCenterViewProvider;

  private Provider<UserStorage> getUserStorageProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<SubmitSuggestionActivity> submitSuggestionActivityMembersInjector;

  private DaggerHelpCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapter captures builder.applicationComponent while initialize runs. A null request
    // helper throws a NullPointerException with this message.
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

    // The service factory holds the module plus the helper and Retrofit providers, so both are
    // asked for on each service it produces.
    this.provideHelpCenterServiceProvider =
        HelpCenterModule_ProvideHelpCenterServiceFactory.create(
            builder.helpCenterModule, getRequestHelperProvider, getRetrofitProvider);

    // The view comes only from the module instance, which is one reason build rejects a missing
    // HelpCenterModule.
    this.provideHelpCenterViewProvider =
        HelpCenterModule_ProvideHelpCenterViewFactory.create(builder.helpCenterModule);

    // It is set after the service and view but before the presenter. Any position above the
    // presenter works, because create reads the field when it is called.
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

    // All three providers must already be assigned here, since create takes the current field
    // values. A provider assigned later would reach the presenter as null.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(),
            provideHelpCenterServiceProvider,
            provideHelpCenterViewProvider,
            getUserStorageProvider);

    // This injector takes only the presenter provider, so injection sets the presenter and nothing
    // else on the activity.
    this.submitSuggestionActivityMembersInjector =
        SubmitSuggestionActivity_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public void inject(SubmitSuggestionActivity helpFankuiActivity) {
    // Each call pulls a presenter from the provider chain for this activity.
    submitSuggestionActivityMembersInjector.injectMembers(helpFankuiActivity);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both values are required. HelpCenterModule is checked first, so when both are missing the
     * exception names the module.
     */
    public HelpCenterComponent build() {
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    /**
     * Null fails at once with a NullPointerException; a second call replaces the first module.
     */
    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    /**
     * Same rule: null is refused immediately, and the last value set before build is the one
     * captured.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
