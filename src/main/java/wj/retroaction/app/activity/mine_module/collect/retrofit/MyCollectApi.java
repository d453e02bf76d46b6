/*
 * Retrofit interface for the collection endpoints. Every method posts the given map as
 * form-encoded fields and returns an RxJava Observable of the parsed bean.
 */
package wj.retroaction.app.activity.mine_module.collect.retrofit;

import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectObjectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectObjectBean;

/**
 * 我的收藏Api
 */
public interface MyCollectApi {

    /**
     * The house and activity lists share one endpoint. MyCollectService tells them apart with the
     * projectType field.
     */
    @FormUrlEncoded
    @POST("api/common/1015")
    Observable<HouseCollectObjectBean> getHouseCollect(@FieldMap Map<String, String> map);

    //获取活动收藏
    @FormUrlEncoded
    @POST("api/common/1015")
    Observable<ActionCollectObjectBean> getActionCollect(@FieldMap Map<String, String> map);

    //设置收藏状态
    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> map);
}
