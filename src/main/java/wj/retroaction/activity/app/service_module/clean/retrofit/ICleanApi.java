/*
 * Declares the cleaning endpoints as Retrofit methods. Each is a form-encoded POST: its @FieldMap
 * entries become the request body fields, and its path is resolved against the Retrofit base URL.
 * Each response is converted into the declared bean and emitted by the returned Observable.
 * CleanService is the only shown caller and supplies the filled maps.
 */
package wj.retroaction.activity.app.service_module.clean.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanListBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderDetailInfoBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderInfoBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressObjectBean;

public interface ICleanApi {
    /**
     * 查询保洁信息
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_1")
    Observable<CleanListBean> getCleanList
    (@FieldMap Map<String, String> fieldMap);

    /**
     * 保洁订单信息
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_2")
    Observable<CleanOrderInfoBean> getCleanOrderList
    (@FieldMap Map<String, String> fieldMap);

    /**
     * 确认上门
     */
    @FormUrlEncoded
    @POST(" app_api_cleaning/api/cleaning_3")
    Observable<CleaningEvaluateBean> getAffirmCome
            (@FieldMap Map<String, String> fieldMap);

    /**
     * 保洁订单详情
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_4")
    Observable<CleanOrderDetailInfoBean> getCleanOrderDetail
    (@FieldMap Map<String, String> fieldMap);

    /**
     * 保洁进度
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_5")
    Observable<CleanProgressObjectBean> getCleanProgress
    (@FieldMap Map<String, String> fieldMap);

    /**
     * 保洁人员投诉
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_8")
    Observable<CleaningEvaluateBean> getCleanComplaint
    (@FieldMap Map<String, String> fieldMap);
}
