/*
 * Supplies the view objects and the BaoXiuService to BaoXiuComponent. Each constructor stores one
 * view and leaves the other seven view fields null, and each view provider just returns its field.
 * So one module instance can serve only the activity whose view it was built with. BaoXiuService
 * is built from a RequestHelper and a Retrofit that the module receives rather than creates.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.BaoXiuSubmitView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairCancelOrderView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairContractListView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairDetailView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairHistoryListView;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairProgressView;

@PerActivity
@dagger.Module
public class BaoXiuModule {

    /**
     * Only the field named by the constructor that ran is ever assigned; the rest stay null.
     */
    IBaoXiuEvaluateView mIBaoXiuEvaluateView;
    BaoXiuSubmitView mBaoXiuSubmitView;
    IRepairContractListView mRepairContractListView;
    IRepairAreaView mRepairAreaView;
    IRepairProgressView mRepairProgressView;
    IRepairDetailView mIRepairDetailView;
    IRepairCancelOrderView mIRepairCancelOrderView;
    IRepairHistoryListView mIRepairHistoryListView;

    /**
     * The constructors differ only by parameter type, so an object that implements two of these
     * view interfaces must be cast to pick one, or the call does not compile.
     */
    public BaoXiuModule(IBaoXiuEvaluateView IBaoXiuEvaluateView){
        mIBaoXiuEvaluateView = IBaoXiuEvaluateView;
    }
    public BaoXiuModule(BaoXiuSubmitView submitView){
        mBaoXiuSubmitView = submitView;
    }
    public BaoXiuModule(IRepairContractListView listView){
        mRepairContractListView = listView;
    }
    public BaoXiuModule(IRepairAreaView areaView){
        mRepairAreaView = areaView;
    }
    public BaoXiuModule(IRepairProgressView progressView){
        mRepairProgressView = progressView;
    }
    public BaoXiuModule(IRepairDetailView iRepairDetailView){
        mIRepairDetailView = iRepairDetailView;
    }
    public BaoXiuModule(IRepairCancelOrderView repairCancelOrderView){
        mIRepairCancelOrderView = repairCancelOrderView;
    }

    public BaoXiuModule(IRepairHistoryListView iRepairHistoryListView) {
        this.mIRepairHistoryListView = iRepairHistoryListView;
    }

    /**
     * Returns null unless the evaluate-view constructor was used; the matching factory turns that
     * null into a NullPointerException.
     */
    @Provides
    public IBaoXiuEvaluateView provideIBaoXiuEvaluateView() {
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
    public IRepairDetailView provideIRepairDetailView(){
        return mIRepairDetailView;
    }

    @Provides
    public IRepairCancelOrderView provideIRepairCancelOrderView(){
        return mIRepairCancelOrderView;
    }

    /**
     * Returns the history list view; its factory is named after this method rather than the field.
     */
    @Provides
    public IRepairHistoryListView provideIRepairHistoryView(){ return mIRepairHistoryListView;}

    /**
     * Creates a new BaoXiuService on each call; the module keeps no instance.
     */
    @Provides
    public BaoXiuService provideBaoXiuService(RequestHelper requestHelper, Retrofit retrofit) {
        return new BaoXiuService(requestHelper, retrofit);
    }

}
