/*
 * Presenter for the house search screen. getHotSearch fetches trending searches for a city, and
 * getSearchResult fetches matches for a keyword; each uses its own base URL through
 * RetrofitManager. Both callbacks parse the String body with Gson and report to ISearchHouseView.
 * A null bean passed to a success method signals a parse failure. getView returns the same view to
 * BasePresenter.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.SearchResutlBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.ISearchHouseView;

public class SearchHousePresenter extends BasePresenter {
    FindHouseService findHouseService;
    ISearchHouseView iSearchHouseView;

    @Inject
    SearchHousePresenter(ISearchHouseView iSearchHouseView, FindHouseService findHouseService) {
        this.findHouseService = findHouseService;
        this.iSearchHouseView = iSearchHouseView;
    }

    //获取热门搜索
    public void getHotSearch(String cityCode) {
        String baseUrl;
        // The operate API path is appended to the shared BASE_URL, and "AppClient" is sent
        // alongside the city code.
        baseUrl = Constants.BASE_URL + "/app_api_operate/api/";

        MallRequest mMallRequest = RetrofitManager.getInstance(baseUrl).getRetrofit().create(MallRequest.class);

        Call<String> call = mMallRequest.getHotSearch(cityCode, "AppClient");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // Parsing runs before the emptiness check. Any exception in this try block,
                    // including a null body, is caught and reported as getHotSearchSuccess(null).
                    HotSearchBean hotSearchBean = gson.fromJson(response.body().toString(), HotSearchBean.class);
                    // An empty body skips the view entirely: for body "" Gson returns null, and
                    // this check then makes no callback.
                    if (StringUtils.isNotEmpty(response.body().toString()))
                        iSearchHouseView.getHotSearchSuccess(hotSearchBean);

                } catch (Exception e) {
                    iSearchHouseView.getHotSearchSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a transport failure, the view gets getHotSearchFail(null), a log entry is
                // written and a toast is shown.
                iSearchHouseView.getHotSearchFail(null);
                Logger.e("************t=" + t.getMessage());
                ToastUtil.showToast("加载失败，请重试");
            }
        });
    }

    //获取搜索结果
    public void getSearchResult(String keyWord, String cityCode, String number, String rentalType, String apartmentType) {
        String baseUrl;
        baseUrl = "http://house-api.example/onlinehouse/openapi/web/webHouseController/";

        MallRequest mMallRequest = RetrofitManager.getInstance(baseUrl).getRetrofit().create(MallRequest.class);

        Call<String> call = mMallRequest.getSearchResult(keyWord, cityCode, number, rentalType, apartmentType);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // Same parse-then-check pattern as getHotSearch: an exception yields
                    // getSearchResultSuccess(null), and an empty body calls nothing.
                    SearchResutlBean searchResutlBean = gson.fromJson(response.body().toString(), SearchResutlBean.class);
                    if (StringUtils.isNotEmpty(response.body().toString())) {
                        LogUtils.e("sss", response.body().toString());
                        iSearchHouseView.getSearchResultSuccess(searchResutlBean);
                    }

                } catch (Exception e) {
                    iSearchHouseView.getSearchResultSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Unlike the failure path of getHotSearch, the view is not notified here; only a
                // log entry and a toast are produced.
                Logger.e("************t=" + t.getMessage());
                ToastUtil.showToast("加载失败，请重试");
            }
        });
    }


    @Override
    protected BaseView getView() {
        return iSearchHouseView;
    }


}
