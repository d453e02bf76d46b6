/*
 * Retrofit interface with three form-encoded POST endpoints. Each one sends a string map as form
 * fields and returns an RxJava Observable of BaseBean. The field names are set by
 * AccountSecurityService.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountSecurityApi {

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> map);

    /**
     *  设置密码
     */
    @FormUrlEncoded
    @POST("api/common/0114")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> map);

    /**
     * 绑定第三方登录接口
     */

    @FormUrlEncoded
    @POST("api/common/0111")
    Observable<BaseBean>bindOther(@FieldMap Map<String, String> map);












}
