/*
 * Dagger members injector that assigns mPayResultPresenter from its Provider, by instance method
 * or static helper, fetching one value per call.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.presenter.PayResultPresenter;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
    private final Provider<PayResultPresenter> mPayResultPresenterProvider;

    public PayResultActivity_MembersInjector(Provider<PayResultPresenter> mPayResultPresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is kept and fails at
        // the first get.
        assert mPayResultPresenterProvider != null;
        this.mPayResultPresenterProvider = mPayResultPresenterProvider;
    }

    public static MembersInjector<PayResultActivity> create(
            Provider<PayResultPresenter> mPayResultPresenterProvider) {
        return new PayResultActivity_MembersInjector(mPayResultPresenterProvider);
    }

    @Override
    public void injectMembers(PayResultActivity instance) {
        // A null activity is rejected with a clear message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPayResultPresenter = mPayResultPresenterProvider.get();
    }

    /**
     * Writes the field without the null check that injectMembers performs.
     */
    public static void injectMPayResultPresenter(
            PayResultActivity instance, Provider<PayResultPresenter> mPayResultPresenterProvider) {
        instance.mPayResultPresenter = mPayResultPresenterProvider.get();
    }
}
