/*
 * Dagger module that gives one screen's view interface to the graph and builds a BaoXiuService for
 * it. Each constructor stores only the view it is given and leaves the other seven view fields
 * null. The matching @Provides method returns that stored view, and the factories wrap every
 * @Provides call in a null check, so asking this module for a view it was not built with throws a
 * NullPointerException when that binding is resolved.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.BaoXiuSubmitView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairCancelOrderView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairContractListView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairDetailView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairHistoryListView;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairProgressView;

@PerActivity
@dagger.Module
public class BaoXiuModule {
    /**
     * Eight view slots; each constructor fills exactly one of them.
     */
    BaoXiuSubmitView mBaoXiuSubmitView;
    IRepairContractListView mRepairContractListView;
    IRepairDetailView mIRepairDetailView;
    IRepairCancelOrderView mIRepairCancelOrderView;
    IRepairHistoryListView mIRepairHistoryListView;
    IRepairAreaView mRepairAreaView;
    IRepairProgressView mRepairProgressView;
    IBaoXiuEvaluateView mIBaoXiuEvaluateView;

    /**
     * The constructors differ only by view interface type, so an argument whose declared type
     * implements two of these interfaces, or a bare null, will not compile without a cast that
     * picks one.
     */
    public BaoXiuModule(IBaoXiuEvaluateView IBaoXiuEvaluateView) {
        mIBaoXiuEvaluateView = IBaoXiuEvaluateView;
    }
    public BaoXiuModule(BaoXiuSubmitView baoXiuSubmitView) {
        mBaoXiuSubmitView = baoXiuSubmitView;
    }

    public BaoXiuModule(IRepairContractListView repairContractListView) {
        mRepairContractListView = repairContractListView;
    }

    public BaoXiuModule(IRepairAreaView mRepairAreaView) {
        this.mRepairAreaView = mRepairAreaView;
    }

    public BaoXiuModule(IRepairProgressView mRepairProgressView) {
        this.mRepairProgressView = mRepairProgressView;
    }
    public BaoXiuModule(IRepairDetailView mIRepairDetailView) {
        this.mIRepairDetailView = mIRepairDetailView;
    }

    public BaoXiuModule(IRepairCancelOrderView mIRepairCancelOrderView) {
        this.mIRepairCancelOrderView = mIRepairCancelOrderView;
    }

    public BaoXiuModule(IRepairHistoryListView mIRepairHistoryListView) {
        this.mIRepairHistoryListView = mIRepairHistoryListView;
    }

    @Provides
    public IBaoXiuEvaluateView provideIBaoXiuEvaluateView(){
        return mIBaoXiuEvaluateView;
    }

    @Provides
    public BaoXiuSubmitView provideBaoXiuSubmitView() {
        return mBaoXiuSubmitView;
    }

    @Provides
    public IRepairContractListView provideRepairContractListView() {
        return mRepairContractListView;
    }

    @Provides
    public IRepairAreaView provideRepairAreaView() {
        return mRepairAreaView;
    }

    @Provides
    public IRepairProgressView provideRepairProgressView() {
        return mRepairProgressView;
    }
    @Provides
    public IRepairDetailView provideIRepairDetailView() {
        return mIRepairDetailView;
    }

    @Provides
    public IRepairCancelOrderView provideIRepairCancelOrderView() {
        return mIRepairCancelOrderView;
    }

    @Provides
    public IRepairHistoryListView provideIRepairHistoryView() {
        return mIRepairHistoryListView;
    }
    /**
     * Unscoped, so every request for BaoXiuService builds a new instance from the RequestHelper
     * and Retrofit the component supplies; it does not depend on which view the module holds.
     */
    @Provides
    public BaoXiuService provideBaoXiuService(RequestHelper requestHelper, Retrofit mRetrofit) {
        return new BaoXiuService(requestHelper, mRetrofit);
    }
}
