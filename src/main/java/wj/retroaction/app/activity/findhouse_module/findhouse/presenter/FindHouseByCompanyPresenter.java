/*
 * Fetches hot-search data for the company-based house search and passes the result to the injected
 * view. getHotSearch builds a Retrofit client for the operations API, sends the city, type and
 * dis_kind with a fixed "AppClient" value, and enqueues the call, so it returns at once. The reply
 * arrives later in a callback, which parses the JSON body with Gson and reports success, null or
 * failure to iFindHouseByCompanyView.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseByCompanyView;

public class FindHouseByCompanyPresenter extends BasePresenter {
    IFindHouseByCompanyView iFindHouseByCompanyView;
    FindHouseService findHouseService;
    UserStorage mUserStorage;

    /**
     * Dagger builds this presenter through the generated factory, which supplies all three
     * arguments from its providers.
     */
    @Inject
    public FindHouseByCompanyPresenter(IFindHouseByCompanyView iFindHouseByCompanyView, FindHouseService findHouseService, UserStorage mUserStorage) {
        this.iFindHouseByCompanyView = iFindHouseByCompanyView;
        this.findHouseService = findHouseService;
        this.mUserStorage = mUserStorage;
    }

    public void getHotSearch(String city, String type, String dis_kind) {
        // The client is requested on every call, and the path ends in a slash, which Retrofit
        // requires of a base URL.
        Retrofit mRetrofit = RetrofitManager.getInstance(UrlConstants.BASE_URL+"/app_api_operate/api/").getRetrofit();
        final MallRequest mMallRequest = mRetrofit.create(MallRequest.class);

        Call<String> call = mMallRequest.getHotSearch(city,"AppClient",type,dis_kind);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // Parsing runs before the emptiness check, so malformed JSON or a null body
                    // throws here and the catch below reports null as a success.
                    HotSearchBean mHotSearchBean = gson.fromJson(response.body().toString(), HotSearchBean.class);
                    // When the body string is empty, the view receives no callback at all.
                    if (StringUtils.isNotEmpty(response.body().toString())) {
                        iFindHouseByCompanyView.getHotSearchSuccess(mHotSearchBean);
                    }
                } catch (Exception e) {
                    iFindHouseByCompanyView.getHotSearchSuccess(null);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or transport errors land here: the view gets a fail callback first, then
                // a failure tip with its icon.
                iFindHouseByCompanyView.getHotSearchFail(null);
                Logger.e("************t=" + t.getMessage());
                iFindHouseByCompanyView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);
            }
        });
    }

    @Override
    protected BaseView getView() {
        return null;
    }
}
