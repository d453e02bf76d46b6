/*
 * Sets the package-visible mPayManagePresenter field of PayOrderCurrentFragment from a Provider.
 * injectMembers rejects a null fragment with NullPointerException, then assigns provider.get() on
 * each call. The static injectMPayManagePresenter makes the same assignment without the null
 * check. The constructor's assert only runs when assertions are enabled.
 */
package wj.retroaction.app.activity.service_module.pay.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.presenter.PayManagePresenter;

public final class PayOrderCurrentFragment_MembersInjector implements MembersInjector<PayOrderCurrentFragment> {
  private final Provider<PayManagePresenter> mPayManagePresenterProvider;

  public PayOrderCurrentFragment_MembersInjector(Provider<PayManagePresenter> mPayManagePresenterProvider) {  
    assert mPayManagePresenterProvider != null;
    this.mPayManagePresenterProvider = mPayManagePresenterProvider;
  }

  public static MembersInjector<PayOrderCurrentFragment> create(
      Provider<PayManagePresenter> mPayManagePresenterProvider) {  
    return new PayOrderCurrentFragment_MembersInjector(mPayManagePresenterProvider);
  }

  @Override
  public void injectMembers(PayOrderCurrentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write needs the fragment field to be visible in this package, so it cannot be
    // private.
    instance.mPayManagePresenter = mPayManagePresenterProvider.get();
  }

  public static void injectMPayManagePresenter(
      PayOrderCurrentFragment instance, Provider<PayManagePresenter> mPayManagePresenterProvider) {
    instance.mPayManagePresenter = mPayManagePresenterProvider.get();
  }
}
