/*
 * Sets the presenter field of NearByFindHouseGaoDeActivity from a Provider, either through
 * injectMembers or through the static helper. Each call asks the provider for a presenter.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;

public final class NearByFindHouseGaoDeActivity_MembersInjector implements MembersInjector<NearByFindHouseGaoDeActivity> {
  private final Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;

  public NearByFindHouseGaoDeActivity_MembersInjector(Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert nearbyFindHousePresenterProvider != null;
    this.nearbyFindHousePresenterProvider = nearbyFindHousePresenterProvider;
  }

  public static MembersInjector<NearByFindHouseGaoDeActivity> create(Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {  
      return new NearByFindHouseGaoDeActivity_MembersInjector(nearbyFindHousePresenterProvider);
  }

  @Override
  public void injectMembers(NearByFindHouseGaoDeActivity instance) {  
    // A null activity fails at once with a clear message instead of failing later at the field
    // write.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectNearbyFindHousePresenter(NearByFindHouseGaoDeActivity instance, Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {  
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
  }
}
