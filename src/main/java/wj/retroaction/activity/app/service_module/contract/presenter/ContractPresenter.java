/*
 * Sends contract requests through ContractService using the base presenter's request helpers, and
 * turns each response into calls on ContractView or writes into UserStorage. getContractList
 * fetches the current user's contracts, keyed by the ID card number held in UserStorage, and shows
 * either the list or an empty state. getServiceIsRenter asks whether a person is a renter. On a
 * positive answer it records the renter, certification, name and cid data in UserStorage, then
 * re-initialises the statistics helper.
 */
package wj.retroaction.activity.app.service_module.contract.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.contract.bean.ContractListBean;
import wj.retroaction.activity.app.service_module.contract.bean.ServiceBaseBean;
import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.ContractView;
import wj.retroaction.activity.app.servicemodule.R;

public class ContractPresenter extends BasePresenter {
    ContractView mContractView;
    ContractService mContractService;
    UserStorage userStorage;


    /**
     * Dagger supplies these dependencies through ContractPresenter_Factory, which calls this
     * constructor.
     */
    @Inject
    ContractPresenter(ContractView mContractView,
                      ContractService mContractService,
                      UserStorage userStorage){
        this.mContractView = mContractView;
        this.mContractService = mContractService;
        this.userStorage = userStorage;
    }

    public void getContractList() {
        // The query uses the ID card number cached in UserStorage, so that value must be set
        // before this call. "PAGE_LOADING" is handed to requestDateNew as its second argument.
        requestDateNew(mContractService.getContractList(userStorage.getIdCardNum()), "PAGE_LOADING", new BaseCallBack() {
            //get接口返回数据
            @Override
            public void onSuccess(Object o) {
                ContractListBean listBean = (ContractListBean) o;
                // A null bean, a null list and an empty list all lead to the empty-state view with
                // its "no rental contract yet" message, so getListSuccess only ever receives a
                // non-empty list.
                if (listBean != null && listBean.getObj() != null && listBean.getObj().size() > 0)
                    mContractView.getListSuccess(listBean.getObj());
                else {
                    mContractView.showEmptyView("您还没有租房合同", R.mipmap.icon_no_date_baoxiu);
                }
            }

            // Failures and network errors are ignored, and the view is left as it was.
            @Override
            public void onFaild(Object o) {

            }

            @Override
            public void onNetWorkError(String s) {

            }
        });
    }

    public void getServiceIsRenter(String cardType,String cardNum,String phoneNum){
        // Unlike getContractList, this goes through requestDate with a null second argument.
        requestDate(mContractService.getServiceIsRenter(cardType,cardNum,phoneNum), null, new BaseCallBack() {
            //get接口返回数据
            @Override
            public void onSuccess(Object o) {
                ServiceBaseBean serviceBaseBean = (ServiceBaseBean) o;
                // A null payload leaves UserStorage untouched.
                if(serviceBaseBean.getObj() != null){
                    userStorage.setIsRenter(serviceBaseBean.getObj().isRenter);
                    // Only a value of 1 marks the user as certified and stores the name and cid.
                    // Any other value is saved as the renter flag alone.
                    if(serviceBaseBean.getObj().isRenter == 1){
                        userStorage.setIsCer(1);
                        userStorage.setRealName(serviceBaseBean.getObj().getRealname());
                        userStorage.setCid(serviceBaseBean.getObj().getCid());
                        // Runs after the UserStorage writes above, so anything init reads from
                        // storage already holds the new values.
                        NewSendGaRequectUtil.getInstance().init();
                    }
                }
            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean = (BaseBean)o;
                // The message and code are joined with no separator; for example, message "fail"
                // and code 401 give "fail401".
                ToastUtil.showToast(baseBean.getMsg()+baseBean.getCode());
            }

            @Override
            public void onNetWorkError(String s) {

            }
        });
    }



    @Override
    protected BaseView getView() {
        // Hands the view to BasePresenter.
        return mContractView;
    }
}
