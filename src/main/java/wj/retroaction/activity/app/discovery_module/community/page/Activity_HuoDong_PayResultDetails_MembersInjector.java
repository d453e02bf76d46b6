/*
 * Fills the presenter field of Activity_HuoDong_PayResultDetails from a Provider. injectMembers
 * rejects a null target and then takes a presenter from the provider on each call. The static
 * injectPresenter does the same assignment without the null check.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails;

public final class Activity_HuoDong_PayResultDetails_MembersInjector
    implements MembersInjector<Activity_HuoDong_PayResultDetails> {
  private final Provider<Presenter_HuoDong_PayResultDetails> presenterProvider;

  public Activity_HuoDong_PayResultDetails_MembersInjector(
      Provider<Presenter_HuoDong_PayResultDetails> presenterProvider) {
    // The assert is checked only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_HuoDong_PayResultDetails> create(
      Provider<Presenter_HuoDong_PayResultDetails> presenterProvider) {
    return new Activity_HuoDong_PayResultDetails_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDong_PayResultDetails instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the package-private field directly, which works only because the injector shares
    // the activity's package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Activity_HuoDong_PayResultDetails instance,
      Provider<Presenter_HuoDong_PayResultDetails> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
