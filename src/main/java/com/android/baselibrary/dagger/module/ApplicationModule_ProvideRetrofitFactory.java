/*
 * Lets the injector obtain a Retrofit: get asks the client provider for an OkHttpClient, hands it
 * to provideRetrofit and rejects a null result.
 */
package com.android.baselibrary.dagger.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
	private final ApplicationModule module;
	/**
	 * Supplies the HTTP client; it is asked on every get, before the module method runs.
	 */
	private final Provider<OkHttpClient> okHttpClientProvider;

	public ApplicationModule_ProvideRetrofitFactory(
	ApplicationModule module, 
	Provider<OkHttpClient> okHttpClientProvider) {  
		assert module != null;
		this.module = module;
		assert okHttpClientProvider != null;
		this.okHttpClientProvider = okHttpClientProvider;
	}

	@Override
	public Retrofit get() {  
		// Each get builds a new Retrofit, reading the server address again at that moment.
		return Preconditions.checkNotNull(
		module.provideRetrofit(okHttpClientProvider.get()), 
		"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Retrofit> create(
	ApplicationModule module, 
	Provider<OkHttpClient> okHttpClientProvider) {  
		return new ApplicationModule_ProvideRetrofitFactory(module, okHttpClientProvider);
	}

	/** Proxies {@link ApplicationModule#provideRetrofit(OkHttpClient)}. */
	public static Retrofit proxyProvideRetrofit(
	ApplicationModule instance, OkHttpClient okHttpClient) {  
		// Calls the module directly, with no null check.
		return instance.provideRetrofit(okHttpClient);
	}

}
