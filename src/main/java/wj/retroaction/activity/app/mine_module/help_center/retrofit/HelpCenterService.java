/*
 * Wraps the Retrofit-created HelpCenterApi and builds each request's form fields from
 * RequestHelper's shared request map, subscribing the resulting Observable on the io scheduler.
 * submitSuggest first flattens a SubmitBean into a map and then adds the shared fields, while
 * getSuggestTypeService sends only the shared fields.
 */
package wj.retroaction.activity.app.mine_module.help_center.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mine_module.help_center.bean.SubmitBean;
import wj.retroaction.activity.app.mine_module.help_center.bean.SuggestLabelBean;

public class HelpCenterService {
    private HelpCenterApi mMineApi;
    private RequestHelper mRequestHelper;

    public HelpCenterService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        mMineApi = retrofit.create(HelpCenterApi.class);
    }

    public Observable<BaseBean> submitSuggest(SubmitBean submitBean){
        Map<String, String> params2 = mRequestHelper.getHttpRequestMap();
        Map<String, Object> params = BeanToMapUtil.objectToMap(submitBean);
        // The shared request fields are copied in after the bean's fields, so on a duplicate key
        // the shared value overwrites the one taken from SubmitBean.
        Iterator<String> iter = params2.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Object val = params2.get(key);
            params.put(key, val);
        }
        return mMineApi.submitSuggest(params).subscribeOn(Schedulers.io());
    }


    public Observable<SuggestLabelBean> getSuggestTypeService() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mMineApi.getSuggestTypeApi(params).subscribeOn(Schedulers.io());
    }
}
