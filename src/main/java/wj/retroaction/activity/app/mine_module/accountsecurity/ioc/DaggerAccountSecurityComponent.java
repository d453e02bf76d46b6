/*
 * Puts the account-security graph into effect. The Builder collects an ApplicationComponent and a
 * module, then the constructor wires providers in dependency order. Adapters pull PublicService,
 * RequestHelper, Retrofit and UserStorage from the ApplicationComponent. The module factories add
 * the views and the service, presenter factories combine these, and one members injector per
 * activity receives the presenters it needs. No provider is scoped, so every get builds or fetches
 * a new object, and each inject call fills one activity through its prebuilt injector.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicPresenter_Factory;
import com.android.baselibrary.publicrequest.PublicService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.accountsecurity.page.AccountSecurityActivity;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.AccountSecurityActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPasswordActivity;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPasswordActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPhoneActivity;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPhoneActivity_MembersInjector;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.AccountSecurityPresenter;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.AccountSecurityPresenter_Factory;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPasswordPresent;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPasswordPresent_Factory;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPhonePresenter;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPhonePresenter_Factory;
import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.AccountSecurityView;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;

public final class DaggerAccountSecurityComponent implements AccountSecurityComponent {
    /**
     * Set once in initialize and never reassigned; each provider is unscoped, so calling get on it
     * repeats the lookup or construction.
     */
    private Provider<RequestHelper> getRequestHelperProvider;
    private Provider<Retrofit> getRetrofitProvider;
    private Provider<AccountSecurityService> provideMineServiceProvider;
    private Provider<AccountSecurityView> provideMineViewProvider;
    private Provider<UserStorage> getUserStorageProvider;
    private Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;
    private MembersInjector<AccountSecurityActivity> accountSecurityActivityMembersInjector;
    private Provider<PublicService> getPublicServiceProvider;
    private Provider<PublicPresenter> publicPresenterProvider;
    private Provider<ResetPhoneView> provideResetPhoneViewProvider;
    private Provider<ResetPhonePresenter> resetPhonePresenterProvider;
    private MembersInjector<ResetPhoneActivity> resetPhoneActivityMembersInjector;
    private Provider<ResetPasswordView> provideResetPasswordViewProvider;
    private Provider<ResetPasswordPresent> resetPasswordPresentProvider;
    private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

    /**
     * Wiring happens here, so a component exists only after build has checked that the
     * ApplicationComponent is present.
     */
    private DaggerAccountSecurityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the provider references it receives at that moment,
     * so every provider must be assigned before any later factory that takes it, or that factory
     * would hold null.
     */
    private void initialize(final Builder builder) {
        // The anonymous factory copies the ApplicationComponent reference once, but asks it for
        // PublicService on every get and rejects a null answer.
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
        // The noOp injector means the constructed PublicPresenter receives no field injection;
        // only ResetPhoneActivity's injector uses this provider.
        this.publicPresenterProvider =
                PublicPresenter_Factory.create(
                        MembersInjectors.<PublicPresenter>noOp(), getPublicServiceProvider);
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
        // Shared by all three presenter factories, so each presenter get builds its own
        // AccountSecurityService from fresh RequestHelper and Retrofit lookups.
        this.provideMineServiceProvider =
                AccountSecurityModule_ProvideMineServiceFactory.create(
                        builder.accountSecurityModule, getRequestHelperProvider, getRetrofitProvider);
        // Reads the module's reset-phone view lazily, so a module without that view fails only
        // when the reset-phone presenter is requested.
        this.provideResetPhoneViewProvider =
                AccountSecurityModule_ProvideResetPhoneViewFactory.create(
                        builder.accountSecurityModule);
        // UserStorage is fetched from the ApplicationComponent on each get and used by all three
        // presenters, plus the reset-password and account-security injectors.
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
        // Argument order follows the factory's signature: service, reset-phone view, then user
        // storage.
        this.resetPhonePresenterProvider =
                ResetPhonePresenter_Factory.create(
                        MembersInjectors.<ResetPhonePresenter>noOp(),
                        provideMineServiceProvider,
                        provideResetPhoneViewProvider,
                        getUserStorageProvider);
        // The reset-phone activity receives the public presenter as well as its own, unlike the
        // other two pages.
        this.resetPhoneActivityMembersInjector =
                ResetPhoneActivity_MembersInjector.create(
                        publicPresenterProvider, resetPhonePresenterProvider);
        this.provideResetPasswordViewProvider =
                AccountSecurityModule_ProvideResetPasswordViewFactory.create(
                        builder.accountSecurityModule);
        // Here the view comes before the service, the reverse of the other two presenter
        // factories.
        this.resetPasswordPresentProvider =
                ResetPasswordPresent_Factory.create(
                        MembersInjectors.<ResetPasswordPresent>noOp(),
                        provideResetPasswordViewProvider,
                        provideMineServiceProvider,
                        getUserStorageProvider);
        // This injector takes the presenter first and UserStorage second.
        this.resetPasswordActivityMembersInjector =
                ResetPasswordActivity_MembersInjector.create(
                        resetPasswordPresentProvider, getUserStorageProvider);
        // Wired last among the views, just before the only presenter that consumes it.
        this.provideMineViewProvider =
                AccountSecurityModule_ProvideMineViewFactory.create(builder.accountSecurityModule);
        this.accountSecurityPresenterProvider =
                AccountSecurityPresenter_Factory.create(
                        MembersInjectors.<AccountSecurityPresenter>noOp(),
                        provideMineServiceProvider,
                        provideMineViewProvider,
                        getUserStorageProvider);
        // This injector takes UserStorage first and the presenter second, the reverse of the
        // reset-password injector.
        this.accountSecurityActivityMembersInjector =
                AccountSecurityActivity_MembersInjector.create(
                        getUserStorageProvider, accountSecurityPresenterProvider);
    }

    /**
     * Each inject call creates new presenters through the providers; injecting the same activity
     * twice gives it new instances.
     */
    @Override
    public void inject(ResetPhoneActivity resetPhoneActivity) {
        resetPhoneActivityMembersInjector.injectMembers(resetPhoneActivity);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
        resetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
    }

    @Override
    public void inject(AccountSecurityActivity accountSecurityActivity) {
        accountSecurityActivityMembersInjector.injectMembers(accountSecurityActivity);
    }

    /**
     * Both setters reject null immediately; the ApplicationComponent must be supplied before
     * build, while the module may be left out.
     */
    public static final class Builder {
        private AccountSecurityModule accountSecurityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced by the no-argument module, whose view providers all fail on
         * get. For example, building with only an ApplicationComponent and then injecting
         * AccountSecurityActivity throws a NullPointerException when the presenter asks for its
         * view.
         */
        public AccountSecurityComponent build() {
            if (accountSecurityModule == null) {
                this.accountSecurityModule = new AccountSecurityModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountSecurityComponent(this);
        }

        /**
         * Calling this again replaces the earlier module; only the last one reaches the graph.
         */
        public Builder accountSecurityModule(AccountSecurityModule accountSecurityModule) {
            this.accountSecurityModule = Preconditions.checkNotNull(accountSecurityModule);
            return this;
        }

        /**
         * Without this call, build throws IllegalStateException naming ApplicationComponent.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
