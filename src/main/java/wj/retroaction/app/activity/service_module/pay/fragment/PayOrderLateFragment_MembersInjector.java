/*
 * Sets the PayManagePresenter field of a PayOrderLateFragment from a presenter provider it holds
 * from construction. The component builds one instance through create and calls injectMembers with
 * each fragment; the static helper writes the same field but keeps no state of its own.
 */
package wj.retroaction.app.activity.service_module.pay.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.presenter.PayManagePresenter;

public final class PayOrderLateFragment_MembersInjector implements MembersInjector<PayOrderLateFragment> {
  private final Provider<PayManagePresenter> mPayManagePresenterProvider;

  public PayOrderLateFragment_MembersInjector(Provider<PayManagePresenter> mPayManagePresenterProvider) {
    assert mPayManagePresenterProvider != null;
    this.mPayManagePresenterProvider = mPayManagePresenterProvider;
  }

  public static MembersInjector<PayOrderLateFragment> create(Provider<PayManagePresenter> mPayManagePresenterProvider) {
    return new PayOrderLateFragment_MembersInjector(mPayManagePresenterProvider);
  }

  @Override
  public void injectMembers(PayOrderLateFragment instance) {
    // A null fragment fails here with a clear message, before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPayManagePresenter = mPayManagePresenterProvider.get();
  }

  /**
   * Does not check instance first, so a null fragment fails at the field write instead.
   */
  public static void injectMPayManagePresenter(PayOrderLateFragment instance, Provider<PayManagePresenter> mPayManagePresenterProvider) {
    instance.mPayManagePresenter = mPayManagePresenterProvider.get();
  }
}
