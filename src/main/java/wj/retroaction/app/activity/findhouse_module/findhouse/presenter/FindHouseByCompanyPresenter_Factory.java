/*
 * Dagger factory that creates FindHouseByCompanyPresenter objects. Its constructor stores a
 * members injector and providers for the view, the service and UserStorage. get() takes one value
 * from each provider, passes them to the presenter's constructor, then runs the members injector
 * on the result. Nothing is cached, so each get() yields a new presenter.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseByCompanyView;

public final class FindHouseByCompanyPresenter_Factory implements Factory<FindHouseByCompanyPresenter> {
  private final MembersInjector<FindHouseByCompanyPresenter>
      findHouseByCompanyPresenterMembersInjector;

  private final Provider<IFindHouseByCompanyView> iFindHouseByCompanyViewProvider;

  private final Provider<FindHouseService> findHouseServiceProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseByCompanyPresenter_Factory(
      MembersInjector<FindHouseByCompanyPresenter> findHouseByCompanyPresenterMembersInjector,
      Provider<IFindHouseByCompanyView> iFindHouseByCompanyViewProvider,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only surfaces when get() calls it.
    assert findHouseByCompanyPresenterMembersInjector != null;
    this.findHouseByCompanyPresenterMembersInjector = findHouseByCompanyPresenterMembersInjector;
    assert iFindHouseByCompanyViewProvider != null;
    this.iFindHouseByCompanyViewProvider = iFindHouseByCompanyViewProvider;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public FindHouseByCompanyPresenter get() {
    // Constructor injection happens first, then field or method injection through the members
    // injector, which returns the same presenter.
    return MembersInjectors.injectMembers(
        findHouseByCompanyPresenterMembersInjector,
        new FindHouseByCompanyPresenter(
            iFindHouseByCompanyViewProvider.get(),
            findHouseServiceProvider.get(),
            mUserStorageProvider.get()));
  }

  /**
   * Static wrapper that forwards its four arguments unchanged to the constructor.
   */
  public static Factory<FindHouseByCompanyPresenter> create(
      MembersInjector<FindHouseByCompanyPresenter> findHouseByCompanyPresenterMembersInjector,
      Provider<IFindHouseByCompanyView> iFindHouseByCompanyViewProvider,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseByCompanyPresenter_Factory(
        findHouseByCompanyPresenterMembersInjector,
        iFindHouseByCompanyViewProvider,
        findHouseServiceProvider,
        mUserStorageProvider);
  }
}
