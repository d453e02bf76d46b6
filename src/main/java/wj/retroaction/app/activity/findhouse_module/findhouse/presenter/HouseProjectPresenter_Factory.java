/*
 * Creates HouseProjectPresenter instances for dependency injection. Each get() asks its three
 * providers for a FindHouseService, an IHouseProjectView and a UserStorage, and constructs the
 * presenter with them in that order. It then applies the members injector to the result. The
 * providers and injector are fixed at construction, so every presenter from one factory draws from
 * the same sources. create is only a static shortcut for the constructor.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IHouseProjectView;

public final class HouseProjectPresenter_Factory implements Factory<HouseProjectPresenter> {
  private final MembersInjector<HouseProjectPresenter> houseProjectPresenterMembersInjector;
  private final Provider<FindHouseService> findHouseServiceProvider;
  private final Provider<IHouseProjectView> houseProjectViewProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public HouseProjectPresenter_Factory(
      MembersInjector<HouseProjectPresenter> houseProjectPresenterMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<IHouseProjectView> houseProjectViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks are active only with assertions enabled, so in a normal run a null provider is
    // stored and surfaces only when get() calls it.
    assert houseProjectPresenterMembersInjector != null;
    this.houseProjectPresenterMembersInjector = houseProjectPresenterMembersInjector;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
    assert houseProjectViewProvider != null;
    this.houseProjectViewProvider = houseProjectViewProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public HouseProjectPresenter get() {
    // injectMembers hands back the same instance it was given, after filling any injectable fields
    // or methods.
    return MembersInjectors.injectMembers(
        houseProjectPresenterMembersInjector,
        new HouseProjectPresenter(
            findHouseServiceProvider.get(), houseProjectViewProvider.get(), mUserStorageProvider.get()));
  }

  public static Factory<HouseProjectPresenter> create(
      MembersInjector<HouseProjectPresenter> houseProjectPresenterMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<IHouseProjectView> houseProjectViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new HouseProjectPresenter_Factory(
        houseProjectPresenterMembersInjector, findHouseServiceProvider, houseProjectViewProvider, mUserStorageProvider);
  }
}
