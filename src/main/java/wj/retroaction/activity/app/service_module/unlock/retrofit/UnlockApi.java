/*
 * Retrofit interface for the lock features: five form-encoded POST endpoints, each sending the
 * given map as form fields and returning an RxJava Observable of the parsed response bean.
 * UnlockService builds the maps and calls these.
 */
package wj.retroaction.activity.app.service_module.unlock.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.service_module.unlock.bean.HouseAndLockBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockManageBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockPasswordBean;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
public interface UnlockApi {
	//查询开锁地址
	@FormUrlEncoded
	@POST("api/common/0802")
	Observable<HouseAndLockBaseBean> getAddress(@FieldMap Map<String, String> map);
	
	//重设锁密码
	@FormUrlEncoded
	@POST("api/common/0804")
	Observable<BaseBean> resetLockPassword(@FieldMap Map<String, String> map);
	
	
	//获取门锁密码
	@FormUrlEncoded
	@POST("api/common/0805")
	Observable<LockPasswordBean> getLockPassword(@FieldMap Map<String, String> map);
	
	//开门
	@FormUrlEncoded
	@POST("api/common/0801")
	Observable<BaseBean> openDoor(@FieldMap Map<String, String> map);
	
	//根据租约编号查询门锁信息
	@FormUrlEncoded
	@POST("api/common/0803")
	Observable<LockManageBaseBean> getLockByContractNum(@FieldMap Map<String, String> map);
}
