/*
 * Assembles login, registration, password reset, phone binding, supplementary registration and
 * account appeal screens by building a graph of providers and members injectors. The graph is
 * built from a LoginModule and an ApplicationComponent supplied to the Builder. The private
 * constructor runs initialize once, which links each provider to the ones it depends on. After
 * that, each inject method hands a screen to its injector, which pulls presenters, user storage
 * and public presenters through those providers. The getters expose the module's login API and
 * view providers directly.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicPresenter_Factory;
import com.android.baselibrary.publicrequest.PublicService;
import com.android.businesslibrary.login.bindphone.BindPhoneActivity;
import com.android.businesslibrary.login.bindphone.BindPhoneActivity_MembersInjector;
import com.android.businesslibrary.login.bindphone.BindPhonePresenter;
import com.android.businesslibrary.login.bindphone.BindPhonePresenter_Factory;
import com.android.businesslibrary.login.bindphone.IBindPhoneView;
import com.android.businesslibrary.login.net.LoginService;
import com.android.businesslibrary.login.register.RegisterActivity;
import com.android.businesslibrary.login.register.RegisterActivity_MembersInjector;
import com.android.businesslibrary.login.register.RegisterPresenter;
import com.android.businesslibrary.login.register.RegisterPresenter_Factory;
import com.android.businesslibrary.login.register.RegisterSupplementActivity;
import com.android.businesslibrary.login.register.RegisterSupplementActivity_MembersInjector;
import com.android.businesslibrary.login.register.RegisterSupplementPresenter;
import com.android.businesslibrary.login.register.RegisterSupplementPresenter_Factory;
import com.android.businesslibrary.login.register.RegisterSupplementView;
import com.android.businesslibrary.login.register.RegisterView;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordActivity;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordActivity_MembersInjector;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordPresenter;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordPresenter_Factory;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field is assigned exactly once in initialize and never reassigned, so the component holds
 * a fixed graph for its whole life.
 */
