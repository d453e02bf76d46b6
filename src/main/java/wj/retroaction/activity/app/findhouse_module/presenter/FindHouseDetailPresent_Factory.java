/*
 * Dagger factory for FindHouseDetailPresent. The constructor stores a members injector and three
 * providers. Each get() pulls one instance from each provider, builds a new presenter and passes
 * it through the members injector before returning it. create() is a static shortcut to the
 * constructor with the same arguments.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseDetailView;

public final class FindHouseDetailPresent_Factory implements Factory<FindHouseDetailPresent> {
  private final MembersInjector<FindHouseDetailPresent> findHouseDetailPresentMembersInjector;

  private final Provider<FindHouseService> findHouseServiceProvider;

  private final Provider<IFindHouseDetailView> iFindHouseDetailViewProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseDetailPresent_Factory(
      MembersInjector<FindHouseDetailPresent> findHouseDetailPresentMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<IFindHouseDetailView> iFindHouseDetailViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // without complaint and fails later in get().
    assert findHouseDetailPresentMembersInjector != null;
    this.findHouseDetailPresentMembersInjector = findHouseDetailPresentMembersInjector;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
    assert iFindHouseDetailViewProvider != null;
    this.iFindHouseDetailViewProvider = iFindHouseDetailViewProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public FindHouseDetailPresent get() {
    // The provider values must be passed in the presenter constructor's order: service, view, user
    // storage. Each call yields a fresh instance.
    return MembersInjectors.injectMembers(
        findHouseDetailPresentMembersInjector,
        new FindHouseDetailPresent(
            findHouseServiceProvider.get(),
            iFindHouseDetailViewProvider.get(),
            mUserStorageProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static Factory<FindHouseDetailPresent> create(
      MembersInjector<FindHouseDetailPresent> findHouseDetailPresentMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<IFindHouseDetailView> iFindHouseDetailViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseDetailPresent_Factory(
        findHouseDetailPresentMembersInjector,
        findHouseServiceProvider,
        iFindHouseDetailViewProvider,
        mUserStorageProvider);
  }
}
