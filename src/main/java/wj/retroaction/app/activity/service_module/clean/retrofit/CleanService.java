/*
 * Builds and sends the cleaning-service requests declared in ICleanApi. Each method starts from
 * the base parameter map that RequestHelper supplies, adds the form fields for that call, and
 * returns the Retrofit Observable with subscribeOn set to the io scheduler. The network work runs
 * on an io thread. No observeOn is applied, so subscribers also get results on that thread unless
 * the caller switches threads itself.
 */
package wj.retroaction.app.activity.service_module.clean.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanListBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderDetailInfoBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderInfoBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanProgressObjectBean;

/**
 * 保洁Service
 */

public class CleanService {

    /**
     * Supplies a fresh base form map for every request; each method adds its own fields on top of
     * it.
     */
    private RequestHelper mRequestHelper;

    private ICleanApi mCleanApi;
    public CleanService(RequestHelper requestHelper,Retrofit retrofit){
        mRequestHelper = requestHelper;
        // The Retrofit proxy is created once here and shared by every request method.
        mCleanApi = retrofit.create(ICleanApi.class);
    }


    /**
     * 保洁房屋地址列表
     * @return
     */
    public Observable<CleanListBean> getCleanList(){
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        // Only the base map fields are sent, since this endpoint takes no extra parameters.
        return mCleanApi.getCleanList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取保洁服务订单列表
     * @param pageSize
     * @param pageNumber
     * @return
     */
    public Observable<CleanOrderInfoBean> getCleanOrderList(int pageSize,int pageNumber){

        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        // Both paging values are sent as decimal strings, so pageNumber 3 goes out as "3". The
        // signature takes pageSize before pageNumber, so callers must keep that order.
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        return mCleanApi.getCleanOrderList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 到访确认接口
     * @param orderId 订单ID
     * @return
     */
    public Observable<CleaningEvaluateBean> getAffirmCome(String orderId){
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        // The same "order_id" key is used by the confirm-visit, detail, progress and complaint
        // calls.
        params.put("order_id", orderId);

        return mCleanApi.getAffirmCome(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取保洁订单详情接口
     * @param orderId
     * @return
     */
    public Observable<CleanOrderDetailInfoBean> getCleanOrderDetail(String orderId){
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        params.put("order_id", orderId);

        return mCleanApi.getCleanOrderDetail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取保洁工单进度
     * @param orderId 订单ID
     * @return
     */
    public Observable<CleanProgressObjectBean> getCleanProgress(String orderId){
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        params.put("order_id", orderId);

        return mCleanApi.getCleanProgress(params).subscribeOn(Schedulers.io());
    }

    /**
     *    保洁投诉接口
     * @param orderId 订单ID
     * @param imgs  图片
     * @param remark  投诉理由
     * @param return_reason 投诉原因
     * @return
     */
    public Observable<CleaningEvaluateBean> getCleanComplaint(String orderId,String imgs,String remark,String return_reason){
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        params.put("order_id", orderId);
        // Retrofit's @FieldMap rejects null values, so imgs, remark and return_reason must all be
        // non-null strings.
        params.put("imgs", imgs);
        params.put("remark", remark);
        params.put("return_reason", return_reason);

        return mCleanApi.getCleanComplaint(params).subscribeOn(Schedulers.io());
    }

}
