/*
 * Declares a single form-encoded POST that sends the given map as form fields and emits an account
 * response.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.retrofit;

import com.android.businesslibrary.bean.HuanXinGetCount_Response;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HuanXinApi {
    @FormUrlEncoded
    @POST("api/common/0323")
    Observable<HuanXinGetCount_Response> getAccount(@FieldMap Map<String,String> params);
}
