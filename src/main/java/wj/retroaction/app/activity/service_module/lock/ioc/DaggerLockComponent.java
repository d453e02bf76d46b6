/*
 * Builds the object graph for the two lock activities. The Builder collects a LockModule and an
 * ApplicationComponent, build rejects a missing one, and initialize turns them into a chain of
 * providers. View providers read the module, while RequestHelper, Retrofit and UserStorage are
 * fetched from the ApplicationComponent on each request. LockService is built from the first two,
 * and each presenter factory combines a view, the service and user storage. The inject methods
 * then hand each activity to a members injector backed by its presenter provider.
 */
package wj.retroaction.app.activity.service_module.lock.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.lock.page.LockManageActivity;
import wj.retroaction.app.activity.service_module.lock.page.LockManageActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.lock.page.ResetLockPasswordActivity;
import wj.retroaction.app.activity.service_module.lock.page.ResetLockPasswordActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.lock.presenter.LockManagePresenter;
import wj.retroaction.app.activity.service_module.lock.presenter.LockManagePresenter_Factory;
import wj.retroaction.app.activity.service_module.lock.presenter.ResetLockPasswrodPresenter;
import wj.retroaction.app.activity.service_module.lock.presenter.ResetLockPasswrodPresenter_Factory;
import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;
import wj.retroaction.app.activity.service_module.lock.view.ILockManageView;
import wj.retroaction.app.activity.service_module.lock.view.IResetLockPasswrodView;

public final class DaggerLockComponent implements LockComponent {
    /**
     * Each provider field is assigned once in initialize, during construction, and is only read
     * afterward.
     */
    private Provider<ILockManageView> provideLockManageViewProvider;

    private Provider<RequestHelper> getRequestHelperProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<LockService> provideLockServiceProvider;

    private Provider<UserStorage> getUserStorageProvider;

    private Provider<LockManagePresenter> lockManagePresenterProvider;

    private MembersInjector<LockManageActivity> lockManageActivityMembersInjector;

    private Provider<IResetLockPasswrodView> provideResetLockPasswrodViewProvider;

    private Provider<ResetLockPasswrodPresenter> resetLockPasswrodPresenterProvider;

    private MembersInjector<ResetLockPasswordActivity> resetLockPasswordActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which has already checked both
     * dependencies. The assert runs only when assertions are enabled.
     */
    private DaggerLockComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideLockManageViewProvider =
                LockModule_ProvideLockManageViewFactory.create(builder.lockModule);
        // Adapts the ApplicationComponent getter into a provider. Nothing is cached, so every
        // get() asks the component again, and a null result throws NullPointerException with the
        // given message.
        this.getRequestHelperProvider =
                new Factory<RequestHelper>() {
                    // Captured when initialize runs, so calling the builder's setter again later
                    // does not change which component this provider uses.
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
        // Unscoped: every get() calls provideLockService, which constructs a new LockService from
        // a freshly fetched RequestHelper and Retrofit.
        this.provideLockServiceProvider =
                LockModule_ProvideLockServiceFactory.create(
                        builder.lockModule, getRequestHelperProvider, getRetrofitProvider);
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
        // The noOp members injector performs no field injection on the presenter after it is
        // created.
        this.lockManagePresenterProvider =
                LockManagePresenter_Factory.create(
                        MembersInjectors.<LockManagePresenter>noOp(),
                        provideLockManageViewProvider,
                        provideLockServiceProvider,
                        getUserStorageProvider);
        // Assigned after the presenter provider because it is built from it.
        this.lockManageActivityMembersInjector =
                LockManageActivity_MembersInjector.create(lockManagePresenterProvider);
        // Creating this factory does not read the module yet. The reset view is requested only
        // when get() runs, so a module built without that view fails only at that point.
        this.provideResetLockPasswrodViewProvider =
                LockModule_ProvideResetLockPasswrodViewFactory.create(builder.lockModule);
        this.resetLockPasswrodPresenterProvider =
                ResetLockPasswrodPresenter_Factory.create(
                        MembersInjectors.<ResetLockPasswrodPresenter>noOp(),
                        provideResetLockPasswrodViewProvider,
                        provideLockServiceProvider,
                        getUserStorageProvider);
        this.resetLockPasswordActivityMembersInjector =
                ResetLockPasswordActivity_MembersInjector.create(resetLockPasswrodPresenterProvider);
    }

    /**
     * Delegates entirely to the members injector built in initialize.
     */
    @Override
    public void inject(LockManageActivity lockmanageActivity) {
        lockManageActivityMembersInjector.injectMembers(lockmanageActivity);
    }

    @Override
    public void inject(ResetLockPasswordActivity resetlockpasswrodActivity) {
        resetLockPasswordActivityMembersInjector.injectMembers(resetlockpasswrodActivity);
    }

    public static final class Builder {
        private LockModule lockModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the missing class, before any provider
         * is created.
         */
        public LockComponent build() {
            if (lockModule == null) {
                throw new IllegalStateException(LockModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLockComponent(this);
        }

        /**
         * Rejects null at once through checkNotNull, so the null check in build only catches a
         * setter that was never called.
         */
        public Builder lockModule(LockModule lockModule) {
            this.lockModule = Preconditions.checkNotNull(lockModule);
            return this;
        }

        /**
         * Follows the same null rule as lockModule and returns the builder for chaining.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
