/*
 * Dagger members injector that sets the activity's presenter field from a provider. The instance
 * method checks for null and the static helper does the same assignment without that check; both
 * fetch a value from the provider on every call.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.presenter.AddCouponPresenter;

public final class AddCouponActivity_MembersInjector implements MembersInjector<AddCouponActivity> {
    private final Provider<AddCouponPresenter> mAddCouponPresenterProvider;

    public AddCouponActivity_MembersInjector(Provider<AddCouponPresenter> mAddCouponPresenterProvider) {
        // Checked only when the runtime has assertions enabled; otherwise a null provider fails
        // later, in injectMembers.
        assert mAddCouponPresenterProvider != null;
        this.mAddCouponPresenterProvider = mAddCouponPresenterProvider;
    }

    public static MembersInjector<AddCouponActivity> create(Provider<AddCouponPresenter> mAddCouponPresenterProvider) {
        return new AddCouponActivity_MembersInjector(mAddCouponPresenterProvider);
    }


    @Override
    public void injectMembers(AddCouponActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Sets the field directly, which is why it cannot be private in the activity.
            instance.mAddCouponPresenter = mAddCouponPresenterProvider.get();
        }
    }

    /**
     * No null check here, so a null instance gives a plain NullPointerException.
     */
    public static void injectMAddCouponPresenter(AddCouponActivity instance, Provider<AddCouponPresenter> mAddCouponPresenterProvider) {
        instance.mAddCouponPresenter = mAddCouponPresenterProvider.get();
    }
}
