/*
 * Fills CouponDetailsActivity's presenter field from a Provider. create wraps a provider in an
 * injector, and both injectMembers and the static injectCouponDetailsPresenter call get() each
 * time and assign the result, so whether instances are shared depends on the provider.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponDetailsPresenter;

public final class CouponDetailsActivity_MembersInjector implements MembersInjector<CouponDetailsActivity> {
    private final Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

    public CouponDetailsActivity_MembersInjector(Provider<CouponDetailsPresenter> couponDetailsPresenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert couponDetailsPresenterProvider != null;
        this.couponDetailsPresenterProvider = couponDetailsPresenterProvider;
    }

    public static MembersInjector<CouponDetailsActivity> create(Provider<CouponDetailsPresenter> couponDetailsPresenterProvider) {
        return new CouponDetailsActivity_MembersInjector(couponDetailsPresenterProvider);
    }

    @Override
    public void injectMembers(CouponDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.couponDetailsPresenter = couponDetailsPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this does not check instance, so a null instance throws
     * NullPointerException at the assignment.
     */
    public static void injectCouponDetailsPresenter(CouponDetailsActivity instance, Provider<CouponDetailsPresenter> couponDetailsPresenterProvider) {
        instance.couponDetailsPresenter = couponDetailsPresenterProvider.get();
    }
}
