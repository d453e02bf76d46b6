/*
 * Dagger factory that builds a PublicPresenter on each get call. It creates the presenter with a
 * PublicService from its provider, then runs the members injector on it. create is the static
 * constructor that generated components use.
 */
package com.android.baselibrary.publicrequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PublicPresenter_Factory implements Factory<PublicPresenter> {
	private final MembersInjector<PublicPresenter> publicPresenterMembersInjector;
	private final Provider<PublicService> mPublicServiceProvider;

	public PublicPresenter_Factory(
	MembersInjector<PublicPresenter> publicPresenterMembersInjector, 
	Provider<PublicService> mPublicServiceProvider) {  
		assert publicPresenterMembersInjector != null;
		this.publicPresenterMembersInjector = publicPresenterMembersInjector;
		assert mPublicServiceProvider != null;
		this.mPublicServiceProvider = mPublicServiceProvider;
	}

	@Override
	public PublicPresenter get() {  
		// Constructor injection happens first and member injection second; injectMembers returns
		// the same presenter instance.
		return MembersInjectors.injectMembers(
		publicPresenterMembersInjector, 
		new PublicPresenter(mPublicServiceProvider.get()));
	}

	public static Factory<PublicPresenter> create(
	MembersInjector<PublicPresenter> publicPresenterMembersInjector, 
	Provider<PublicService> mPublicServiceProvider) {  
		return new PublicPresenter_Factory(publicPresenterMembersInjector, mPublicServiceProvider);
	}

}
