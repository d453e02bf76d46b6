/*
 * Retrofit declaration of one form-encoded POST whose fields come from the given map and whose
 * body is parsed into Response_HomeInfo.
 */
package wj.retroaction.app.activity.mine_module.setting.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.mine_module.setting.bean.Response_HomeInfo;

public interface SettingApi {

    @FormUrlEncoded
    @POST("api/common/1016")
    Observable<Response_HomeInfo> getAbout(@FieldMap Map<String, String> params);
}
