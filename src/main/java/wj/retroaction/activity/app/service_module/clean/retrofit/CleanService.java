/*
 * Wraps the cleaning-service HTTP endpoints declared in ICleanApi as RxJava Observables. Each
 * public method starts from the parameter map that RequestHelper provides, adds its own request
 * fields, and passes the map to the matching ICleanApi call. It then applies
 * subscribeOn(Schedulers.io()) so the request runs on the IO scheduler once subscribed. No
 * observeOn is applied here, so callers must switch threads themselves before touching views.
 */
package wj.retroaction.activity.app.service_module.clean.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanListBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderDetailInfoBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderInfoBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressObjectBean;

public class CleanService {

    /**
     * Source of the common request fields that each call starts from.
     */
    private RequestHelper mRequestHelper;
    private ICleanApi mCleanApi;

    public CleanService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // Retrofit builds the ICleanApi implementation from its annotations; the base URL and
        // response converter come from the Retrofit instance passed in.
        mCleanApi = retrofit.create(ICleanApi.class);
    }

    /**
     * 查询保洁
     */
    public Observable<CleanListBean> getCleanList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mCleanApi.getCleanList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 保洁订单列表
     */
    public Observable<CleanOrderInfoBean> getCleanOrderList(int pageSize, int pageNumber) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Paging values are sent as decimal strings, for example pageNumber 2 and pageSize 10
        // become "2" and "10"; put replaces any same-named key already in the map.
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        return mCleanApi.getCleanOrderList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 保洁订单确认
     */
    public Observable<CleaningEvaluateBean> getAffirmCome(String orderId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", orderId);
        return mCleanApi.getAffirmCome(params).subscribeOn(Schedulers.io());
    }

    /**
     * 保洁订单详情
     */
    public Observable<CleanOrderDetailInfoBean> getCleanOrderDetail(String orderId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", orderId);
        return mCleanApi.getCleanOrderDetail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 保洁进度
     */
    public Observable<CleanProgressObjectBean> getCleanProgress(String orderId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", orderId);
        return mCleanApi.getCleanProgress(params).subscribeOn(Schedulers.io());
    }

    /**
     * 保洁投诉
     */
    public Observable<CleaningEvaluateBean> getCleanComplaint(String orderId, String imgs, String remark, String return_reason) {
        // All four complaint fields are added as given, so the form carries exactly the values the
        // caller passed.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", orderId);
        params.put("imgs", imgs);
        params.put("remark", remark);
        params.put("return_reason", return_reason);
        return mCleanApi.getCleanComplaint(params).subscribeOn(Schedulers.io());
    }
}
