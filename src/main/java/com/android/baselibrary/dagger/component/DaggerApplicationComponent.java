/*
 * Implements ApplicationComponent by wiring ApplicationModule factory methods into providers. Each
 * provider is wrapped in DoubleCheck, so its object is created on the first get and the same
 * object is returned afterwards. Callers start from builder(), must pass an ApplicationModule
 * before build(), and then use the getters. The Context feeds UserStorage and LayoutInflater, and
 * both feed RequestHelper. OkHttpClient feeds Retrofit, and PublicService draws on both
 * RequestHelper and Retrofit.
 */
package com.android.baselibrary.dagger.component;

import android.content.Context;
import android.view.LayoutInflater;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseApplication_MembersInjector;
import com.android.baselibrary.dagger.module.ApiModule;
import com.android.baselibrary.dagger.module.ApplicationModule;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvideApplicationContextFactory;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvideLayoutInflaterFactory;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvidePublicServiceFactory;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvideRequestHelperFactory;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvideRetrofitFactory;
import com.android.baselibrary.dagger.module.ApplicationModule_ProvideUserStorageFactory;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;
    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private MembersInjector<BaseApplication> baseApplicationMembersInjector;
    private Provider<UserStorage> provideUserStorageProvider;
    private Provider<RequestHelper> provideRequestHelperProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<PublicService> providePublicServiceProvider;

    /**
     * This constructor is reached only through Builder.build(), which has already checked that
     * applicationModule was set.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider must be assigned before any factory that takes it as an
     * argument, or that factory would be handed a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                builder.applicationModule));
        this.provideUserStorageProvider = DoubleCheck.provider(ApplicationModule_ProvideUserStorageFactory.create(builder.applicationModule, provideApplicationContextProvider));
        this.provideLayoutInflaterProvider = DoubleCheck.provider(ApplicationModule_ProvideLayoutInflaterFactory.create(builder.applicationModule, provideApplicationContextProvider));
        // The members injector receives only the UserStorage provider, so inject() can supply
        // nothing else to BaseApplication.
        this.baseApplicationMembersInjector =
                BaseApplication_MembersInjector.create(provideUserStorageProvider);
        this.provideRequestHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideRequestHelperFactory.create(builder.applicationModule, provideApplicationContextProvider, provideUserStorageProvider));
        // This factory is given only the module and no other provider, so OkHttpClient does not
        // depend on the Context chain above.
        this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule));
        this.provideRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(builder.applicationModule, provideOkHttpClientProvider));
        // PublicService needs both the RequestHelper and the Retrofit providers, so it is wired
        // last.
        this.providePublicServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePublicServiceFactory.create(builder.applicationModule, provideRequestHelperProvider, provideRetrofitProvider));
    }

    /**
     * The first call runs the module's provide method, and later calls return the same cached
     * Context; the other getters behave the same way.
     */
    @Override
    public Context getContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public UserStorage getUserStorage() {
        return provideUserStorageProvider.get();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return provideLayoutInflaterProvider.get();
    }

    @Override
    public void inject(BaseApplication mApplication) {
        // This sets the UserStorage member on the given application.
        baseApplicationMembersInjector.injectMembers(mApplication);
    }

    @Override
    public PublicService getPublicService() {
        return providePublicServiceProvider.get();
    }

    @Override
    public RequestHelper getRequestHelper() {
        return provideRequestHelperProvider.get();
    }

    @Override
    public Retrofit getRetrofit() {
        return provideRetrofitProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    /**
     * Only the ApplicationModule is kept, because every factory in initialize reads
     * builder.applicationModule.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            // This fails fast if applicationModule(...) was never called, because otherwise
            // initialize would pass null to every factory.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is rejected here with an exception, before build() is reached.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }


        /**
         * This only checks its argument for null and then discards it, because nothing in
         * initialize reads an ApiModule.
         */
        @Deprecated
        public Builder apiModule(ApiModule apiModule) {
            Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
