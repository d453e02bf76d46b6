/*
 * Declares the Retrofit endpoint that posts the given map as a form-encoded body to
 * api/common/1501 and emits the parsed HousekeeperBean as an RxJava Observable.
 */
package wj.retroaction.app.activity.service_module.housekeeper.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.housekeeper.bean.HousekeeperBean;

public interface HousekeeperApi{

    /**
     * 管家列表
     */
    @FormUrlEncoded
    @POST("api/common/1501")
    Observable<HousekeeperBean> getHousekeeperListApi(@FieldMap Map<String, String> params);

}
