/*
 * Wires the contract ("compact") screens of the app to their presenters through Dagger providers,
 * so each activity can be filled with its dependencies by one `inject` call. A `Builder` collects
 * a `CompactModule` and an `ApplicationComponent`. `initialize` then chains providers in a fixed
 * order: view providers come from the module, and network, storage and public-service objects are
 * pulled from the application component. One shared `CompactService` provider and one shared
 * `UserStorage` provider feed every screen presenter, and each presenter provider is wrapped in a
 * members injector for its activity. Each `inject` overload only hands the activity to the
 * injector matching its type.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicPresenter_Factory;
import com.android.baselibrary.publicrequest.PublicService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.compact.page.CompactApplyDetailActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactApplyDetailActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactCancelReasonActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactCancelReasonActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailHistoryActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailHistoryActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactHistoryViewRecordActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactHistoryViewRecordActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactInstallmentActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactInstallmentActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactManageActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactManageActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactPayInfoActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactPayInfoActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactRenewActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactRenewActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactSendPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSendPDFActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletPDFActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubmitActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubmitActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactSuccessActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSuccessActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderReasonActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderReasonActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactApplyDetailPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactApplyDetailPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactCancelReasonPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactCancelReasonPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailHistoryPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailHistoryPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactHistoryViewRecordPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactHistoryViewRecordPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactInstallmentPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactInstallmentPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactPayInfoPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactPayInfoPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactRenewPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactRenewPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSendPDFPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSendPDFPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubletPDFPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubletPDFPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubmitPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubmitPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSuccessPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSuccessPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderPresenter_Factory;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderReasonPresenter;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderReasonPresenter_Factory;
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

/**
 * Implements `CompactComponent` by holding one provider or members injector per dependency, all
 * assigned once in `initialize` from the constructor and only read afterwards. None of the
 * providers set here is wrapped in a caching layer, so each `get()` goes back through the factory
 * chain instead of reusing a stored object.
 */
