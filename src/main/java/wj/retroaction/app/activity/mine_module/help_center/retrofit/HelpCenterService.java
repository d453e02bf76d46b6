/*
 * Builds the request parameters for the help-center calls and returns Retrofit Observables set to
 * subscribe on the IO scheduler, so the network work runs off the subscribing thread. The Retrofit
 * API proxy is created once in the constructor and reused by both methods.
 */
package wj.retroaction.app.activity.mine_module.help_center.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.mine_module.help_center.bean.SubmitBean;
import wj.retroaction.app.activity.mine_module.help_center.bean.SuggestLabelBean;

public class HelpCenterService {

    private RequestHelper mRequestHelper;
    private HelpCenterApi mMineApi;

    public HelpCenterService(RequestHelper RequestHelper, Retrofit retrofit) {
        mRequestHelper = RequestHelper;
        mMineApi = retrofit.create(HelpCenterApi.class);
    }

    public Observable<BaseBean> submitSuggest(SubmitBean submitBean) {
        // The submitted bean is turned into a map, and then every common request parameter is
        // copied into it. When a key appears in both, the common value overwrites the bean's
        // value; for example, a bean field and a common parameter with the same key end up as the
        // common one.
        Map<String, String> commonParams = mRequestHelper.getHttpRequestMap();
        Map<String, Object> params = BeanToMapUtil.objectToMap(submitBean);
        Iterator<String> iter = commonParams.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Object val = commonParams.get(key);
            params.put(key, val);
        }
        return mMineApi.submitSuggest(params).subscribeOn(Schedulers.io());
    }
    /**
     * Sends only the common request map, with no fields of its own.
     */
    public Observable<SuggestLabelBean> getSuggestTypeService() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        return mMineApi.getSuggestTypeApi(params).subscribeOn(Schedulers.io());
    }
}
