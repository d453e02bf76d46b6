/*
 * Declares the complaint endpoints for Retrofit: each method POSTs its map as form-encoded fields
 * to a relative path under the base URL, and the paths differ only in the trailing number. The
 * response body is converted into the named bean by whatever converter the Retrofit instance
 * carries. Callers build the maps, and Retrofit URL-encodes their keys as the field names.
 */
package wj.retroaction.app.activity.service_module.complaint.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSubmitBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintTypeListBean;

public interface IComplaintApi {

    //投诉类型获取(投诉原因获取)
    @FormUrlEncoded
    @POST("api/common/1603")
    Observable<ComplaintTypeListBean> getComplaintList(@FieldMap Map<String, String> json);

    //搜索小区
    @FormUrlEncoded
    @POST("api/common/1605")
    Observable<ComplaintSearchAddressBean> getSearchAddress(@FieldMap Map<String, String> json);

    //选择住址
    @FormUrlEncoded
    @POST("api/common/1604")
    Observable<ComplaintSelectAddressBean> getResidentialAddress(@FieldMap Map<String, String> json);

    //投诉提交
    @FormUrlEncoded
    @POST("api/common/1606")
    Observable<ComplaintSubmitBean> getSubmitComplaint(@FieldMap Map<String, Object> json);

    //投诉订单
    @FormUrlEncoded
    @POST("api/common/1607")
    Observable<ComplaintOrderListBean> getComplaintOrder(@FieldMap Map<String, String> json);

    //投诉详情
    @FormUrlEncoded
    @POST("api/common/1608")
    Observable<ComplaintOrderDetailBean> getComplaintDetail(@FieldMap Map<String, String> json);

}
