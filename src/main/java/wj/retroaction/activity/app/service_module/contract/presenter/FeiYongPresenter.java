/*
 * Loads a contract's fee records and flattens them into one sectioned list for FeiYongView.
 * getRentInfo requests the data by contract id through ContractService. The success callback walks
 * three trade lists in a fixed order (partly paid, unpaid, then fully paid) and inserts a header
 * section before each non-empty group. Failures and network errors are ignored.
 */
package wj.retroaction.activity.app.service_module.contract.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.contract.bean.FeiYongBaseBean;
import wj.retroaction.activity.app.service_module.contract.bean.FeiYongObjectBean;
import wj.retroaction.activity.app.service_module.contract.bean.FeiYongSection;
import wj.retroaction.activity.app.service_module.contract.bean.TradeListBean;
import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;
import wj.retroaction.activity.app.servicemodule.R;

public class FeiYongPresenter extends BasePresenter {

    FeiYongView feiYongView;
    ContractService mContractService;


    /**
     * Built by Dagger through FeiYongPresenter_Factory.
     */
    @Inject
    FeiYongPresenter(FeiYongView feiYongView, ContractService contractService){
        this.feiYongView = feiYongView;
        this.mContractService = contractService;
    }

    public void getRentInfo(String contractId) {
        requestDate(mContractService.getRentInfo(contractId), null, new BaseCallBack() {
            //get接口返回数据
            @Override
            public void onSuccess(Object o) {
                // Logs at error level on every success, marking entry into the callback.
                Logger.e("***************enter getRentInfo*************");
                List<FeiYongSection> mData = new ArrayList<>();
                FeiYongBaseBean feiYongBaseBean = (FeiYongBaseBean)o;
                // Only a missing bean or payload shows the empty state. A payload whose three
                // lists are all empty still reaches getFeiYongListSuccess, with an empty list.
                if (feiYongBaseBean!=null&& feiYongBaseBean.getObj() != null){
                    FeiYongObjectBean objectBean = feiYongBaseBean.getObj();
                    List<TradeListBean> list;
                    list = objectBean.getPartgetTradeList();
                    // A group adds its header only when it has entries, so empty groups leave no
                    // stray header. For example, with no partly paid entries, two unpaid and one
                    // paid, mData gets five sections: the "未支付" header, two items, the "已付清"
                    // header, then one item.
                    if (list != null && list.size()>0){
                        mData.add(new FeiYongSection(true, "未付清"));
                        for (TradeListBean listBean : list){
                            mData.add(new FeiYongSection(listBean));
                        }
                    }
                    // The same local variable is reused for each group, and the order of these
                    // three blocks sets the order of the groups in mData.
                    list = objectBean.getNotgetTradeList();
                    if (list != null && list.size()>0){
                        mData.add(new FeiYongSection(true, "未支付"));
                        for (TradeListBean listBean : list){
                            mData.add(new FeiYongSection(listBean));
                        }
                    }
                    list = objectBean.getHasgetTradeList();
                    if (list != null && list.size()>0){
                        mData.add(new FeiYongSection(true, "已付清"));
                        for (TradeListBean listBean : list){
                            mData.add(new FeiYongSection(listBean));
                        }
                    }
                    // Called once with the complete list, after all three groups have been
                    // appended.
                    feiYongView.getFeiYongListSuccess(mData);
                }else{
                    feiYongView.showEmptyView("无当前合同费用信息", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object o) {

            }

            @Override
            public void onNetWorkError(String s) {

            }
        });
    }


    @Override
    protected BaseView getView() {
        // Hands the view to BasePresenter.
        return feiYongView;
    }
}
