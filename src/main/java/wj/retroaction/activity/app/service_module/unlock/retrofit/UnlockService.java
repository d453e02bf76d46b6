/*
 * Wraps UnlockApi for callers. Each method takes the base request map from RequestHelper, adds its
 * own form fields, calls the matching endpoint and sets the IO scheduler for subscription. Callers
 * choose the thread results arrive on. Nothing is sent until the returned Observable is
 * subscribed.
 */
package wj.retroaction.activity.app.service_module.unlock.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.service_module.unlock.bean.HouseAndLockBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockManageBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockPasswordBean;

public class UnlockService {
	private UnlockApi mUnlockApi;
	private RequestHelper mRequestHelper;

	public UnlockService(RequestHelper mRequestHelper, Retrofit retrofit) {
		super();
		this.mRequestHelper = mRequestHelper;
		// Retrofit builds the proxy once here; every method reuses it.
		mUnlockApi = retrofit.create(UnlockApi.class);
	}

	public Observable<HouseAndLockBaseBean> getAddressList(){
		Map<String, String> httpRequestMap = mRequestHelper.getHttpRequestMap();
		// Sends only the common fields from the helper, with no extra parameters.
		return mUnlockApi.getAddress(httpRequestMap)
				.subscribeOn(Schedulers.io());
	}

	public Observable<BaseBean> resetLockPassword(String rentalType,String contractNum,String password){
		Map<String, String> httpRequestMap = mRequestHelper.getHttpRequestMap();
		// Under the Map contract, put replaces any same-named key already in the base map.
		httpRequestMap.put("rentalType", rentalType);
		httpRequestMap.put("contractNum", contractNum);
		httpRequestMap.put("password", password);

		// subscribeOn moves the request onto the IO pool but doesn't choose where onNext is
		// delivered.
		return mUnlockApi.resetLockPassword(httpRequestMap)
				.subscribeOn(Schedulers.io());
	}


	public Observable<LockPasswordBean> getLockPassword(String id,String chipId){
		Map<String, String> httpRequestMap = mRequestHelper.getHttpRequestMap();
		httpRequestMap.put("id", id);
		httpRequestMap.put("chipId", chipId);
		return mUnlockApi.getLockPassword(httpRequestMap)
				.subscribeOn(Schedulers.io());
	}

	/**
	 * All five values go out as form fields under the keys written below, in no particular order.
	 */
	public Observable<BaseBean> openDoor(String action,String houseNum,String chipId,String contractNum,String type){
		Map<String, String> httpRequestMap = mRequestHelper.getHttpRequestMap();
		httpRequestMap.put("action", action);
		httpRequestMap.put("houseNum", houseNum);
		httpRequestMap.put("chipId", chipId);
		httpRequestMap.put("contractNum", contractNum);
		httpRequestMap.put("type", type);
		return mUnlockApi.openDoor(httpRequestMap)
				.subscribeOn(Schedulers.io());
	}

	public Observable<LockManageBaseBean> getLockByContractNum(String contractNum,String rentalType){
		Map<String, String> httpRequestMap = mRequestHelper.getHttpRequestMap();
		httpRequestMap.put("contractNum", contractNum);
		httpRequestMap.put("rentalType", rentalType);
		return mUnlockApi.getLockByContractNum(httpRequestMap)
				.subscribeOn(Schedulers.io());
	}

}
