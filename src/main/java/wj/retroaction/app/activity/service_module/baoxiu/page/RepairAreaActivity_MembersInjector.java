/*
 * Fills RepairAreaActivity's mRepairAreaPresenter from a Provider. Each injectMembers call fetches
 * a value through Provider.get, so whether pages share a presenter depends on the provider's
 * scope.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairAreaActivity_MembersInjector implements MembersInjector<RepairAreaActivity> {
    private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

    public RepairAreaActivity_MembersInjector(Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at get.
        assert mRepairAreaPresenterProvider != null;
        this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
    }

    public static MembersInjector<RepairAreaActivity> create(Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
        return new RepairAreaActivity_MembersInjector(mRepairAreaPresenterProvider);
    }

    @Override
    public void injectMembers(RepairAreaActivity instance) {
        // Rejects a null target before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mRepairAreaPresenter = this.mRepairAreaPresenterProvider.get();
    }

    /**
     * Sets only this field. A null instance fails with a plain NullPointerException from the field
     * write, not the message injectMembers gives.
     */
    public static void injectMRepairAreaPresenter(RepairAreaActivity instance, Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
        instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
    }
}
