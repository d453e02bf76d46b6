/*
 * Sets FeiYongFragment's presenter field from a Provider, asking the provider for a value each
 * time injection runs.
 */
package wj.retroaction.activity.app.service_module.contract.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.contract.presenter.FeiYongPresenter;

public final class FeiYongFragment_MembersInjector
    implements MembersInjector<FeiYongFragment> {
  private final Provider<FeiYongPresenter> feiYongPresenterProvider;

  public FeiYongFragment_MembersInjector(
      Provider<FeiYongPresenter> feiYongPresenterProvider) {
    // Checked only when Java assertions are enabled at runtime.
    assert feiYongPresenterProvider != null;
    this.feiYongPresenterProvider = feiYongPresenterProvider;
  }

  public static MembersInjector<FeiYongFragment> create(
      Provider<FeiYongPresenter> feiYongPresenterProvider) {
    return new FeiYongFragment_MembersInjector(feiYongPresenterProvider);
  }

  @Override
  public void injectMembers(FeiYongFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feiYongPresenter = feiYongPresenterProvider.get();
  }

  /**
   * Static form that takes its own provider and sets the field without the null check.
   */
  public static void injectFeiYongPresenter(
      FeiYongFragment instance, Provider<FeiYongPresenter> feiYongPresenterProvider) {
    instance.feiYongPresenter = feiYongPresenterProvider.get();
  }
}
