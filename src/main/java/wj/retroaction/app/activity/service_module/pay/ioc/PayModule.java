/*
 * Supplies the pay service and the view interfaces for the pay screens. Each constructor stores
 * one view, and its provide method hands that same object back while the other view fields stay
 * null. PayService is built afresh on each call from the RequestHelper and Retrofit handed in.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayConfirmView;
import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderDetailsView;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderView;
import wj.retroaction.app.activity.service_module.pay.view.IPayResultView;

@PerActivity
@Module
public class PayModule {

    /**
     * Returns a new PayService per call; the module keeps no reference to it.
     */
    @Provides
    public PayService providePayService(RequestHelper requestHelper, Retrofit retrofit){
        return new PayService(requestHelper, retrofit);
    }

    IPayOrderView mPayOrderView;

    /**
     * A module built with any one of these constructors leaves the other four view fields null, so
     * their provide methods return null, and the factory wrappers then throw a
     * NullPointerException if asked for one of them.
     */
    public PayModule(IPayOrderView mPayOrderView) {
        this.mPayOrderView = mPayOrderView;
    }

    @Provides
    public IPayOrderView providePayOrderView() {
        return mPayOrderView;
    }


    IPayManageView mPayManageView;

    public PayModule(IPayManageView mPayManageView) {
        this.mPayManageView = mPayManageView;
    }

    @Provides
    public IPayManageView providePayManageView() {
        return mPayManageView;
    }


    IPayResultView mPayResultView;

    public PayModule(IPayResultView mPayResultView) {
        this.mPayResultView = mPayResultView;
    }

    @Provides
    public IPayResultView providePayResultView() {
        return mPayResultView;
    }


    IPayConfirmView mPayConfirmView;

    public PayModule(IPayConfirmView mPayConfirmView) {
        this.mPayConfirmView = mPayConfirmView;
    }

    @Provides
    public IPayConfirmView providePayConfirmView() {
        return mPayConfirmView;
    }

    IPayOrderDetailsView mPayOrderDetailsView;

    public PayModule(IPayOrderDetailsView mPayOrderDetailsView) {
        this.mPayOrderDetailsView = mPayOrderDetailsView;
    }

    @Provides
    public IPayOrderDetailsView providePayOrderDetailsView() {
        return mPayOrderDetailsView;
    }
}
