/*
 * Wraps CompactApi so presenters can ask for contract data with plain arguments instead of
 * building form maps. Every method starts from the map returned by
 * RequestHelper.getHttpRequestMap, adds its own fields under the key names the server expects, and
 * calls the matching CompactApi method. It then moves the request onto Schedulers.io with
 * subscribeOn. The returned Observable is cold: nothing is sent until a subscriber attaches. No
 * observeOn is applied here, so results arrive on an IO thread unless the caller switches threads.
 */
package wj.retroaction.app.activity.service_module.compact.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.compact.bean.CompactApplyDetailBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailHistoryObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactHistoryViewBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactInstallmentObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayInfoObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactReletAgreementBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactRenewBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.bean.ServiceBaseBean;
import wj.retroaction.app.activity.service_module.compact.bean.SubletParameterBean;

public class CompactService {

    /**
     * Supplies the base parameter map for every request. The fields each method adds go on top of
     * it.
     */
    private RequestHelper mRequestHelper;
    /**
     * Retrofit-generated implementation of CompactApi, built once in the constructor and shared by
     * every method.
     */
    private CompactApi mCompactApi;


    public CompactService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // By default Retrofit parses a method's annotations when that method is first called, so a
        // Retrofit instance lacking an RxJava call adapter or base URL fails then rather than
        // here.
        mCompactApi = retrofit.create(CompactApi.class);
    }

    /**
     * 获取合同列表
     */
    public Observable<CompactObjectBean> getCompactList(String cardNo) {
        // Keys put after this replace any base entry of the same name, because Map.put overwrites.
        // A null cardNo makes Retrofit throw when it builds the request.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("idCard", cardNo);
        // subscribeOn only chooses where the HTTP call runs. Without an observeOn from the caller,
        // onNext is delivered on the IO thread, so UI updates must switch threads first.
        return mCompactApi.getCompactList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 合同详情
     */
    public Observable<CompactDetailObjectBean> getCompactDetail(String compactID) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The detail, installment and pay-info calls send the id under contractId.
        params.put("contractId", compactID);
        return mCompactApi.getCompactDetail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 合同分期
     */
    public Observable<CompactInstallmentObjectBean> getCompactInstallment(String compactID) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("contractId", compactID);
        return mCompactApi.getCompactInstallment(params).subscribeOn(Schedulers.io());
    }

    /**
     * 合同付款信息
     */
    public Observable<CompactPayInfoObjectBean> getCompactPayInfo(String compactID) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("contractId", compactID);
        return mCompactApi.getCompactPayInfo(params).subscribeOn(Schedulers.io());
    }

    /**
     * 合同历史
     */
    public Observable<CompactDetailHistoryObjectBean> getCompactDetailHistroy(String compactID) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Unlike the three calls above, history sends the same contract id under the key
        // apartment_contract_id.
        params.put("apartment_contract_id", compactID);
        return mCompactApi.getCompactDetailHistroy(params).subscribeOn(Schedulers.io());
    }

    /**
     * 判断当前用户是否为租客
     */
    public Observable<ServiceBaseBean> getServiceIsRenter(String cradType, String cradNum, String phoneNum) {
        // The first argument is sent as type and the second as idcardNum, so callers must pass the
        // card type before the number.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("idcardNum", cradNum);
        params.put("phone", phoneNum);
        params.put("type", cradType);
        return mCompactApi.getIsRenter(params).subscribeOn(Schedulers.io());
    }

    /**
     * 合同申请详情
     */
    public Observable<CompactApplyDetailBean> loadCompactApplyDetail(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mCompactApi.loadCompactApplyDetail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 申请详情取消申请
     */
    public Observable<BaseBean> canCancelApply(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mCompactApi.canCancelApply(params).subscribeOn(Schedulers.io());
    }

    /**
     * 合同取消申请原因
     */
    public Observable<CompactSelectReasonBean> loadCompactCancelReason(String type) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("type", type);
        return mCompactApi.loadCompactCancelReason(params).subscribeOn(Schedulers.io());
    }

    /**
     * 提交取消申请原因
     */
    public Observable<BaseBean> submitCancelReason(String content, String label_code,String order_id) {
        // None of the three values may be null. An empty content string is still sent as an empty
        // field.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("content", content);
        params.put("label_code", label_code);
        params.put("order_id", order_id);
        return mCompactApi.submitCancelReason(params).subscribeOn(Schedulers.io());
    }

    /**
     * 历史预览记录
     */
    public Observable<CompactHistoryViewBean> loadHistoryViewList(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mCompactApi.loadHistoryViewList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 预览转租协议
     */
    public Observable<CompactReletAgreementBean> load_relet_agreement_detail(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mCompactApi.load_relet_agreement_detail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 申请转租是否存在
     */
    public Observable<BaseBean> check_whether_the_housing(String apartment_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("apartment_id", apartment_id);
        return mCompactApi.check_whether_the_housing(params).subscribeOn(Schedulers.io());
    }

    /**
     * 退租原因
     */
    public Observable<CompactSelectReasonBean> getSurrenderReasonService(String type) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("type", type);
        return mCompactApi.getSurrenderReasonApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 退租申请
     */
    public Observable<CompactRenewBean> submitSurrenderService(String apartment_contract_id,String application_reason_code, String content, String linkman_phone, String rent_date) {
        // rent_date is passed through as the given string, with no formatting or validation here.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("apartment_contract_id", apartment_contract_id);
        params.put("application_reason_code", application_reason_code);
        params.put("content", content);
        params.put("linkman_phone", linkman_phone);
        params.put("rent_date", rent_date);
        return mCompactApi.submitSurrenderApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 转租申请
     */
    public Observable<CompactRenewBean> submitSubletService(SubletParameterBean subletParameterBean) {
        // The sublet endpoint takes Object values, so the bean's fields are turned into a map and
        // the base parameters are merged into it afterwards.
        Map<String, String> baseParams = mRequestHelper.getHttpRequestMap();
        Map<String, Object> params = BeanToMapUtil.objectToMap(subletParameterBean);
        // Base entries are copied last, so a bean field with the same name as a base key loses.
        // For example, bean x=1 and base x=2 sends x=2.
        Iterator<String> iter = baseParams.keySet().iterator();
        while(iter.hasNext()){
            String key = iter.next();
            Object val = baseParams.get(key);
            params.put(key, val);
        }
        // Nested objects in the bean map are sent as whatever their toString returns, since
        // Retrofit's default string conversion applies.
        return mCompactApi.submitSubletApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 续租申请
     */
    public Observable<CompactRenewBean>  submitRenewService(String apartment_contract_id, String linkman_phone) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Renew sends only the contract id and contact phone. Surrender, by contrast, also sends
        // reason code, content and date.
        params.put("apartment_contract_id", apartment_contract_id);
        params.put("linkman_phone", linkman_phone);
        return mCompactApi.submitRenewApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 发送PDF
     */
    public Observable<BaseBean> sendPDFService(String contractId, String email) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The email is sent as given; this layer does not check its format.
        params.put("contractId", contractId);
        params.put("email", email);
        return mCompactApi.sendPDFApi(params).subscribeOn(Schedulers.io());
    }

}
