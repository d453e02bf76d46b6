package wj.retroaction.app.activity.service_module.clean.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanListBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderDetailInfoBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderInfoBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanProgressObjectBean;

/**
 * 保洁
 */

public interface ICleanApi {

    /**
     * 获取保洁房屋地址列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_1")
    Observable<CleanListBean> getCleanList(@FieldMap Map<String, String> map);


    /**
     * 获取保洁服务订单列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_2")
    Observable<CleanOrderInfoBean> getCleanOrderList(@FieldMap Map<String, String> map);

    /**
     * 到访确认接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(" app_api_cleaning/api/cleaning_3")
    Observable<CleaningEvaluateBean> getAffirmCome(@FieldMap Map<String, String> map);


    /**
     * 保洁订单详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_4")
    Observable<CleanOrderDetailInfoBean> getCleanOrderDetail(@FieldMap Map<String, String> map);


    /**
     * 保洁工单进度
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_5")
    Observable<CleanProgressObjectBean> getCleanProgress(@FieldMap Map<String, String> map);

    /**
     * 保洁投诉接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_8")
    Observable<CleaningEvaluateBean> getCleanComplaint(@FieldMap Map<String, String> map);
}
