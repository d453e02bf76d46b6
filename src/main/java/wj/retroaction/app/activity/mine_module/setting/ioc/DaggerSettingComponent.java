/*
 * Builds the object graph for AboutActivity. The SettingModule supplies the view and the service,
 * and the ApplicationComponent supplies the request helper and Retrofit. initialize wires these
 * into the presenter provider, which is the only thing the activity's injector uses. build
 * requires both the module and the application component.
 */
package wj.retroaction.app.activity.mine_module.setting.ioc;

import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.setting.page.AboutActivity;
import wj.retroaction.app.activity.mine_module.setting.page.AboutActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.setting.presenter.AboutPresenter;
import wj.retroaction.app.activity.mine_module.setting.presenter.AboutPresenter_Factory;
import wj.retroaction.app.activity.mine_module.setting.retrofit.SettingService;
import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

/**
 * Wires the About screen to its presenter: the view comes from SettingModule, RequestHelper and
 * Retrofit from ApplicationComponent.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<IAboutView> provideIAboutViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<SettingService> provideSettingServiceProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider comes first; any order works as long as each provider is assigned before
    // the presenter factory reads it.
    this.provideIAboutViewProvider = SettingModule_ProvideIAboutViewFactory.create(builder.settingModule);

    // The adapter captures builder.applicationComponent during initialize. A null request helper
    // throws a NullPointerException with this message.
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

    // Same pattern for Retrofit: it is read from the application component on every get, and null
    // is refused.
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

    // The service factory holds the module with both providers and asks them for values each time
    // a service is needed.
    this.provideSettingServiceProvider =
        SettingModule_ProvideSettingServiceFactory.create(
            builder.settingModule, getRequestHelperProvider, getRetrofitProvider);

    // Arguments go view first, then service, unlike the service-then-view order of the help-center
    // presenter. Both providers must be assigned above, or null would be captured.
    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter>noOp(),
            provideIAboutViewProvider,
            provideSettingServiceProvider);

    // The activity receives the presenter provider only, so injection sets its presenter field
    // alone.
    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(aboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity activity) {
    // Each call pulls a fresh chain of gets for this activity.
    aboutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * SettingModule is checked before ApplicationComponent. Either missing throws an
     * IllegalStateException naming the class.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException; the last module set before build is
     * used.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * Required before build, and null fails immediately.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
