/*
 * Wraps each complaint endpoint as an RxJava Observable: every method takes the shared request map
 * from the RequestHelper, adds its own form fields, and hands the map to the Retrofit proxy built
 * in the constructor. Each call is subscribed on Schedulers.io(), so the request runs off the
 * caller's thread, and results arrive on that thread too unless the caller adds observeOn. Nothing
 * is sent until something subscribes.
 */
package wj.retroaction.app.activity.service_module.complaint.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.LogUtils;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSubmitBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSubmitParamBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintTypeListBean;

public class ComplaintService {

    private RequestHelper mRequestHelper;
    private IComplaintApi mComplaintApi;

    public ComplaintService(RequestHelper mRequestHelper, Retrofit retrofit) {
        this.mRequestHelper = mRequestHelper;
        // Retrofit.create returns a proxy whose methods turn the IComplaintApi annotations into
        // form-encoded POST requests against this Retrofit's base URL.
        this.mComplaintApi = retrofit.create(IComplaintApi.class);
    }

    //获取投诉类型
    public Observable<ComplaintTypeListBean> getComplaintList() {
        //请求header&&params
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mComplaintApi.getComplaintList(params).subscribeOn(Schedulers.io());
    }

    //选择小区
    public Observable<ComplaintSelectAddressBean> getResidentialAddress(String cityName) {
        //请求header&&params
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Retrofit rejects null @FieldMap values, so a null cityName makes the request fail rather
        // than leave the field out.
        params.put("city_name", cityName);
        return mComplaintApi.getResidentialAddress(params).subscribeOn(Schedulers.io());
    }

    //搜索小区
    public Observable<ComplaintSearchAddressBean> getSearchAddress(String community,String cityName,int pageNumber,int pageSize) {
        //请求header&&params
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("area_name", community);
        params.put("city_name", cityName);
        // Paging values travel as decimal strings, e.g. pageNumber 2 and pageSize 20 are sent as
        // "2" and "20".
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        return mComplaintApi.getSearchAddress(params).subscribeOn(Schedulers.io());
    }

    //投诉提交
    public Observable<ComplaintSubmitBean> getComplaintSubmit(ComplaintSubmitParamBean paramBean) {
        //请求header&&params
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The bean becomes a map of Object values, which is the type getSubmitComplaint accepts;
        // Retrofit sends each value in its string form.
        Map<String, Object> object = BeanToMapUtil.objectToMap(paramBean);
        Iterator iter = params.keySet().iterator();
        // Copies every shared request entry into the bean map, so when a key exists in both, the
        // shared value overwrites the bean's value.
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Object string = params.get(key);
            object.put(key, string);
        }
        LogUtils.e("params", "***********string=" + params.toString());
        return mComplaintApi.getSubmitComplaint(object).subscribeOn(Schedulers.io());
    }

    //投诉订单
    public Observable<ComplaintOrderListBean> getComplaintOrder(int pageNumber, int pageSize) {
        //请求header&&params
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        return mComplaintApi.getComplaintOrder(params).subscribeOn(Schedulers.io());
    }

    // 投诉详情
    public Observable<ComplaintOrderDetailBean> getComplaintDetail(String order_id) {
        //请求header&&params
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // A null order_id likewise fails the request, because Retrofit refuses null field values.
        params.put("order_id", order_id);
        return mComplaintApi.getComplaintDetail(params).subscribeOn(Schedulers.io());
    }

}
