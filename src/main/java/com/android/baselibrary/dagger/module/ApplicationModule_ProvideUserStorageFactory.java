/*
 * Supplies UserStorage to Dagger by calling ApplicationModule.provideUserStorage with a Context
 * fetched from its provider on every get call. There is no caching here. create is the static
 * constructor that components use, and the proxy method calls the module directly.
 */
package com.android.baselibrary.dagger.module;

import android.content.Context;

import com.android.baselibrary.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideUserStorageFactory implements Factory<UserStorage> {
	private final ApplicationModule module;
	private final Provider<Context> mContextProvider;

	public ApplicationModule_ProvideUserStorageFactory(
	ApplicationModule module, 
	Provider<Context> mContextProvider) {  
		assert module != null;
		this.module = module;
		assert mContextProvider != null;
		this.mContextProvider = mContextProvider;
	}

	@Override
	public UserStorage get() {  
		// A null return from the module throws a NullPointerException with this message, because
		// the binding is not @Nullable.
		return Preconditions.checkNotNull(
		module.provideUserStorage(mContextProvider.get()), 
		"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<UserStorage> create(
	ApplicationModule module, 
	Provider<Context> mContextProvider) {  
		return new ApplicationModule_ProvideUserStorageFactory(module, mContextProvider);
	}

	/** Proxies {@link ApplicationModule#provideUserStorage(Context)}. */
	public static UserStorage proxyProvideUserStorage(
	ApplicationModule instance, Context mContext) {  
		return instance.provideUserStorage(mContext);
	}

}
