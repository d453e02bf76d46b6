/*
 * Declares the lock-related HTTP endpoints for Retrofit, which builds the implementation when
 * LockService calls retrofit.create. Each method POSTs every entry of the given map as a
 * form-encoded field to its own numbered api/common path and returns an RxJava Observable of the
 * parsed body. Nothing is sent until that Observable is subscribed, and callers must supply the
 * complete field map.
 */
package wj.retroaction.app.activity.service_module.lock.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.lock.bean.HouseAndLockBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockManageBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockPasswordBean;

public interface ILockApi {
    //获取门锁列表
    @FormUrlEncoded
    @POST("api/common/0802")
    Observable<HouseAndLockBaseBean> getAddress(@FieldMap Map<String, String> params);
    //设置门锁密码
    @FormUrlEncoded
    @POST("api/common/0804")
    Observable<BaseBean> resetLockPassword(@FieldMap Map<String, String> params);
    //获取门锁密码
    @FormUrlEncoded
    @POST("api/common/0805")
    Observable<LockPasswordBean> getLockPassword(@FieldMap Map<String, String> params);
    //启用停用门锁
    @FormUrlEncoded
    @POST("api/common/0801")
    Observable<BaseBean> openDoor(@FieldMap Map<String, String> params);
    //根据合同号 获取门锁列表
    @FormUrlEncoded
    @POST("api/common/0803")
    Observable<LockManageBaseBean> getLockByContractNum(@FieldMap Map<String, String> params);
}
