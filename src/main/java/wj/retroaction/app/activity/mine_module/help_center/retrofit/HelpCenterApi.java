/*
 * Retrofit interface for two help-center endpoints. Both are form-encoded POSTs whose fields come
 * entirely from the passed map: one returns suggestion labels, the other a BaseBean result for a
 * submitted suggestion.
 */
package wj.retroaction.app.activity.mine_module.help_center.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.mine_module.help_center.bean.SuggestLabelBean;

public interface HelpCenterApi {
    @FormUrlEncoded
    @POST("api/common/1601")
    Observable<SuggestLabelBean> getSuggestTypeApi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/common/1602")
    Observable<BaseBean> submitSuggest(@FieldMap Map<String, Object> params);
}
