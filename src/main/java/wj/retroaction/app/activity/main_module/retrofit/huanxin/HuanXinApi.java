/*
 * Declares one form-encoded POST whose reply is parsed into HuanXinGetCount_Response.
 */
package wj.retroaction.app.activity.main_module.retrofit.huanxin;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.main_module.bean.home.HuanXinGetCount_Response;

/**
 * Api
 */

public interface HuanXinApi {
    /**
     * Sends every map entry as a form field.
     */
    @FormUrlEncoded
    @POST("api/common/0323")
    Observable<HuanXinGetCount_Response> getAccount(@FieldMap Map<String, String> map);
}
