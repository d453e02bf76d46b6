/*
 * Wraps ILockApi so callers pass plain arguments instead of building form maps. Each method starts
 * from the common map returned by RequestHelper.getHttpRequestMap, adds its own fields, and
 * returns the Retrofit Observable set to subscribe on the RxJava IO scheduler, so the request runs
 * off the calling thread. No observeOn is applied, so callers that update views must switch
 * threads themselves.
 */
package wj.retroaction.app.activity.service_module.lock.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.lock.bean.HouseAndLockBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockManageBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockPasswordBean;

public class LockService {
    private RequestHelper mRequestHelper;
    private ILockApi mUnlockApi;

    public LockService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        // The API proxy is built once here and reused by every method.
        this.mUnlockApi = retrofit.create(ILockApi.class);
    }

    public Observable<HouseAndLockBaseBean> getAddressList() {
        // Sends only the common fields from RequestHelper, with nothing added.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mUnlockApi
                .getAddress(params)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> resetLockPassword(String rentalType, String contractNum, String password) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // put replaces any key of the same name already in the common map.
        params.put("rentalType", rentalType);
        params.put("contractNum", contractNum);
        params.put("password", password);
        return mUnlockApi
                .resetLockPassword(params)
                .subscribeOn(Schedulers.io());
    }

    public Observable<LockPasswordBean> getLockPassword(String id, String chipId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Adds id and chipId to the common fields; as in every method here, a key of the same name
        // from the common map is replaced.
        params.put("id", id);
        params.put("chipId", chipId);
        return mUnlockApi
                .getLockPassword(params)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> openDoor(String action, String houseNum, String chipId, String contractNum, String type) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // All five arguments are sent as form fields named after the parameters, exactly as the
        // caller gives them; no value is checked or converted here.
        params.put("action", action);
        params.put("houseNum", houseNum);
        params.put("chipId", chipId);
        params.put("contractNum", contractNum);
        params.put("type", type);
        return mUnlockApi
                .openDoor(params)
                .subscribeOn(Schedulers.io());
    }
    //根据合同号 获取门锁列表
    public Observable<LockManageBaseBean> getLockByContractNum(String contractNum, String rentalType) {
        // The result is parsed as LockManageBaseBean, unlike getAddressList, which yields
        // HouseAndLockBaseBean, so the two lock lists arrive in different bean types.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("contractNum", contractNum);
        params.put("rentalType", rentalType);
        return mUnlockApi
                .getLockByContractNum(params)
                .subscribeOn(Schedulers.io());
    }


}
