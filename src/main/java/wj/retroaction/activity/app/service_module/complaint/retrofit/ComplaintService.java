/*
 * Wraps each complaint endpoint in an Rx call. Every public method starts from the request map
 * supplied by RequestHelper, adds its own form fields, and hands the map to the Retrofit-created
 * IComplaintApi proxy. It returns the resulting Observable with subscription moved onto the IO
 * scheduler. No request is sent until a caller subscribes, and the thread that receives results is
 * left to the caller. The submit call is the only one whose parameters come from a bean rather
 * than from plain arguments.
 */
package wj.retroaction.activity.app.service_module.complaint.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.LogUtils;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSubmitBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSubmitParamBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintTypeListBean;

public class ComplaintService {


    private RequestHelper mRequestHelper;

    /**
     * Proxy built once in the constructor by Retrofit.create; every endpoint call goes through it.
     */
    private IComplaintApi mComplaintApi;

    public ComplaintService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        mComplaintApi = retrofit.create(IComplaintApi.class);
    }

    /**
     * 获取投诉类别
     *
     * @return
     */
    public Observable<ComplaintTypeListBean> getComplaintList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // subscribeOn only chooses where the request runs, so callers that update views need their
        // own observeOn.
        return mComplaintApi.getComplaintList(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取住宅地址
     *
     * @param city_name
     * @return
     */
    public Observable<ComplaintSelectAddressBean> getResidentialAddress(String city_name) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("city_name", city_name);
        return mComplaintApi.getResidentialAddress(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取搜索地址
     *
     * @param area_name
     * @param city_name
     * @param pageNumber
     * @param pageSize
     * @return
     */
    public Observable<ComplaintSearchAddressBean> getSearchAddress(String area_name, String city_name,
                                                                   int pageNumber, int pageSize) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("area_name", area_name);
        params.put("city_name", city_name);
        // Paging values go out as decimal strings, e.g. pageNumber 2 and pageSize 20 become the
        // fields "2" and "20".
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        return mComplaintApi.getSearchAddress(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 提交投诉
     *
     * @param paramBean
     * @return
     */
    public Observable<ComplaintSubmitBean> getComplaintSubmit(ComplaintSubmitParamBean paramBean) {
        Map<String, String> params2 = mRequestHelper.getHttpRequestMap();
        // Bean fields are turned into an Object-valued map so that the merged body can be sent
        // through getSubmitComplaint.
        Map<String, Object> params = BeanToMapUtil.objectToMap(paramBean);
        // Copies every common request entry into the bean map, so a key present in both ends up
        // with the common value, e.g. a bean field named like a common key is overwritten.
        Iterator<String> iter = params2.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Object val = params2.get(key);
            params.put(key, val);
        }
        // Logs only the common entries, not the merged body that is actually sent.
        LogUtils.e("params", "***********string="+params2.toString());
        return mComplaintApi.getSubmitComplaint(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取投诉列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    public Observable<ComplaintOrderListBean> getComplaintOrder(int pageNumber, int pageSize) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        return mComplaintApi.getComplaintOrder(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取投诉详情
     *
     * @param order_id
     * @return
     */
    public Observable<ComplaintOrderDetailBean> getComplaintDetail(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mComplaintApi.getComplaintDetail(params)
                .subscribeOn(Schedulers.io());
    }
}
