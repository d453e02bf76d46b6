/*
 * Declares the Retrofit endpoints for collections. Each method sends its map as form fields in a
 * POST and returns an RxJava Observable of the parsed reply. The two list calls share one path, so
 * the fields sent must tell them apart.
 */
package wj.retroaction.activity.app.mine_module.collect.retrofit;

import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.mine_module.collect.bean.ActionCollectObjectBean;
import wj.retroaction.activity.app.mine_module.collect.bean.HouseCollectObjectBean;

public interface MyCollectApi {
    @FormUrlEncoded
    @POST("api/common/1015")
    Observable<HouseCollectObjectBean> getHouseCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/common/1015")
    Observable<ActionCollectObjectBean> getActionCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> params);

}
