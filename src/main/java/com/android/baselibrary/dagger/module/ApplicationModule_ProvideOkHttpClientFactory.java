/*
 * Lets the injector obtain an OkHttpClient: get calls provideOkHttpClient and rejects a null
 * result.
 */
package com.android.baselibrary.dagger.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
	private final ApplicationModule module;

	public ApplicationModule_ProvideOkHttpClientFactory(
	ApplicationModule module) {  
		// Checked only when Java assertions are enabled.
		assert module != null;
		this.module = module;
	}

	@Override
	public OkHttpClient get() {  
		// Each get calls the module, which builds a new client with its own timeouts.
		return Preconditions.checkNotNull(
		module.provideOkHttpClient(), 
		"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OkHttpClient> create(
	ApplicationModule module) {  
		return new ApplicationModule_ProvideOkHttpClientFactory(module);
	}

	/** Proxies {@link ApplicationModule#provideOkHttpClient()}. */
	public static OkHttpClient proxyProvideOkHttpClient(
	ApplicationModule instance) {  
		// Calls the module directly, with no null check.
		return instance.provideOkHttpClient();
	}

}
