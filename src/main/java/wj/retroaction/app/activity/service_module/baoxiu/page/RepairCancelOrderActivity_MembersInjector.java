/*
 * Fills RepairCancelOrderActivity's mRepairCancelOrderPresenter from a Provider. This must happen
 * before a submit click or getChildPresenter reads the field, since both use it. Each
 * injectMembers call fetches a value through Provider.get, so whether pages share a presenter
 * depends on the provider's scope.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairCancelOrderPresenter;

public final class RepairCancelOrderActivity_MembersInjector implements MembersInjector<RepairCancelOrderActivity> {
    private final Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider;

    public RepairCancelOrderActivity_MembersInjector(Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at get.
        assert mRepairCancelOrderPresenterProvider != null;
        this.mRepairCancelOrderPresenterProvider = mRepairCancelOrderPresenterProvider;
    }

    public static MembersInjector<RepairCancelOrderActivity> create(Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider) {
        return new RepairCancelOrderActivity_MembersInjector(mRepairCancelOrderPresenterProvider);
    }

    @Override
    public void injectMembers(RepairCancelOrderActivity instance) {
        // Rejects a null target before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mRepairCancelOrderPresenter = this.mRepairCancelOrderPresenterProvider.get();
    }

    /**
     * Sets only this field, without the null check on instance that injectMembers makes.
     */
    public static void injectMRepairCancelOrderPresenter(RepairCancelOrderActivity instance, Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider) {
        instance.mRepairCancelOrderPresenter = mRepairCancelOrderPresenterProvider.get();
    }
}
