/*
 * Lets the injector obtain a LayoutInflater: get asks the context provider for a context, passes
 * it to provideLayoutInflater and rejects a null result.
 */
package com.android.baselibrary.dagger.module;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
	private final ApplicationModule module;
	/**
	 * Supplies the Context argument; it is asked anew on every get.
	 */
	private final Provider<Context> mContextProvider;

	public ApplicationModule_ProvideLayoutInflaterFactory(
	ApplicationModule module, 
	Provider<Context> mContextProvider) {  
		// The asserts only check when Java assertions are enabled.
		assert module != null;
		this.module = module;
		assert mContextProvider != null;
		this.mContextProvider = mContextProvider;
	}

	@Override
	public LayoutInflater get() {  
		return Preconditions.checkNotNull(
		module.provideLayoutInflater(mContextProvider.get()), 
		"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LayoutInflater> create(
	ApplicationModule module, 
	Provider<Context> mContextProvider) {  
		return new ApplicationModule_ProvideLayoutInflaterFactory(module, mContextProvider);
	}

	/** Proxies {@link ApplicationModule#provideLayoutInflater(Context)}. */
	public static LayoutInflater proxyProvideLayoutInflater(
	ApplicationModule instance, Context mContext) {  
		// Calls the module directly with a context the caller already has, with no null check.
		return instance.provideLayoutInflater(mContext);
	}

}
