/*
 * Assigns RepairProjectActivity's RepairAreaPresenter field from a Provider. create builds an
 * injector, and injectMembers does the assignment once per call.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairProjectActivity_MembersInjector
		implements MembersInjector<RepairProjectActivity>
{
	private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

	public RepairProjectActivity_MembersInjector(
			Provider<RepairAreaPresenter> mRepairAreaPresenterProvider)
	{
		// Checked only when Java assertions are enabled; otherwise a null provider fails later,
		// inside injectMembers.
		assert mRepairAreaPresenterProvider != null;
		this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
	}

	public static MembersInjector<RepairProjectActivity> create(
			Provider<RepairAreaPresenter> mRepairAreaPresenterProvider)
	{
		return new RepairProjectActivity_MembersInjector(mRepairAreaPresenterProvider);
	}

	@Override
	public void injectMembers(RepairProjectActivity instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call asks the provider again, so whether activities share a presenter depends on
		// the provider.
		instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
	}

	/**
	 * Unlike injectMembers, this has no null check on instance, so a null activity fails at the
	 * field write.
	 */
	public static void injectMRepairAreaPresenter(RepairProjectActivity instance,
			Provider<RepairAreaPresenter> mRepairAreaPresenterProvider)
	{
		instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
	}
}
