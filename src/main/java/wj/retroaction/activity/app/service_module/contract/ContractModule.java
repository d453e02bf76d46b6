/*
 * Supplies the contract views and ContractService to ContractComponent. Each constructor stores
 * only one view, and the other two fields stay null. Because of that, a module instance can
 * satisfy only the getter for the view it was built with. ContractService is built fresh from the
 * app-wide RequestHelper and Retrofit.
 */
package wj.retroaction.activity.app.service_module.contract;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.ContractView;
import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;

/**
 * 类的用途  合同相关的依赖图
 *
 */

@PerActivity
@Module
public class ContractModule {
    ContractView mContractView;
    FeiYongView mFeiYongView;
    RenterInfoView renterInfoView;

    /**
     * Only mContractView is set here. provideFeiYongView and provideRenterInfoView then return
     * null, which the matching factory rejects.
     */
    public ContractModule(ContractView contractView){
        this.mContractView = contractView;
    }


    public  ContractModule(FeiYongView mFeiYongView){
        this.mFeiYongView=mFeiYongView;
    }

    public ContractModule(RenterInfoView renterInfoView) {
        this.renterInfoView=renterInfoView;
    }

    @Provides
    public ContractView provideContractView(){
        return mContractView;
    }

    @Provides
    public FeiYongView provideFeiYongView(){
        return mFeiYongView;
    }

    @Provides
    public RenterInfoView provideRenterInfoView(){
        return renterInfoView;
    }


    /**
     * This provider has no scope annotation, so each request builds a new ContractService from the
     * shared helper and Retrofit.
     */
    @Provides
    public ContractService provideContractService(RequestHelper requestHelper,Retrofit retrofit){
        return new ContractService(requestHelper,retrofit);
    }
}
