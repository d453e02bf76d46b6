package wj.retroaction.activity.app.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Pay;

/**
 * Injects Activity_HuoDong_Pay_2 by assigning its presenter from a Provider of
 * Presenter_HuoDong_Pay. Each injectMembers or injectPresenter call takes a fresh get() result,
 * and only injectMembers checks the target for null.
 */
public final class Activity_HuoDong_Pay_2_MembersInjector implements MembersInjector<Activity_HuoDong_Pay_2> {
  private final Provider<Presenter_HuoDong_Pay> presenterProvider;

  public Activity_HuoDong_Pay_2_MembersInjector(Provider<Presenter_HuoDong_Pay> presenterProvider) {
    // Takes effect only with assertions enabled; without them a null provider fails on the first
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_HuoDong_Pay_2> create(
      Provider<Presenter_HuoDong_Pay> presenterProvider) {
    return new Activity_HuoDong_Pay_2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDong_Pay_2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the package-private presenter field directly, which needs both classes in the same
    // package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Activity_HuoDong_Pay_2 instance,
      Provider<Presenter_HuoDong_Pay> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
