/*
 * Retrofit declaration of the two help-center endpoints, both form-encoded POSTs that return
 * RxJava Observables: submitSuggest sends an object-valued field map and parses a BaseBean, and
 * getSuggestTypeApi sends string fields and parses a SuggestLabelBean.
 */
package wj.retroaction.activity.app.mine_module.help_center.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.mine_module.help_center.bean.SuggestLabelBean;

public interface HelpCenterApi {
    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/common/1602")
    Observable<BaseBean> submitSuggest(@FieldMap Map<String,Object> maps);

    /**
     * 意见类型标签
     */
    @FormUrlEncoded
    @POST("api/common/1601")
    Observable<SuggestLabelBean> getSuggestTypeApi(@FieldMap Map<String, String> maps);
}