@SuppressWarnings("unused")
public final class DaggerCompactComponent implements CompactComponent {
    /**
     * Pulls `PublicService` from the application component; its only consumer here is
     * `publicPresenterProvider`.
     */
    private Provider<PublicService> getPublicServiceProvider;
    /**
     * Built from `getPublicServiceProvider`; among the activity injectors, only the submit
     * screen's injector receives it.
     */
    private Provider<PublicPresenter> publicPresenterProvider;
    /**
     * Needs two presenter providers, the submit presenter and the public presenter, so
     * `initialize` can create it only after both exist.
     */
    private MembersInjector<CompactSubmitActivity> compactSubmitActivityMembersInjector;
    /**
     * Supplies the `ICompactManageView` from the module. It feeds `CompactPresenter`, the
     * presenter behind `CompactManageActivity`, despite the "Contract" in its name.
     */
    private Provider<ICompactManageView> provideContractViewProvider;
    /**
     * Together with `getRetrofitProvider`, this is an input to `provideCompactServiceProvider`;
     * nothing else in this class reads either one.
     */
    private Provider<RequestHelper> getRequestHelperProvider;
    private Provider<Retrofit> getRetrofitProvider;
    /**
     * Shared by every Compact presenter provider, so all contract screens reach the backend
     * through the same module method and the same request helper and Retrofit sources.
     */
    private Provider<CompactService> provideCompactServiceProvider;
    /**
     * Shared by every Compact presenter, and also passed straight to the `CompactManageActivity`
     * injector, which gets user storage directly as well as through its presenter.
     */
    private Provider<UserStorage> getUserStorageProvider;
    /**
     * Presenter for the manage screen, built from the manage view, the compact service and user
     * storage.
     */
    private Provider<CompactPresenter> compactPresenterProvider;
    private MembersInjector<CompactManageActivity> compactManageActivityMembersInjector;
    /**
     * From here on, most screens own three fields: a view provider from the module, a presenter
     * provider built on that view plus the shared service and storage, and a members injector for
     * the activity.
     */
    private Provider<ICompactApplyDetailView> provideCompactApplyDetailViewProvider;
    private Provider<CompactApplyDetailPresenter> compactApplyDetailPresenterProvider;
    private MembersInjector<CompactApplyDetailActivity> compactApplyDetailActivityMembersInjector;
    private Provider<ICompactHistoryViewRecordView> provideCompactHistoryViewRecordViewProvider;
    private Provider<CompactHistoryViewRecordPresenter> compactHistoryViewRecordPresenterProvider;
    private MembersInjector<CompactHistoryViewRecordActivity> compactHistoryViewRecordActivityMembersInjector;
    private Provider<ICompactSurrenderView> provideCompactSurrenderViewProvider;
    private Provider<CompactSurrenderPresenter> compactSurrenderPresenterProvider;
    private MembersInjector<CompactSurrenderActivity> compactSurrenderActivityMembersInjector;
    private Provider<ICompactSubmitView> provideCompactSubmitViewProvider;
    private Provider<CompactSubmitPresenter> compactSubmitPresenterProvider;
    private Provider<ICompactRenewView> provideCompactRenewViewProvider;
    private Provider<CompactRenewPresenter> compactRenewPresenterProvider;
    private MembersInjector<CompactRenewActivity> compactRenewActivityMembersInjector;
    private Provider<ICompactSendPDFView> provideCompactSendPDFViewProvider;
    private Provider<CompactSendPDFPresenter> compactSendPDFPresenterProvider;
    private MembersInjector<CompactSendPDFActivity> compactSendPDFActivityMembersInjector;
    private Provider<ICompactSuccessView> provideCompactSuccessViewProvider;
    private Provider<CompactSuccessPresenter> compactSuccessPresenterProvider;
    private MembersInjector<CompactSuccessActivity> compactSuccessActivityMembersInjector;
    private Provider<ICompactDetailView> provideICompactDetailViewProvider;
    private Provider<CompactDetailPresenter> compactDetailPresenterProvider;
    private MembersInjector<CompactDetailActivity> compactDetailActivityMembersInjector;
    private Provider<ICompactInstallmentView> provideICompactInstallmentViewProvider;
    private Provider<CompactInstallmentPresenter> compactInstallmentPresenterProvider;
    private MembersInjector<CompactInstallmentActivity> compactInstallmentActivityMembersInjector;
    private Provider<ICompactPayInfoView> provideICompactPayInfoViewProvider;
    private Provider<CompactPayInfoPresenter> compactPayInfoPresenterProvider;
    private MembersInjector<CompactPayInfoActivity> compactPayInfoActivityMembersInjector;
    private Provider<ICompactCancelReasonView> provideCompactCancelReasonViewProvider;
    private Provider<CompactCancelReasonPresenter> compactCancelReasonPresenterProvider;
    private MembersInjector<CompactCancelReasonActivity> compactCancelReasonActivityMembersInjector;
    /**
     * Declared before its view and presenter fields, but field order has no effect; only the
     * assignment order in `initialize` matters.
     */
    private MembersInjector<CompactSurrenderReasonActivity> compactSurrenderReasonActivityMembersInjector;
    private Provider<ICompactSurrenderReasonView> provideCompactSurrenderReasonViewProvider;
    private Provider<CompactSurrenderReasonPresenter> compactSurrenderReasonPresenterProvider;
    /**
     * The sublet-PDF screen follows the view, presenter and injector pattern;
     * `CompactSubletActivity` has no fields of its own here.
     */
    private Provider<ICompactSubletPDFView> provideCompactSubletPDFViewProvider;
    private Provider<CompactSubletPDFPresenter> compactSubletPDFPresenterProvider;
    private MembersInjector<CompactSubletPDFActivity> compactSubletPDFActivityMembersInjector;
    /**
     * Injector for the detail-history screen; it is the last one `initialize` assigns.
     */
    private MembersInjector<CompactDetailHistoryActivity> compactDetailHistoryActivityMembersInjector;
    private Provider<ICompactDetailHistoryView> provideICompactDetailHistoryViewProvider;
    private Provider<CompactDetailHistoryPresenter> compactDetailHistoryPresenterProvider;

