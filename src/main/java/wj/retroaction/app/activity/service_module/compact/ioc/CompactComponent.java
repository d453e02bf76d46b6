/*
 * Declares the Dagger component that fills the injected members of the compact activities. It
 * installs CompactModule, which supplies one screen's view interface and a CompactService. It
 * depends on ApplicationComponent, which must expose the RequestHelper and Retrofit that
 * CompactModule needs, because the module does not provide them. Each inject method serves one
 * activity type, and the CompactModule passed to the builder must hold the view that this
 * activity's members ask for.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.compact.page.CompactApplyDetailActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactCancelReasonActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailHistoryActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactHistoryViewRecordActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactInstallmentActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactManageActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactPayInfoActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactRenewActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSendPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubmitActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSuccessActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderReasonActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CompactModule.class)
public interface CompactComponent {
    /**
     * The overload is chosen by the argument's static type, so the concrete activity type must be
     * passed for its members to be injected; a supertype reference would not match any of these
     * methods.
     */
    void inject(CompactManageActivity compactManageActivity);

    void inject(CompactDetailActivity compactDetailActivity);

    void inject(CompactInstallmentActivity compactInstallmentActivity);

    void inject(CompactPayInfoActivity compactPayInfoActivity);

    void inject(CompactDetailHistoryActivity compactDetailHistoryActivity);

    void inject(CompactApplyDetailActivity compactApplyDetailActivity);

    void inject(CompactSuccessActivity compactSuccessActivity);

    void inject(CompactRenewActivity compactRenewActivity);

    void inject(CompactSubmitActivity compactSubmitActivity);

    void inject(CompactSurrenderActivity compactSurrenderActivity);

    void inject(CompactSurrenderReasonActivity compactSurrenderReasonActivity);

    void inject(CompactSendPDFActivity compactSendPDFActivity);

    void inject(CompactCancelReasonActivity cancelRequestReasonActivity);

    void inject(CompactSubletActivity compactSubletActivity);

    void inject(CompactHistoryViewRecordActivity compactHistoryViewRecordActivity);

    void inject(CompactSubletPDFActivity compactSubletPDFActivity);
}
