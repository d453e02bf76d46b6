/*
 * Fetches the people tied to a contract and turns them into one flat list of RenterInfoBean for
 * RenterInfoView. getRenterInfo requests the data by contract id. On success, the lessee from the
 * payload comes first, tagged "承租人", followed by each occupant in list order, tagged "入住人". Both
 * failure callbacks call the same getRenterInfoFailed, so the view cannot tell a server error from
 * a network one.
 */
package wj.retroaction.activity.app.service_module.contract.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBaseBean;
import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBean;
import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;
import wj.retroaction.app.activity.module.mine.Contract.LivingCustomerListBean;
import wj.retroaction.app.activity.module.mine.Contract.ZuKeInfoBean;

public class RenterInfoPresenter extends BasePresenter {

    RenterInfoView mRenterInfoView;
    ContractService mContractService;

    /**
     * Built by Dagger through RenterInfoPresenter_Factory.
     */
    @Inject
    RenterInfoPresenter(RenterInfoView mRenterInfoView, ContractService mContractService) {
        this.mRenterInfoView = mRenterInfoView;
        this.mContractService = mContractService;
    }

    public void getRenterInfo(String contractId) {
        requestDate(mContractService.getRenterInfo(contractId), null, new BaseCallBack() {
            //get接口返回数据
            @Override
            public void onSuccess(Object o) {
                List<RenterInfoBean> mListBean = new ArrayList<>();
                RenterInfoBaseBean baseBean = (RenterInfoBaseBean) o;
                // Checking baseBean before calling getObj means a null response gives a null
                // objBean instead of throwing.
                ZuKeInfoBean objBean = baseBean != null ? baseBean.getObj() : null;

                // When either value is null, nothing is added, but getRenterInfoSuccess is still
                // called, with an empty list rather than the failure callback.
                if (baseBean != null && objBean != null) {

                    //承租人1个
                    mListBean.add(new RenterInfoBean("", objBean.getName(), objBean.getPhone(),
                            objBean.getCardTypeDesc(), objBean.getIdcardNum(), "承租人", objBean.getGender()));

                    //入住人列表
                    List<LivingCustomerListBean> listBeen = objBean.getLivingCustomerList();
                    // A null or empty occupant list leaves only the lessee entry. For example, one
                    // lessee and two occupants give three entries.
                    if (listBeen != null && listBeen.size() > 0) {
                        for (int i = 0; i < listBeen.size(); i++) {
                            LivingCustomerListBean bean = listBeen.get(i);
                            // Every entry, like the lessee's, gets an empty string as its first
                            // constructor argument.
                            mListBean.add(new RenterInfoBean("", bean.getRealName(), bean.getPhone(),
                                    bean.getCardTypeDesc(), bean.getIdCardNum(), "入住人", bean.getGender()));
                        }
                    }

                }
                mRenterInfoView.getRenterInfoSuccess(mListBean);
            }

            @Override
            public void onFaild(Object o) {
                mRenterInfoView.getRenterInfoFailed();
            }

            @Override
            public void onNetWorkError(String s) {
                mRenterInfoView.getRenterInfoFailed();
            }
        });
    }


    @Override
    protected BaseView getView() {
        // Hands the view to BasePresenter.
        return mRenterInfoView;
    }
}
