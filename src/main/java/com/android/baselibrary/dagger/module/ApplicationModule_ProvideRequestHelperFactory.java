/*
 * Supplies RequestHelper instances to Dagger by calling ApplicationModule.provideRequestHelper
 * with a Context and a UserStorage. Both are taken from their providers on each get call. Nothing
 * is cached here, so the number of helpers created depends on how often get is called. create
 * builds the factory for generated components, and the proxy method calls the module directly.
 */
package com.android.baselibrary.dagger.module;

import android.content.Context;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideRequestHelperFactory implements Factory<RequestHelper> {
	private final ApplicationModule module;
	/**
	 * The Context is read from this provider at get time, not at construction time.
	 */
	private final Provider<Context> mContextProvider;
	private final Provider<UserStorage> mUserStorageProvider;

	public ApplicationModule_ProvideRequestHelperFactory(
	ApplicationModule module, 
	Provider<Context> mContextProvider, 
	Provider<UserStorage> mUserStorageProvider) {  
		// Null checks only run with assertions enabled; without them, a null provider surfaces as
		// an exception in get.
		assert module != null;
		this.module = module;
		assert mContextProvider != null;
		this.mContextProvider = mContextProvider;
		assert mUserStorageProvider != null;
		this.mUserStorageProvider = mUserStorageProvider;
	}

	@Override
	public RequestHelper get() {  
		// Throws a NullPointerException with this message if the module returns null, because the
		// binding is not @Nullable.
		return Preconditions.checkNotNull(
		module.provideRequestHelper(mContextProvider.get(), mUserStorageProvider.get()), 
		"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RequestHelper> create(
	ApplicationModule module, 
	Provider<Context> mContextProvider, 
	Provider<UserStorage> mUserStorageProvider) {  
		return new ApplicationModule_ProvideRequestHelperFactory(module, mContextProvider, mUserStorageProvider);
	}

	/** Proxies {@link ApplicationModule#provideRequestHelper(Context,UserStorage)}. */
	public static RequestHelper proxyProvideRequestHelper(
	ApplicationModule instance, Context mContext, UserStorage mUserStorage) {  
		return instance.provideRequestHelper(mContext, mUserStorage);
	}

}
