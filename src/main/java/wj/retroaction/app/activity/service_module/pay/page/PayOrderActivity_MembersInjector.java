/*
 * Dagger members injector for PayOrderActivity: holds a Provider of PayOrderPresenter and, on each
 * injectMembers call, stores provider.get() into the activity's mPayOrderPresenter field.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderPresenter;

@SuppressWarnings("WeakerAccess")
public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
  private final Provider<PayOrderPresenter> mPayOrderPresenterProvider;

  public PayOrderActivity_MembersInjector(Provider<PayOrderPresenter> mPayOrderPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert mPayOrderPresenterProvider != null;
    this.mPayOrderPresenterProvider = mPayOrderPresenterProvider;
  }

  public static MembersInjector<PayOrderActivity> create(
      Provider<PayOrderPresenter> mPayOrderPresenterProvider) {
    return new PayOrderActivity_MembersInjector(mPayOrderPresenterProvider);
  }

  @Override
  public void injectMembers(PayOrderActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPayOrderPresenter = mPayOrderPresenterProvider.get();
  }

  /**
   * Static variant taking the provider per call, with no null check on the activity.
   */
  public static void injectMPayOrderPresenter(
      PayOrderActivity instance, Provider<PayOrderPresenter> mPayOrderPresenterProvider) {
    instance.mPayOrderPresenter = mPayOrderPresenterProvider.get();
  }
}
