/*
 * Sets RenterInfoFragment's presenter field from a Provider, asking it for a value on every
 * injection.
 */
package wj.retroaction.activity.app.service_module.contract.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.contract.presenter.RenterInfoPresenter;

public final class RenterInfoFragment_MembersInjector
    implements MembersInjector<RenterInfoFragment> {
  private final Provider<RenterInfoPresenter> mRenterInfoPresenterProvider;

  public RenterInfoFragment_MembersInjector(
      Provider<RenterInfoPresenter> mRenterInfoPresenterProvider) {
    // Checked only when Java assertions are enabled at runtime.
    assert mRenterInfoPresenterProvider != null;
    this.mRenterInfoPresenterProvider = mRenterInfoPresenterProvider;
  }

  public static MembersInjector<RenterInfoFragment> create(
      Provider<RenterInfoPresenter> mRenterInfoPresenterProvider) {
    return new RenterInfoFragment_MembersInjector(mRenterInfoPresenterProvider);
  }

  @Override
  public void injectMembers(RenterInfoFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRenterInfoPresenter = mRenterInfoPresenterProvider.get();
  }

  /**
   * Static form that takes its own provider; it sets the field without checking the instance for
   * null.
   */
  public static void injectMRenterInfoPresenter(
      RenterInfoFragment instance,
      Provider<RenterInfoPresenter> mRenterInfoPresenterProvider) {
    instance.mRenterInfoPresenter = mRenterInfoPresenterProvider.get();
  }
}
