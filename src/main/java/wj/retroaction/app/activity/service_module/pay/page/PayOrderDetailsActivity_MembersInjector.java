/*
 * Assigns the activity's presenter field from a Provider, through either the MembersInjector
 * interface or the static helper. Each call fetches a new value from the provider, so sharing
 * depends on the provider's scope.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderDetailsPresenter;

public final class PayOrderDetailsActivity_MembersInjector implements MembersInjector<PayOrderDetailsActivity> {
    private final Provider<PayOrderDetailsPresenter> mPayOrderDetailsPresenterProvider;

    public PayOrderDetailsActivity_MembersInjector(Provider<PayOrderDetailsPresenter> mPayOrderDetailsPresenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails at the first get.
        assert mPayOrderDetailsPresenterProvider != null;
        this.mPayOrderDetailsPresenterProvider = mPayOrderDetailsPresenterProvider;
    }

    public static MembersInjector<PayOrderDetailsActivity> create(
            Provider<PayOrderDetailsPresenter> mPayOrderDetailsPresenterProvider) {
        return new PayOrderDetailsActivity_MembersInjector(mPayOrderDetailsPresenterProvider);
    }

    @Override
    public void injectMembers(PayOrderDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPayOrderDetailsPresenter = mPayOrderDetailsPresenterProvider.get();
    }

    /**
     * Same assignment as injectMembers but without its null check on the instance.
     */
    public static void injectMPayOrderDetailsPresenter(
            PayOrderDetailsActivity instance, Provider<PayOrderDetailsPresenter> mPayOrderDetailsPresenterProvider) {
        instance.mPayOrderDetailsPresenter = mPayOrderDetailsPresenterProvider.get();
    }
}
