/*
 * Declares one form-encoded POST to api/common/0323 that returns the account response as an Rx
 * Observable.
 */
package wj.retroaction.activity.app.findhouse_module.retrofit;

import com.android.businesslibrary.bean.HuanXinGetCount_Response;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HuanXinApi {


    /**
     *  获取环信账号接口 0323
     */
    @FormUrlEncoded
    @POST("api/common/0323")
    Observable<HuanXinGetCount_Response> getAccount(@FieldMap Map<String, String> params);


}
