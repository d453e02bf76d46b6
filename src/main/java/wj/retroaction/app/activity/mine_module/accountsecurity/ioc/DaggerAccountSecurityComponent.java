/*
 * Implements AccountSecurityComponent by wiring every provider once in initialize() and reusing
 * them on each inject call. App-wide objects (PublicService, RequestHelper, Retrofit, UserStorage)
 * come from anonymous factories that ask the ApplicationComponent on every get(). Module factories
 * supply the page views and the service, presenter factories combine these with UserStorage, and
 * one members injector per activity writes the presenters and UserStorage into that activity's
 * fields. None of these providers caches its value. Instances come only from Builder, which
 * requires an ApplicationComponent.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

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

import wj.retroaction.app.activity.mine_module.accountsecurity.page.AccountSecurityActivity;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.AccountSecurityActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPasswordActivity;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPasswordActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPhoneActivity;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPhoneActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.AccountSecurityPresenter;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.AccountSecurityPresenter_Factory;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPasswordPresent;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPasswordPresent_Factory;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPhonePresenter;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPhonePresenter_Factory;
import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.AccountSecurityView;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

public final class DaggerAccountSecurityComponent implements AccountSecurityComponent {
    /**
     * Every provider and injector field is assigned exactly once in initialize() and is then only
     * read by the inject methods.
     */
    private Provider<AccountSecurityService> provideMineServiceProvider;
    private Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;
    private Provider<AccountSecurityView> provideMineViewProvider;
    private Provider<ResetPasswordPresent> resetPasswordPresentProvider;
    private Provider<ResetPasswordView> provideResetPasswordViewProvider;
    private Provider<ResetPhonePresenter> resetPhonePresenterProvider;
    private Provider<ResetPhoneView> provideResetPhoneViewProvider;
    private Provider<PublicPresenter> publicPresenterProvider;
    private Provider<RequestHelper> getRequestHelperProvider;
    private Provider<Retrofit> getRetrofitProvider;
    private Provider<PublicService> getPublicServiceProvider;
    private Provider<UserStorage> getUserStorageProvider;
    private MembersInjector<AccountSecurityActivity> accountSecurityActivityMembersInjector;
    private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

    private MembersInjector<ResetPhoneActivity> resetPhoneActivityMembersInjector;

    /**
     * Private, so the only way to get an instance is Builder.build(), which has already checked
     * the application component and filled in a default module.
     */
    private DaggerAccountSecurityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each create() call stores the provider reference it receives at
     * that moment, so every provider must be assigned before the line that passes it on. For
     * example, provideMineServiceProvider has to exist before the three presenter factories are
     * created. Moving a line below one of its users would store null in that user.
     */
    private void initialize(final Builder builder) {
        this.getPublicServiceProvider = new Factory<PublicService>() {
            // The component is copied out of the builder at initialize time, so changing the
            // builder afterwards does not affect this factory.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PublicService get() {
                return Preconditions.checkNotNull(this.applicationComponent.getPublicService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The no-op members injector means PublicPresenter receives only its constructor argument
        // and no field injection.
        this.publicPresenterProvider = PublicPresenter_Factory.create(MembersInjectors.noOp(), this.getPublicServiceProvider);
        this.getRequestHelperProvider = new Factory<RequestHelper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public RequestHelper get() {
                return Preconditions.checkNotNull(this.applicationComponent.getRequestHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(this.applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This one service factory feeds all three presenter factories. Each presenter gets its
        // own service, because this factory builds a new one on every get().
        this.provideMineServiceProvider = AccountSecurityModule_ProvideMineServiceFactory.create(builder.accountSecurityModule, this.getRequestHelperProvider, this.getRetrofitProvider);
        this.provideResetPhoneViewProvider = AccountSecurityModule_ProvideResetPhoneViewFactory.create(builder.accountSecurityModule);
        this.getUserStorageProvider = new Factory<UserStorage>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserStorage get() {
                return Preconditions.checkNotNull(this.applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The arguments follow the presenter factory's own order: service, then view, then
        // UserStorage. ResetPasswordPresent below takes the view before the service.
        this.resetPhonePresenterProvider = ResetPhonePresenter_Factory.create(MembersInjectors.noOp(), this.provideMineServiceProvider, this.provideResetPhoneViewProvider, this.getUserStorageProvider);
        // ResetPhoneActivity receives both a PublicPresenter and a ResetPhonePresenter through
        // this injector.
        this.resetPhoneActivityMembersInjector = ResetPhoneActivity_MembersInjector.create(this.publicPresenterProvider, this.resetPhonePresenterProvider);
        this.provideResetPasswordViewProvider = AccountSecurityModule_ProvideResetPasswordViewFactory.create(builder.accountSecurityModule);
        this.resetPasswordPresentProvider = ResetPasswordPresent_Factory.create(MembersInjectors.noOp(), this.provideResetPasswordViewProvider, this.provideMineServiceProvider, this.getUserStorageProvider);
        // ResetPasswordActivity receives its presenter and also a UserStorage directly.
        this.resetPasswordActivityMembersInjector = ResetPasswordActivity_MembersInjector.create(this.resetPasswordPresentProvider, this.getUserStorageProvider);
        this.provideMineViewProvider = AccountSecurityModule_ProvideMineViewFactory.create(builder.accountSecurityModule);
        this.accountSecurityPresenterProvider = AccountSecurityPresenter_Factory.create(MembersInjectors.noOp(), this.provideMineServiceProvider, this.provideMineViewProvider, this.getUserStorageProvider);
        // AccountSecurityActivity's injector takes UserStorage first and its presenter second.
        this.accountSecurityActivityMembersInjector = AccountSecurityActivity_MembersInjector.create(this.getUserStorageProvider, this.accountSecurityPresenterProvider);
    }

    /**
     * Each inject call runs the page's members injector again. Because the view factories throw on
     * a null view, the module given to the builder must carry the view for the page being
     * injected.
     */
    @Override
    public void inject(ResetPhoneActivity resetPhoneActivity) {
        this.resetPhoneActivityMembersInjector.injectMembers(resetPhoneActivity);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
        this.resetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
    }


    @Override
    public void inject(AccountSecurityActivity accountSecurityActivity) {
        this.accountSecurityActivityMembersInjector.injectMembers(accountSecurityActivity);
    }

    /**
     * Collects the inputs for the component. The ApplicationComponent is required and the
     * AccountSecurityModule is optional.
     */
    public static final class Builder {
        private AccountSecurityModule accountSecurityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced by a no-arg AccountSecurityModule, which holds no view, so
         * any request for a view then fails. A missing application component throws
         * IllegalStateException naming ApplicationComponent.
         */
        public AccountSecurityComponent build() {
            if (this.accountSecurityModule == null) {
                this.accountSecurityModule = new AccountSecurityModule();
            }
            if (this.applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountSecurityComponent(this);
        }

        /**
         * A null module is rejected at once by checkNotNull. Calling this twice keeps the last
         * module.
         */
        public Builder accountSecurityModule(AccountSecurityModule accountSecurityModule) {
            this.accountSecurityModule = Preconditions.checkNotNull(accountSecurityModule);
            return this;
        }

        /**
         * A null component is rejected here instead of at build(). The setter returns this so
         * calls can be chained.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
