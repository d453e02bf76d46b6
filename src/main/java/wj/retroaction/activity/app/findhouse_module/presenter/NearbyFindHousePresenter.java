/*
 * Presenter that loads nearby houses, business circles, areas and floor listings from the
 * find-house backend and passes each parsed result to the injected NearbyFindHouseView. Each
 * public method first overwrites the request bean's city code from LocationManager. It then
 * flattens the bean into a query map with BeanToMapUtil, creates a MallRequest service and
 * enqueues the call. The Retrofit callback parses the String body and calls the matching view
 * method only when parsing yields a non-null bean. The view is the single field, and getView also
 * returns it to BasePresenter.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import android.util.Log;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.NearbyAreaBean;
import com.android.businesslibrary.bean.findhouse.NearbyCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyHouseBean;
import com.android.businesslibrary.bean.findhouse.NearbyRequestCircleBean;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import wj.retroaction.activity.app.findhouse_module.view.NearbyFindHouseView;

public class NearbyFindHousePresenter extends BasePresenter {
    /**
     * Receives every successful result; it is set once in the injected constructor.
     */
    NearbyFindHouseView nearbyFindHouseView;

    /**
     * Built by Dagger through NearbyFindHousePresenter_Factory, which supplies the view.
     */
    @Inject
    NearbyFindHousePresenter(NearbyFindHouseView nearbyFindHouseView) {
        this.nearbyFindHouseView = nearbyFindHouseView;
    }

    /**
     * Mutates the caller's bean in place: the city code is replaced, and the latitude and
     * longitude strings are rewritten to converted coordinates. Both coordinates must be parseable
     * decimal strings, otherwise Double.parseDouble throws before any request is made.
     */
    public void getHouseList(FindHouseRequestBean nearbyRequestHouseBean){

        nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
        //高德转百度坐标
        double[]lalo=LocalConvterUtil.gaoDeToBaidu(Double.parseDouble(nearbyRequestHouseBean.getLatitude()),
                Double.parseDouble(nearbyRequestHouseBean.getLongitude()));
        // The code reads index 0 as latitude and index 1 as longitude, the same order the
        // arguments were passed, and stores each back by string concatenation, e.g. 31.23 becomes
        // "31.23".
        nearbyRequestHouseBean.setLatitude(""+lalo[0]);
        nearbyRequestHouseBean.setLongitude(""+lalo[1]);
        Log.e("la------",""+lalo[0]);
        Log.e("lo------",""+lalo[1]);
        Log.e("test","***getHouseList*****************");
        // The map is built after the coordinate rewrite, so the request carries the converted
        // values; moving this above the conversion would send the original ones.
        Map<String,Object> params=BeanToMapUtil.objectToMap(nearbyRequestHouseBean);
        Set<String> key=params.keySet();
        for (Iterator<String> it = key.iterator(); it.hasNext();){
            String s = it.next();
        }
        // The response type is a raw String, which each callback parses by hand.
        MallRequest mMallRequest = RetrofitManager.getInstance(Constants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getHouselist(params);
        // enqueue runs the request asynchronously, so this method returns before any view method
        // is called.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                NearbyHouseBean nearbyHouseBean = null;
                if (response != null) {
                    if(response.body() != null){
                        try {
                            // Only MalformedJsonException and IllegalStateException are caught;
                            // either is printed and leaves nearbyHouseBean null.
                            nearbyHouseBean = JsonUtil.jsonToBean(response.body().toString(), NearbyHouseBean.class);
                        } catch (MalformedJsonException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A null or unparseable body ends the callback with no view call and no toast;
                // only onFailure shows a toast.
                if (nearbyHouseBean != null) {
                    nearbyFindHouseView.getHouseList(nearbyHouseBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Retrofit calls onFailure only for transport-level failures; HTTP error statuses
                // still arrive in onResponse.
                ToastUtil.showToast("加载失败，请重试");
            }
        });
    }


    /**
     * Same pipeline as getHouseList without the coordinate conversion: only the city code is
     * overwritten, and the other fields are sent as given.
     */
    public void getCircleList(NearbyRequestCircleBean nearbyRequestHouseBean){

        nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
        Map<String,Object> params=BeanToMapUtil.objectToMap(nearbyRequestHouseBean);
        Set<String> key=params.keySet();
        for (Iterator<String> it = key.iterator(); it.hasNext();){
            String s = it.next();
        }
        MallRequest mMallRequest = RetrofitManager.getInstance(Constants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getCirclelist(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                NearbyCircleBean nearbyCircleBean = null;
                if (response != null) {
                    if(response.body() != null){
                        // As in getHouseList, a malformed body is printed and leaves
                        // nearbyCircleBean null.
                        try {
                            nearbyCircleBean = gson.fromJson(response.body().toString(), NearbyCircleBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (nearbyCircleBean != null) {
                    nearbyFindHouseView.getCircleList(nearbyCircleBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("加载失败，请重试");
            }
        });
    }

    /**
     * Same flow as getCircleList with the same request bean type, but it calls getArealist and
     * delivers a NearbyAreaBean.
     */
    public void getAreaList(NearbyRequestCircleBean nearbyRequestHouseBean){

        nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
        Map<String,Object> params=BeanToMapUtil.objectToMap(nearbyRequestHouseBean);
        Set<String> key=params.keySet();
        for (Iterator<String> it = key.iterator(); it.hasNext();){
            String s = it.next();
        }
        MallRequest mMallRequest = RetrofitManager.getInstance(Constants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getArealist(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                NearbyAreaBean nearbyAreaBean = null;
                if (response != null) {
                    if(response.body() != null){
                        // A malformed body is printed and, like an empty result, simply skips
                        // the view.
                        try {
                            nearbyAreaBean = gson.fromJson(response.body().toString(), NearbyAreaBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (nearbyAreaBean != null) {
                    nearbyFindHouseView.getAreaList(nearbyAreaBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("加载失败，请重试");
            }
        });
    }

    /**
     * Unlike the other three methods, this builds a new Retrofit instance with a scalars converter
     * on every call rather than going through RetrofitManager.
     */
    public void getNearByFloorList(FindHouseRequestBean findHouseRequestBean){
        findHouseRequestBean.setCityCode(LocationManager.getCityCode());
        Map<String,Object> params=BeanToMapUtil.objectToMap(findHouseRequestBean);
        Set<String> key=params.keySet();
        for (Iterator<String> it = key.iterator(); it.hasNext();){
            String s = it.next();
        }

        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(Constants.BASE_URL_FINDHOUSE)
                .addConverterFactory(ScalarsConverterFactory.create()) // 以字符串形式接收响应
                .build();
        MallRequest mMallRequest=mRetrofit.create(MallRequest.class);
        Call<String> call = mMallRequest.getNearByFloorlist(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                // Only 2xx responses are parsed. A non-successful response or a transport failure
                // ends silently, with no toast and no view call. Gson exceptions are not caught
                // here, so a malformed body throws out of the callback.
                if (response.isSuccessful()) {
                    FindHouseBean findHouseBean=gson.fromJson(response.body().toString(),FindHouseBean.class);
                    if (findHouseBean != null) {
                        nearbyFindHouseView.getNearByFloorList(findHouseBean);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    @Override
    protected BaseView getView() {
        return nearbyFindHouseView;
    }
}