    /**
     * Called only from `Builder.build`, after that method has checked both required inputs. The
     * `assert` runs only when the JVM enables assertions, so in normal runs a null builder would
     * fail inside `initialize` instead.
     */
    private DaggerCompactComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The only public way to get a component: set `compactModule` and `applicationComponent` on
     * the returned builder, then call `build()`.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds every provider in dependency order. A factory's `create` receives the current value
     * of each field passed to it, so a provider must be assigned before any line that passes it
     * on; moving a line above its inputs would hand `null` to that factory. The `builder`
     * reference is read only during this call; the anonymous factories copy the application
     * component into their own fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The module is passed as the instance, so view objects come from whatever that specific
        // `CompactModule` returns.
        this.provideContractViewProvider = CompactModule_ProvideContractViewFactory.create(builder.compactModule);
        // Adapts an `ApplicationComponent` method into a `Provider`, so module factories can
        // depend on it like any other binding. It asks the application component again on every
        // `get()`.
        this.getRequestHelperProvider = new Factory<RequestHelper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public RequestHelper get() {
                // If the application component returns null, `Preconditions.checkNotNull` throws a
                // `NullPointerException` with this message instead of passing null on to the
                // compact service factory.
                return Preconditions.checkNotNull(applicationComponent.getRequestHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same adapter pattern as the request helper, for the `Retrofit` instance that the compact
        // service factory needs.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                // A null `Retrofit` from the application component fails here, at the moment a
                // presenter is being built, not when the component is built.
                return Preconditions.checkNotNull(applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must come after both the request-helper and Retrofit providers are assigned, because it
        // captures them as arguments.
        this.provideCompactServiceProvider = CompactModule_ProvideCompactServiceFactory.create(builder.compactModule, getRequestHelperProvider, getRetrofitProvider);
        // User storage comes from the application component, so every contract screen reads the
        // same storage that the parent component hands out.
        this.getUserStorageProvider = new Factory<UserStorage>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserStorage get() {
                // Null user storage fails fast with a `NullPointerException` at `get()` time.
                return Preconditions.checkNotNull(applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The no-op members injector means no fields are injected into the presenter after
        // construction; all its inputs go through the factory arguments: view, service and
        // storage, in that order.
        this.compactPresenterProvider = CompactPresenter_Factory.create(MembersInjectors.<CompactPresenter>noOp(), provideContractViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        // The manage-screen injector is the only one that takes user storage besides a presenter,
        // so the activity gets a second storage lookup of its own.
        this.compactManageActivityMembersInjector = CompactManageActivity_MembersInjector.create(compactPresenterProvider, getUserStorageProvider);

        // 申请详情列表
        this.provideCompactApplyDetailViewProvider = CompactModule_ProvideCompactApplyDetailViewFactory.create(builder.compactModule);
        // Same four-argument presenter shape as the manage screen, with the apply-detail view in
        // place of the manage view.
        this.compactApplyDetailPresenterProvider = CompactApplyDetailPresenter_Factory.create(MembersInjectors.<CompactApplyDetailPresenter>noOp(),
                provideCompactApplyDetailViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        // This injector takes a single presenter provider, so the activity receives only its
        // presenter.
        this.compactApplyDetailActivityMembersInjector =
                CompactApplyDetailActivity_MembersInjector.create(compactApplyDetailPresenterProvider);

        // 取消提交申请
        this.provideCompactCancelReasonViewProvider = CompactModule_ProvideCompactCancelReasonViewFactory.create(builder.compactModule);
        // The cancel-reason presenter reuses the shared service and storage providers, so it talks
        // to the same backend binding as the list and detail screens.
        this.compactCancelReasonPresenterProvider = CompactCancelReasonPresenter_Factory.create(MembersInjectors.<CompactCancelReasonPresenter>noOp(),
                provideCompactCancelReasonViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactCancelReasonActivityMembersInjector =
                CompactCancelReasonActivity_MembersInjector.create(compactCancelReasonPresenterProvider);

        // 查看历史
        this.provideCompactHistoryViewRecordViewProvider = CompactModule_ProvideCompactHistoryViewRecordViewFactory.create(builder.compactModule);
        // History-record presenter, built from its own view provider plus the shared service and
        // storage.
        this.compactHistoryViewRecordPresenterProvider = CompactHistoryViewRecordPresenter_Factory.create(MembersInjectors.<CompactHistoryViewRecordPresenter>noOp(),
                provideCompactHistoryViewRecordViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactHistoryViewRecordActivityMembersInjector =
                CompactHistoryViewRecordActivity_MembersInjector.create(compactHistoryViewRecordPresenterProvider);

        // 转租协议PDF
        this.provideCompactSubletPDFViewProvider = CompactModule_ProvideCompactSubletPDFViewFactory.create(builder.compactModule);
        // Sublet-PDF presenter; its view provider is assigned on the line above, which must stay
        // before this call.
        this.compactSubletPDFPresenterProvider = CompactSubletPDFPresenter_Factory.create(MembersInjectors.<CompactSubletPDFPresenter>noOp(),
                provideCompactSubletPDFViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactSubletPDFActivityMembersInjector =
                CompactSubletPDFActivity_MembersInjector.create(compactSubletPDFPresenterProvider);

        // 退协议
        this.provideCompactSurrenderViewProvider = CompactModule_ProvideCompactSurrenderViewFactory.create(builder.compactModule);
        // Surrender presenter, wired like the other screens. It is separate from the
        // surrender-reason presenter set up further down.
        this.compactSurrenderPresenterProvider = CompactSurrenderPresenter_Factory.create(MembersInjectors.<CompactSurrenderPresenter>noOp(),
                provideCompactSurrenderViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactSurrenderActivityMembersInjector =
                CompactSurrenderActivity_MembersInjector.create(compactSurrenderPresenterProvider);

        // The submit view and presenter are created here, but the submit injector waits until the
        // public presenter exists.
        this.provideCompactSubmitViewProvider = CompactModule_ProvideCompactSubmitViewFactory.create(builder.compactModule);
        this.compactSubmitPresenterProvider = CompactSubmitPresenter_Factory.create(MembersInjectors.<CompactSubmitPresenter>noOp(),
                provideCompactSubmitViewProvider, provideCompactServiceProvider, getUserStorageProvider);

        // The public service adapter is defined this late because only the submit screen's chain
        // uses it; it still has to come before `publicPresenterProvider` on the next lines.
        this.getPublicServiceProvider = new Factory<PublicService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PublicService get() {
                // A null public service from the application component throws here, when a
                // submit-screen injection asks for the public presenter.
                return Preconditions.checkNotNull(applicationComponent.getPublicService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // `PublicPresenter` takes only the public service, with no view, contract service or
        // storage, unlike the Compact presenters.
        this.publicPresenterProvider = PublicPresenter_Factory.create(MembersInjectors.<PublicPresenter>noOp(), getPublicServiceProvider);
        // Combines the two presenter chains; swapping this line above the public presenter
        // assignment would pass `null` for the second argument.
        this.compactSubmitActivityMembersInjector = CompactSubmitActivity_MembersInjector.create(compactSubmitPresenterProvider, publicPresenterProvider);
        // Renew screen: view provider, then presenter, then a single-presenter injector, in that
        // order.
        this.provideCompactRenewViewProvider = CompactModule_ProvideCompactRenewViewFactory.create(builder.compactModule);
        this.compactRenewPresenterProvider = CompactRenewPresenter_Factory.create(MembersInjectors.<CompactRenewPresenter>noOp(), provideCompactRenewViewProvider,
                provideCompactServiceProvider, getUserStorageProvider);
        this.compactRenewActivityMembersInjector = CompactRenewActivity_MembersInjector.create(compactRenewPresenterProvider);
        // 退协议原因列表
        this.provideCompactSurrenderReasonViewProvider = CompactModule_ProvideCompactSurrenderReasonViewFactory.create(builder.compactModule);
        // Surrender-reason presenter, built from its own view provider plus the shared service and
        // storage.
        this.compactSurrenderReasonPresenterProvider = CompactSurrenderReasonPresenter_Factory.create(MembersInjectors.<CompactSurrenderReasonPresenter>noOp(),
                provideCompactSurrenderReasonViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactSurrenderReasonActivityMembersInjector = CompactSurrenderReasonActivity_MembersInjector.create(compactSurrenderReasonPresenterProvider);
        //pdf
        provideCompactSendPDFViewProvider = CompactModule_ProvideCompactSendPDFViewFactory.create(builder.compactModule);
        this.compactSendPDFPresenterProvider = CompactSendPDFPresenter_Factory.create(MembersInjectors.<CompactSendPDFPresenter>noOp(),
                provideCompactSendPDFViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactSendPDFActivityMembersInjector = CompactSendPDFActivity_MembersInjector.create(compactSendPDFPresenterProvider);

        // Success screen, built with the same three-step pattern as the PDF screen above.
        provideCompactSuccessViewProvider = CompactModule_ProvideCompactSuccessViewFactory.create(builder.compactModule);
        this.compactSuccessPresenterProvider = CompactSuccessPresenter_Factory.create(MembersInjectors.<CompactSuccessPresenter>noOp(),
                provideCompactSuccessViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactSuccessActivityMembersInjector = CompactSuccessActivity_MembersInjector.create(compactSuccessPresenterProvider);

        //合同详情
        this.provideICompactDetailViewProvider = CompactModule_ProvideICompactDetailViewFactory.create(builder.compactModule);
        // Contract-detail presenter, again fed by the shared compact service and user storage.
        this.compactDetailPresenterProvider = CompactDetailPresenter_Factory.create(MembersInjectors.<CompactDetailPresenter>noOp(),
                provideICompactDetailViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactDetailActivityMembersInjector = CompactDetailActivity_MembersInjector.create(compactDetailPresenterProvider);

        this.provideICompactInstallmentViewProvider = CompactModule_ProvideICompactInstallmentViewFactory.create(builder.compactModule);
        // Installment presenter; its inputs are the installment view, the shared service and
        // storage.
        this.compactInstallmentPresenterProvider = CompactInstallmentPresenter_Factory.create(MembersInjectors.<CompactInstallmentPresenter>noOp(),
                provideICompactInstallmentViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactInstallmentActivityMembersInjector = CompactInstallmentActivity_MembersInjector.create(compactInstallmentPresenterProvider);

        this.provideICompactPayInfoViewProvider = CompactModule_ProvideICompactPayInfoViewFactory.create(builder.compactModule);
        // Pay-info presenter, built the same way; its injector follows on the next statement.
        this.compactPayInfoPresenterProvider = CompactPayInfoPresenter_Factory.create(MembersInjectors.<CompactPayInfoPresenter>noOp(),
                provideICompactPayInfoViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        this.compactPayInfoActivityMembersInjector = CompactPayInfoActivity_MembersInjector.create(compactPayInfoPresenterProvider);
        // The detail-history chain is assigned last; no other provider depends on it, so it could
        // move anywhere after the shared service and storage providers.
        this.provideICompactDetailHistoryViewProvider = CompactModule_ProvideICompactDetailHistoryViewFactory.create(builder.compactModule);
        this.compactDetailHistoryPresenterProvider = CompactDetailHistoryPresenter_Factory.create(MembersInjectors.<CompactDetailHistoryPresenter>noOp(),
                provideICompactDetailHistoryViewProvider, provideCompactServiceProvider, getUserStorageProvider);
        // The last assignment in `initialize`; after it, every injector field read by the `inject`
        // methods below has been set.
        this.compactDetailHistoryActivityMembersInjector = CompactDetailHistoryActivity_MembersInjector.create(compactDetailHistoryPresenterProvider);
    }

    /**
     * Each `inject` overload hands the activity to the injector built for its type, which fills
     * its fields from the providers set up in `initialize`.
     */
    @Override
    public void inject(CompactManageActivity compactMainActivity) {
        // This injector also supplies user storage, so the manage activity receives both its
        // presenter and a storage reference.
        compactManageActivityMembersInjector.injectMembers(compactMainActivity);
    }

    @Override
    public void inject(CompactApplyDetailActivity compactApplyDetailActivity) {
        compactApplyDetailActivityMembersInjector.injectMembers(compactApplyDetailActivity);
    }

    @Override
    public void inject(CompactCancelReasonActivity cancelRequestReasonActivity) {
        // The parameter is named for request cancellation, but the type decides the overload: it
        // goes to the cancel-reason injector.
        compactCancelReasonActivityMembersInjector.injectMembers(cancelRequestReasonActivity);
    }

    @Override
    public void inject(CompactHistoryViewRecordActivity compactHistoryViewRecordActivity) {
        compactHistoryViewRecordActivityMembersInjector.injectMembers(compactHistoryViewRecordActivity);
    }

    @Override
    public void inject(CompactSubletPDFActivity compactSubletPDFActivity) {
        compactSubletPDFActivityMembersInjector.injectMembers(compactSubletPDFActivity);
    }

    @Override
    public void inject(CompactSurrenderActivity compactSurrenderActivity) {
        compactSurrenderActivityMembersInjector.injectMembers(compactSurrenderActivity);
    }

    /**
     * No injector field exists for this activity; the no-op injector is asked for it on each call
     * and fills no fields, so the method provides nothing to the activity.
     */
    @Override
    public void inject(CompactSubletActivity compactSubletActivity) {
        MembersInjectors.<CompactSubletActivity>noOp().injectMembers(compactSubletActivity);
    }

    @Override
    public void inject(CompactSubmitActivity compactSubmitActivity) {
        // The only injection that draws on both the contract service chain and the public service
        // chain, so failures from either application-component getter can surface here.
        compactSubmitActivityMembersInjector.injectMembers(compactSubmitActivity);
    }

    @Override
    public void inject(CompactRenewActivity compactRenewActivity) {
        compactRenewActivityMembersInjector.injectMembers(compactRenewActivity);
    }

    @Override
    public void inject(CompactSurrenderReasonActivity compactSurrenderReasonActivity) {
        compactSurrenderReasonActivityMembersInjector.injectMembers(compactSurrenderReasonActivity);
    }

    @Override
    public void inject(CompactSendPDFActivity compactSendPDFActivity) {
        // Fills the send-PDF activity from the presenter chain built under the "pdf" comment in
        // `initialize`.
        compactSendPDFActivityMembersInjector.injectMembers(compactSendPDFActivity);
    }

    @Override
    public void inject(CompactSuccessActivity compactSuccessActivity) {
        compactSuccessActivityMembersInjector.injectMembers(compactSuccessActivity);
    }

    @Override
    public void inject(CompactDetailActivity compactDetailActivity) {
        compactDetailActivityMembersInjector.injectMembers(compactDetailActivity);
    }

    @Override
    public void inject(CompactInstallmentActivity compactInstallmentActivity) {
        compactInstallmentActivityMembersInjector.injectMembers(compactInstallmentActivity);
    }

    @Override
    public void inject(CompactPayInfoActivity compactPayInfoActivity) {
        compactPayInfoActivityMembersInjector.injectMembers(compactPayInfoActivity);
    }

    /**
     * Runs the detail-history injector, which was built from its presenter provider in
     * `initialize`.
     */
    @Override
    public void inject(CompactDetailHistoryActivity compactDetailHistoryActivity) {
        compactDetailHistoryActivityMembersInjector.injectMembers(compactDetailHistoryActivity);
    }

    /**
     * Collects the two inputs the component needs. Both setters reject null at once, and `build`
     * refuses to continue until both have been set.
     */
    public static final class Builder {
        private CompactModule compactModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks are done in order, so with neither input set the error names only
         * `CompactModule`. For example, calling `builder().build()` throws `IllegalStateException`
         * with the module's canonical name followed by " must be set". The builder is not cleared,
         * so calling `build` again with the same inputs creates a second, independent component.
         */
        public CompactComponent build() {
            if (compactModule == null) {
                throw new IllegalStateException(CompactModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCompactComponent(this);
        }

        /**
         * Passing null throws `NullPointerException` here and leaves any previously set module in
         * place; calling it again replaces the module that the next `build` uses.
         */
        public Builder compactModule(CompactModule compactModule) {
            this.compactModule = Preconditions.checkNotNull(compactModule);
            return this;
        }

        /**
         * Stores the parent component whose getters supply the request helper, Retrofit, user
         * storage and public service. Null is rejected immediately, as with the module setter.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
