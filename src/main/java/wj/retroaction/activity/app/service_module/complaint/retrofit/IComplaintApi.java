/*
 * Declares the complaint endpoints for Retrofit. Each method posts a form-url-encoded body, built
 * from the entries of the given map, to a relative path under the Retrofit base URL. The reply is
 * turned into the declared bean by the converter configured on that Retrofit instance.
 * ComplaintService is the shown caller and builds every map.
 */
package wj.retroaction.activity.app.service_module.complaint.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSubmitBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintTypeListBean;

/**
 * All maps here are String-valued except the one for getSubmitComplaint, which takes Object values
 * so that a bean converted to a map can be merged with the common string fields and sent as is.
 */
public interface IComplaintApi {
    /**
     * 见意类别
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1603")
    Observable<ComplaintTypeListBean> getComplaintList(@FieldMap Map<String, String> params);

    /**
     * 获取住宅地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1604")
    Observable<ComplaintSelectAddressBean> getResidentialAddress(@FieldMap Map<String, String> params);

    /**
     * 根据关键字搜索小区列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1605")
    Observable<ComplaintSearchAddressBean> getSearchAddress(@FieldMap Map<String, String> params);

    /**
     * 提交投诉
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1606")
    Observable<ComplaintSubmitBean> getSubmitComplaint(@FieldMap Map<String, Object> params);

    /**
     * 获取投诉列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1607")
    Observable<ComplaintOrderListBean> getComplaintOrder(@FieldMap Map<String, String> params);

    /**
     * 获取投诉详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1608")
    Observable<ComplaintOrderDetailBean> getComplaintDetail(@FieldMap Map<String, String> params);


}