@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginService> provideLoginApiProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<LoginView> provideLoginViewProvider;

  private Provider<RegisterView> provideRegisterViewProvider;

  private Provider<ForgetPasswordView> provideResetPasswordViewProvider;

  private Provider<UserStorage> getUserStorageProvider;

  /**
   * Wrapped in DoubleCheck, so one LoginPresenter is created lazily and then shared by every
   * screen this component injects with it.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<PublicService> getPublicServiceProvider;

  private Provider<PublicPresenter> publicPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<QuickLoginFragment> quickLoginFragmentMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private Provider<IBindPhoneView> provideIBindPhoneViewProvider;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private Provider<RegisterSupplementView> provideRegisterSupplementViewProvider;

  private Provider<RegisterSupplementPresenter> registerSupplementPresenterProvider;

  private MembersInjector<RegisterSupplementActivity> registerSupplementActivityMembersInjector;

  private MembersInjector<AccountAppealActivity> accountAppealActivityMembersInjector;

  /**
   * The assert only runs when the JVM has assertions enabled; build() is the only caller and
   * always passes its own Builder.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider field's current value, so a provider
   * must be assigned before any later line passes it on, or that line would pass null.
   */
  private void initialize(final Builder builder) {

    // These anonymous factories copy the builder's ApplicationComponent when initialize runs, so
    // later calls on the Builder do not affect this component; each get() asks the component again
    // and caches nothing here.
    this.getRequestHelperProvider =
        new Factory<RequestHelper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            // A null from the application component fails fast with a NullPointerException
            // carrying this message, instead of reaching a presenter.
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

    // The login API is built from the module using the request helper and Retrofit providers,
    // which is why those two are assigned first.
    this.provideLoginApiProvider =
        LoginModule_ProvideLoginApiFactory.create(
            builder.loginModule, getRequestHelperProvider, getRetrofitProvider);

    // Each view provider reads from the same LoginModule instance the Builder held, so the module
    // decides which view object a presenter receives.
    this.provideLoginViewProvider =
        LoginModule_ProvideLoginViewFactory.create(builder.loginModule);

    this.provideRegisterViewProvider =
        LoginModule_ProvideRegisterViewFactory.create(builder.loginModule);

    this.provideResetPasswordViewProvider =
        LoginModule_ProvideResetPasswordViewFactory.create(builder.loginModule);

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

    // MembersInjectors.noOp means the presenter gets nothing after construction; all of its
    // dependencies arrive as constructor arguments from the three providers.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                provideLoginApiProvider,
                getUserStorageProvider,
                provideLoginViewProvider));

    this.getPublicServiceProvider =
        new Factory<PublicService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PublicService get() {
            return Preconditions.checkNotNull(
                applicationComponent.getPublicService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so this factory does not cache; any caching would have to come
    // from the factory itself.
    this.publicPresenterProvider =
        PublicPresenter_Factory.create(
            MembersInjectors.<PublicPresenter>noOp(), getPublicServiceProvider);

    // LoginActivity, QuickLoginFragment and AccountAppealActivity all draw from
    // loginPresenterProvider, so within one component they share the same presenter instance.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            loginPresenterProvider, publicPresenterProvider, getUserStorageProvider);

    this.quickLoginFragmentMembersInjector =
        QuickLoginFragment_MembersInjector.create(
            loginPresenterProvider, publicPresenterProvider);

    // Also scoped by DoubleCheck: one RegisterPresenter per component, reused if RegisterActivity
    // is injected again.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                MembersInjectors.<RegisterPresenter>noOp(),
                provideLoginApiProvider,
                provideRegisterViewProvider));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            registerPresenterProvider, publicPresenterProvider);

    // Scoped like the register presenter; the view comes from the module's reset-password view
    // provider.
    this.forgetPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgetPasswordPresenter_Factory.create(
                MembersInjectors.<ForgetPasswordPresenter>noOp(),
                provideLoginApiProvider,
                provideResetPasswordViewProvider));

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(
            forgetPasswordPresenterProvider, publicPresenterProvider);

    this.provideIBindPhoneViewProvider =
        LoginModule_ProvideIBindPhoneViewFactory.create(builder.loginModule);

    // Unlike the login, register and forget-password presenters, this one is not wrapped in
    // DoubleCheck, so it is not cached in this component.
    this.bindPhonePresenterProvider =
        BindPhonePresenter_Factory.create(
            MembersInjectors.<BindPhonePresenter>noOp(),
            provideLoginApiProvider,
            provideIBindPhoneViewProvider);

    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(
            bindPhonePresenterProvider, publicPresenterProvider, getUserStorageProvider);

    this.provideRegisterSupplementViewProvider =
        LoginModule_ProvideRegisterSupplementViewFactory.create(builder.loginModule);

    // Like the bind-phone presenter, this one is not cached here; it additionally takes user
    // storage, which is fetched from the application component on each get().
    this.registerSupplementPresenterProvider =
        RegisterSupplementPresenter_Factory.create(
            MembersInjectors.<RegisterSupplementPresenter>noOp(),
            provideLoginApiProvider,
            provideRegisterSupplementViewProvider,
            getUserStorageProvider);

    // This injector gets only its presenter provider, with no public presenter or user storage.
    this.registerSupplementActivityMembersInjector =
        RegisterSupplementActivity_MembersInjector.create(registerSupplementPresenterProvider);

    this.accountAppealActivityMembersInjector =
        AccountAppealActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Delegates to the provider built in initialize; whether repeated calls return the same service
   * depends on the module method behind the factory.
   */
  @Override
  public LoginService getLoginApi() {
    return provideLoginApiProvider.get();
  }

  @Override
  public LoginView getLoginView() {
    return provideLoginViewProvider.get();
  }

  @Override
  public RegisterView getRegisterView() {
    return provideRegisterViewProvider.get();
  }

  @Override
  public ForgetPasswordView getResetPasswordView() {
    return provideResetPasswordViewProvider.get();
  }

  /**
   * Fills the activity's injected members from the login presenter, public presenter and user
   * storage providers; it must run after the component is built, which the private constructor
   * guarantees.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuickLoginFragment fragment) {
    quickLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity resetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
  }

  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
  }

  @Override
  public void inject(RegisterSupplementActivity registerSupplementActivity) {
    registerSupplementActivityMembersInjector.injectMembers(registerSupplementActivity);
  }

  @Override
  public void inject(AccountAppealActivity accountAppealActivity) {
    accountAppealActivityMembersInjector.injectMembers(accountAppealActivity);
  }

  /**
   * Collects the two required inputs; each may be set more than once, and the last value set wins.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory: a missing one throws IllegalStateException naming that type, and
     * no component is created.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected right away with a NullPointerException, so build() only has to check
     * whether the field was ever set.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Same null rule as loginModule; the stored reference is what the anonymous factories copy
     * when initialize runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
