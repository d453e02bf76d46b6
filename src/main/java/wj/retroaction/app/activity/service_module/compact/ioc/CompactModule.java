/*
 * Supplies the Dagger bindings for the compact screens: one view interface per screen and a
 * CompactService. Each constructor takes a single view and stores it in the matching field,
 * leaving every other view field null, so a module instance serves only the screen it was built
 * for. The provide methods return those fields as they are. A null return makes the matching
 * factory's null check throw when that view is requested, so the module must be built with the
 * view that the injected activity asks for. CompactService is built new for each request from the
 * RequestHelper and Retrofit supplied by the parent component.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactApplyDetailView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactCancelReasonView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailHistoryView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactHistoryViewRecordView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactInstallmentView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactManageView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactPayInfoView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactRenewView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSendPDFView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubletPDFView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubmitView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSuccessView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderView;

@PerActivity
@dagger.Module
public class CompactModule {
    /**
     * At most one of these fields is non-null, set by whichever constructor built the module; the
     * others stay null for the module's whole lifetime.
     */
    ICompactManageView mCompactView;
    ICompactDetailView mICompactDetailView;
    ICompactInstallmentView mICompactInstallmentView;
    ICompactPayInfoView mICompactPayInfoView;
    ICompactDetailHistoryView mICompactDetailHistoryView;
    ICompactApplyDetailView mCompactApplyDetailView;
    ICompactSuccessView mICompactSuccessView;
    ICompactRenewView mCompactRenewView;
    ICompactSubmitView mCompactSubmitView;
    ICompactSurrenderView mCompactSurrenderView;
    ICompactSurrenderReasonView mCompactSurrenderReasonView;
    ICompactSendPDFView mCompactSendPDFView;
    ICompactCancelReasonView mCompactCancelReasonView;
    ICompactHistoryViewRecordView mCompactHistoryViewRecordView;
    ICompactSubletPDFView mCompactSubletPDFView;

    /**
     * The constructor overload is picked by the argument's static type, so an object that
     * implements two of these view interfaces needs a cast to choose one; without the cast the
     * call is ambiguous and will not compile.
     */
    public CompactModule(ICompactManageView view) {
        mCompactView = view;
    }

    public CompactModule(ICompactDetailView detailActivity) {
        mICompactDetailView = detailActivity;
    }

    public CompactModule(ICompactInstallmentView compactInstallmentView) {
        mICompactInstallmentView = compactInstallmentView;
    }

    public CompactModule(ICompactPayInfoView compactPayInfoView) {
        mICompactPayInfoView = compactPayInfoView;
    }

    public CompactModule(ICompactDetailHistoryView compactDetailHistoryView) {
        mICompactDetailHistoryView = compactDetailHistoryView;
    }

    public CompactModule(ICompactCancelReasonView cancelRequestReasonView) {
        mCompactCancelReasonView = cancelRequestReasonView;
    }


    public CompactModule(ICompactApplyDetailView applyDetailView) {
        mCompactApplyDetailView = applyDetailView;
    }

    public CompactModule(ICompactHistoryViewRecordView compactHistoryViewRecordView) {
        mCompactHistoryViewRecordView = compactHistoryViewRecordView;
    }

    public CompactModule(ICompactSubletPDFView compactSubletPDFView) {
        mCompactSubletPDFView = compactSubletPDFView;
    }

    /**
     * Returns the stored view as it is. The result is null unless the ICompactManageView
     * constructor was used, and in that case the factory's null check fails when the view is
     * injected.
     */
    @Provides
    public ICompactManageView provideContractView() {
        return mCompactView;
    }

    @Provides
    public ICompactDetailView provideICompactDetailView() {
        return mICompactDetailView;
    }

    @Provides
    public ICompactInstallmentView provideICompactInstallmentView() {
        return mICompactInstallmentView;
    }

    @Provides
    public ICompactPayInfoView provideICompactPayInfoView() {
        return mICompactPayInfoView;
    }

    @Provides
    public ICompactDetailHistoryView provideICompactDetailHistoryView() {
        return mICompactDetailHistoryView;
    }

    @Provides
    public ICompactApplyDetailView provideCompactApplyDetailView() {
        return mCompactApplyDetailView;
    }

    /**
     * Constructors are also declared here, after some of the provide methods; where they appear in
     * the class has no effect on Dagger or on which overload is chosen.
     */
    public CompactModule(ICompactSuccessView compactSuccessView) {
        mICompactSuccessView = compactSuccessView;
    }

    public CompactModule(ICompactRenewView compactRenewView) {
        mCompactRenewView = compactRenewView;
    }

    public CompactModule(ICompactSubmitView compactSubmitView) {
        mCompactSubmitView = compactSubmitView;
    }

    public CompactModule(ICompactSurrenderView compactSurrenderView) {
        mCompactSurrenderView = compactSurrenderView;
    }

    public CompactModule(ICompactSurrenderReasonView compactSurrenderReasonView) {
        mCompactSurrenderReasonView = compactSurrenderReasonView;
    }

    public CompactModule(ICompactSendPDFView compactSendPDFView) {
        mCompactSendPDFView = compactSendPDFView;
    }

    @Provides
    public ICompactSuccessView provideCompactSuccessView() {
        return mICompactSuccessView;
    }


    @Provides
    public ICompactSendPDFView provideCompactSendPDFView() {
        return mCompactSendPDFView;
    }

    @Provides
    public ICompactCancelReasonView provideCompactCancelReasonView() {
        return mCompactCancelReasonView;
    }

    @Provides
    public ICompactRenewView provideCompactRenewView() {
        return mCompactRenewView;
    }

    @Provides
    public ICompactSubmitView provideCompactSubmitView() {
        return mCompactSubmitView;
    }

    @Provides
    public ICompactSurrenderView provideCompactSurrenderView() {
        return mCompactSurrenderView;
    }

    @Provides
    public ICompactSurrenderReasonView provideCompactSurrenderReasonView() {
        return mCompactSurrenderReasonView;
    }

    @Provides
    public ICompactHistoryViewRecordView provideCompactHistoryViewRecordView() {
        return mCompactHistoryViewRecordView;
    }

    @Provides
    public ICompactSubletPDFView provideCompactSubletPDFView() {
        return mCompactSubletPDFView;
    }

    /**
     * This method has no scope, so each injection point that asks for CompactService gets a new
     * instance built from the parent's RequestHelper and Retrofit. This module does not provide
     * either of them, so ApplicationComponent must expose both or the component will not compile.
     */
    @Provides
    public CompactService provideCompactService(RequestHelper helper, Retrofit retrofit) {
        return new CompactService(helper, retrofit);
    }
}
