/*
 * Wraps the four contract endpoints declared in ContractApi. Each method takes the base parameter
 * map from the request helper, adds its own form fields, calls the matching Retrofit method and
 * moves the subscription onto the RxJava io scheduler. The constructor builds the API
 * implementation from the given Retrofit instance, so it must run before any call. No observeOn is
 * applied, so callers choose the thread on which results arrive.
 */
package wj.retroaction.activity.app.service_module.contract.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.service_module.contract.bean.ContractListBean;
import wj.retroaction.activity.app.service_module.contract.bean.FeiYongBaseBean;
import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBaseBean;
import wj.retroaction.activity.app.service_module.contract.bean.ServiceBaseBean;

public class ContractService {
    private RequestHelper mRequestHelper;
    private ContractApi mContractApi;

    public ContractService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        mContractApi = retrofit.create(ContractApi.class);
    }

    //获取合同列表
    public Observable<ContractListBean> getContractList(String list) {
        Map<String, String> param = mRequestHelper.getHttpRequestMap();
        // The argument, named list here, is sent as the idCard form field.
        param.put("idCard", list);
        // Nothing is sent until the Observable is subscribed; the request then runs on an io
        // thread.
        return mContractApi.getContractList(param)
                .subscribeOn(Schedulers.io());
    }

    //获取租客信息
    public Observable<RenterInfoBaseBean> getRenterInfo(String id) {
        Map<String, String> param = mRequestHelper.getHttpRequestMap();
        param.put("contractId", id);
        return mContractApi.getRenterInfo(param)
                .subscribeOn(Schedulers.io());
    }

    //获取账单周期
    public Observable<FeiYongBaseBean> getRentInfo(String id) {
        Map<String, String> param = mRequestHelper.getHttpRequestMap();
        param.put("contractId", id);
        return mContractApi.getRentInfo(param)
                .subscribeOn(Schedulers.io());
    }

    //判断是否为租客
    public Observable<ServiceBaseBean> getServiceIsRenter(String type, String idCard, String phone) {
        Map<String, String> param = mRequestHelper.getHttpRequestMap();
        // Three fields, idcardNum, phone and type, go into the same map alongside whatever the
        // helper already put there.
        param.put("idcardNum", idCard);
        param.put("phone", phone);
        param.put("type", type);
        return mContractApi.getIsRenter(param)
                .subscribeOn(Schedulers.io());
    }
}
