/*
 * Declares the account-security endpoints as Retrofit POST calls. Each one sends its map as
 * form-encoded fields and returns an Observable of BaseBean.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every map key becomes one form field, so AccountSecurityService decides the exact field names
 * sent.
 */
public interface AccountSecurityApi {

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> map);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("api/common/0114")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> map);


    /***绑定第三方账戶*/
    @FormUrlEncoded
    @POST("api/common/0111")
    Observable<BaseBean> bindOther(@FieldMap Map<String, String> map);

    /***取消绑定账戶*/
    @FormUrlEncoded
    @POST("api/common/0328")
    Observable<BaseBean> unbindOtherApi(@FieldMap Map<String, String> map);
}
