package com.android.businesslibrary.service;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mUserStorage from the provider; one new value is fetched per injection.
 */
public final class MessageService_MembersInjector implements MembersInjector<MessageService> {
  private final Provider<UserStorage> mUserStorageProvider;
  public MessageService_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(MessageService instance) {
    // A null target fails fast here rather than later inside the service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<MessageService> create(Provider<UserStorage> mUserStorageProvider) {
    return new MessageService_MembersInjector(mUserStorageProvider);
  }

  /**
   * Static variant used when injecting a single field; it does no null check on the instance.
   */
  public static void injectMUserStorage(MessageService instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
