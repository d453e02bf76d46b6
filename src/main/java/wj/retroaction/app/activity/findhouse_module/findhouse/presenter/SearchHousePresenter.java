/*
 * Fetches hot-search words and house search results over HTTP and hands the parsed beans to an
 * ISearchHouseView. Each public method builds its own MallRequest from RetrofitManager with a
 * fixed base URL and queues the call asynchronously. When a response arrives, its body string is
 * parsed with Gson and the view's success callback is called. Any exception during parsing reports
 * success with a null bean. A network failure shows a top tip on the view.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.SearchResutlBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.ISearchHouseView;

public class SearchHousePresenter extends BasePresenter {

    FindHouseService findHouseService;

    /**
     * Receives every callback from both requests and is also what getView hands to the base class.
     */
    ISearchHouseView iSearchHouseView;

    /**
     * Dagger calls this through SearchHousePresenter_Factory, which supplies both arguments from
     * providers.
     */
    @Inject
    SearchHousePresenter(ISearchHouseView iSearchHouseView, FindHouseService findHouseService) {
        this.findHouseService = findHouseService;
        this.iSearchHouseView = iSearchHouseView;
    }


    public void getHotSearch(String cityCode,String kind,String version) {

        // A new MallRequest is created on every call, rooted at the operate API path under
        // BASE_URL.
        MallRequest mMallRequest = RetrofitManager.getInstance(UrlConstants.BASE_URL + "/app_api_operate/api/").getRetrofit().create(MallRequest.class);
        // The second argument is always the fixed client tag "AppClient", placed between the city
        // code and the kind.
        Call<String> call = mMallRequest.getHotSearch(cityCode,"AppClient",kind,version);
        //异步请求
        call.enqueue(new Callback<String>() {
            //成功时调用的方法
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit leaves body() null for non-2xx responses, so those end up in the catch
                // block and report success with null rather than calling the fail callback.
                try {
                    Gson gson = new Gson();
                    HotSearchBean hotSearchBean = gson.fromJson(response.body().toString(),HotSearchBean.class);
                    // Gson parses the body before this emptiness check, so a body it rejects goes
                    // to the catch block. An empty body notifies the view of nothing at all.
                    if (StringUtils.isNotEmpty(response.body().toString())) {
                        iSearchHouseView.getHotSearchSuccess(hotSearchBean);
                    }
                } catch (Exception e) {
                    iSearchHouseView.getHotSearchSuccess(null);
                }
            }

            //失败时调用的方法
            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // The fail callback runs before the tip is shown, and it also always receives
                // null.
                iSearchHouseView.getHotSearchFail(null);
                Logger.e("************t="+t.getMessage());
                iSearchHouseView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);

            }
        });



    }

    public void getSearchResult(String keyWord,String cityCode, String number,String rentalType,String apartmentType) {

        // Search results use their own absolute host rather than BASE_URL, so this client is
        // independent of the hot-search one.
        MallRequest mMallRequest = RetrofitManager.getInstance("https://houses.example/isz_onlinehouse/openapi/web/webHouseController/").getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getSearchResult(keyWord,cityCode,number,rentalType,apartmentType);
        //异步请求
        call.enqueue(new Callback<String>() {
            //成功时调用的方法
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    Gson gson = new Gson();
                    SearchResutlBean searchResutlBean = gson.fromJson(response.body().toString(),SearchResutlBean.class);
                    if (StringUtils.isNotEmpty(response.body().toString())) {
                        LogUtils.e("sss",response.body().toString());
                        iSearchHouseView.getSearchResultSuccess(searchResutlBean);
                    }
                } catch (Exception e) {
                    // Null here means a parse error or a missing body, as in getHotSearch.
                    iSearchHouseView.getSearchResultSuccess(null);
                }
            }

            //失败时调用的方法
            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Unlike getHotSearch, a network failure here never calls a fail callback on the
                // view; only the log entry and the tip are produced.
                Logger.e("************t="+t.getMessage());
                iSearchHouseView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);

            }
        });



    }


    /**
     * The base presenter obtains its view through this method, so the injected view is also the
     * one BasePresenter works with.
     */
    @Override
    protected BaseView getView() {
        return iSearchHouseView;
    }
}
