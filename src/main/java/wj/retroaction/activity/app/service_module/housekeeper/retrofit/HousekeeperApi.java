/*
 * Declares the Retrofit endpoint for the housekeeper list: a form-encoded POST to a path relative
 * to the Retrofit base URL, where each map entry becomes one form field.
 */
package wj.retroaction.activity.app.service_module.housekeeper.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.service_module.housekeeper.bean.HousekeeperBean;

public interface HousekeeperApi {

    /**
     * 获取管家列表
     */
    @FormUrlEncoded
    @POST("api/common/1501")
    Observable<HousekeeperBean> getHousekeeperListApi(@FieldMap Map<String, String> map);

}
