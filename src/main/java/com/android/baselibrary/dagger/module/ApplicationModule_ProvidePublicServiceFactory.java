/*
 * Supplies PublicService instances to Dagger by calling ApplicationModule.providePublicService
 * with a RequestHelper and a Retrofit. Both come from their providers at the moment get is called.
 * Nothing is cached here, so each get call runs the module method again. create is the static
 * entry point that components use to build this factory. The proxy method calls the module
 * directly, without going through providers.
 */
package com.android.baselibrary.dagger.module;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class ApplicationModule_ProvidePublicServiceFactory implements Factory<PublicService> {
	private final ApplicationModule module;
	private final Provider<RequestHelper> requestHelperProvider;
	private final Provider<Retrofit> retrofitProvider;

	public ApplicationModule_ProvidePublicServiceFactory(
	ApplicationModule module, 
	Provider<RequestHelper> requestHelperProvider, 
	Provider<Retrofit> retrofitProvider) {  
		// These asserts only run when the JVM has assertions enabled; otherwise a null provider
		// passes silently and fails later, inside get.
		assert module != null;
		this.module = module;
		assert requestHelperProvider != null;
		this.requestHelperProvider = requestHelperProvider;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public PublicService get() {  
		// Throws a NullPointerException with this message if the module returns null, because the
		// binding is not marked @Nullable.
		return Preconditions.checkNotNull(
		module.providePublicService(requestHelperProvider.get(), retrofitProvider.get()), 
		"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PublicService> create(
	ApplicationModule module, 
	Provider<RequestHelper> requestHelperProvider, 
	Provider<Retrofit> retrofitProvider) {  
		return new ApplicationModule_ProvidePublicServiceFactory(module, requestHelperProvider, retrofitProvider);
	}

	/** Proxies {@link ApplicationModule#providePublicService(RequestHelper,Retrofit)}. */
	public static PublicService proxyProvidePublicService(
	ApplicationModule instance, RequestHelper requestHelper, Retrofit retrofit) {  
		return instance.providePublicService(requestHelper, retrofit);
	}

}
