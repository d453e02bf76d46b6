/*
 * Dagger members injector that sets the activity's mPayConfirmPresenter field from a presenter
 * provider.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.presenter.PayConfirmPresenter;

public final class PayConfirmActivity_MembersInjector implements MembersInjector<PayConfirmActivity> {
  private final Provider<PayConfirmPresenter> mPayConfirmPresenterProvider;

  public PayConfirmActivity_MembersInjector(Provider<PayConfirmPresenter> mPayConfirmPresenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert mPayConfirmPresenterProvider != null;
    this.mPayConfirmPresenterProvider = mPayConfirmPresenterProvider;
  }

  public static MembersInjector<PayConfirmActivity> create(Provider<PayConfirmPresenter> mPayConfirmPresenterProvider) {  
      return new PayConfirmActivity_MembersInjector(mPayConfirmPresenterProvider);
  }

  @Override
  public void injectMembers(PayConfirmActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the provider, so whether presenters are shared depends on that
    // provider.
    instance.mPayConfirmPresenter = mPayConfirmPresenterProvider.get();
  }

  /**
   * Sets only this field, with no null check on the instance.
   */
  public static void injectMPayConfirmPresenter(PayConfirmActivity instance, Provider<PayConfirmPresenter> mPayConfirmPresenterProvider) {  
    instance.mPayConfirmPresenter = mPayConfirmPresenterProvider.get();
  }
}
