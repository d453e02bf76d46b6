package wj.retroaction.activity.app.service_module.contract.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.service_module.contract.bean.ContractListBean;
import wj.retroaction.activity.app.service_module.contract.bean.FeiYongBaseBean;
import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBaseBean;
import wj.retroaction.activity.app.service_module.contract.bean.ServiceBaseBean;

/**
 * 合同相关
 */

public interface ContractApi {
    /**
     * 获取合同列表
     */
    @POST("api/common/0403")
    @FormUrlEncoded
    Observable<ContractListBean> getContractList(@FieldMap Map<String, String> httpRequesBean);

    /**
     * 获取租客信息
     */
    @POST("api/common/0320")
    @FormUrlEncoded
    Observable<RenterInfoBaseBean> getRenterInfo(@FieldMap Map<String, String> httpRequesBean);

    /**
     * 获取账单周期
     */
    @POST("api/common/1406")
    @FormUrlEncoded
    Observable<FeiYongBaseBean> getRentInfo(@FieldMap Map<String, String> httpRequesBean);

    /**
     * 判断是否为租客
     */
    @POST("api/common/0324")
    @FormUrlEncoded
    Observable<ServiceBaseBean> getIsRenter(@FieldMap Map<String, String> httpRequesBean);

}
