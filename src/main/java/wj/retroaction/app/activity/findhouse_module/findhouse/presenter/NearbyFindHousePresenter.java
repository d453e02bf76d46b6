/*
 * Issues asynchronous Retrofit calls that return raw JSON strings for the house list, circles,
 * areas, nearby buildings and traffic-based houses. The results go to the injected
 * NearbyFindHouseView. Most methods turn a request bean into a query map, after setting the city
 * code from LocationManager, and enqueue the call against the find-house base URL. Each callback
 * parses the body with Gson or JsonUtil and calls the view only when it gets a non-null bean.
 * Parse failures are printed and dropped, most transport failures show a retry tip, and calls are
 * independent, so responses may arrive in any order.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import android.util.Log;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.FindTrafficHouseBean;
import com.android.businesslibrary.bean.findhouse.NearbyAreaBean;
import com.android.businesslibrary.bean.findhouse.NearbyCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyHouseBean;
import com.android.businesslibrary.bean.findhouse.NearbyRequestCircleBean;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;

/**
 * 就近房源
 */
public class NearbyFindHousePresenter extends BasePresenter {


    /**
     * The single view that receives every parsed result and error tip; getView also returns it.
     */
    NearbyFindHouseView nearbyFindHouseView;
    /**
     * Read only by getNearByFloorList, to decide which uid goes into that request.
     */
    UserStorage mUserStorage;

    @Inject
    NearbyFindHousePresenter(NearbyFindHouseView nearbyFindHouseView, UserStorage mUserStorage) {
        this.nearbyFindHouseView = nearbyFindHouseView;
        this.mUserStorage = mUserStorage;
    }

    /**
     * 就近找房
     *
     * @param nearbyRequestHouseBean
     */
    public void getHouseList(FindHouseRequestBean nearbyRequestHouseBean) {
        // A city code the caller supplied is kept, and only an empty one is filled from the
        // current location; the other bean-based methods always overwrite it.
        if (StringUtils.isEmpty(nearbyRequestHouseBean.getCityCode())) {
            nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
        }

        // Conversion runs only when both coordinates are non-empty, and non-numeric text makes
        // Double.parseDouble throw NumberFormatException. The result replaces the bean's fields in
        // place, index 0 as latitude and index 1 as longitude, so passing the same bean again
        // converts the already converted values.
        if (StringUtils.isNotEmpty(nearbyRequestHouseBean.getLatitude()) && StringUtils.isNotEmpty(nearbyRequestHouseBean.getLongitude())) {
            double[] lalo = LocalConvterUtil.gaoDeToBaidu(Double.parseDouble(nearbyRequestHouseBean.getLatitude()), Double.parseDouble(nearbyRequestHouseBean.getLongitude()));
            nearbyRequestHouseBean.setLatitude(lalo[0] + "");
            nearbyRequestHouseBean.setLongitude(lalo[1] + "");
            Log.e("la------", lalo[0] + "");
            Log.e("lo------", lalo[1] + "");
        }
        Log.e("test", "***getHouseList*****************");
        Map<String, Object> params = null;
        // Every bean field becomes a query parameter, so the city code and coordinate changes
        // above must happen before this conversion to be sent.
        params = BeanToMapUtil.objectToMap(nearbyRequestHouseBean);
        Set<String> key = params.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
        }
        // Uses the shared RetrofitManager instance for the find-house base URL; the response is
        // declared as a plain String and parsed by hand in the callback.
        MallRequest mMallRequest = RetrofitManager.getInstance(UrlConstants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getHouselist(params);
        // enqueue returns at once and the callbacks run later, so the view is updated after this
        // method has returned, or not at all when parsing fails.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                NearbyHouseBean nearbyHouseBean = null;
                if (response != null && response.body() != null) {
                    try {
                        // Only MalformedJsonException and IllegalStateException are caught here,
                        // and either one leaves the bean null.
                        nearbyHouseBean = JsonUtil.jsonToBean(response.body().toString(), NearbyHouseBean.class);
                    } catch (MalformedJsonException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                // A null body or a failed parse skips the view entirely, so it gets neither data
                // nor an error tip in that case.
                if (nearbyHouseBean != null) {
                    nearbyFindHouseView.getHouseList(nearbyHouseBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Any transport failure shows the same retry tip with the failure icon, and the
                // Throwable itself is not used.
                nearbyFindHouseView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);
            }
        });
    }

    public void getCircleList(NearbyRequestCircleBean nearbyRequestHouseBean) {
        // The city code is always overwritten with the current location's code, even when the
        // caller has set one.
        nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
        Map<String, Object> params = null;
        params = BeanToMapUtil.objectToMap(nearbyRequestHouseBean);

        Set<String> key = params.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
        }
        MallRequest mMallRequest = RetrofitManager.getInstance(UrlConstants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        // Same query-map path as getHouseList, but against the circle endpoint and without
        // coordinate conversion.
        Call<String> call = mMallRequest.getCirclelist(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                NearbyCircleBean nearbyCircleBean = null;
                if (response != null && response.body() != null) {
                    // Invalid JSON is logged and swallowed, so the view simply gets no callback.
                    try {
                        nearbyCircleBean = gson.fromJson(response.body().toString(), NearbyCircleBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                if (nearbyCircleBean != null) {
                    nearbyFindHouseView.getCircleList(nearbyCircleBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                nearbyFindHouseView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);

            }
        });
    }

    public void getAreaList(NearbyRequestCircleBean nearbyRequestHouseBean) {
        nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
        Map<String, Object> params = null;
        params = BeanToMapUtil.objectToMap(nearbyRequestHouseBean);
        Set<String> key = params.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
        }
        MallRequest mMallRequest = RetrofitManager.getInstance(UrlConstants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getArealist(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                NearbyAreaBean nearbyAreaBean = null;
                if (response != null && response.body() != null) {
                    try {
                        // Both Gson's JsonParseException and IllegalStateException are caught, and
                        // either leaves the bean null and the view uncalled.
                        nearbyAreaBean = gson.fromJson(response.body().toString(), NearbyAreaBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                if (nearbyAreaBean != null) {
                    nearbyFindHouseView.getAreaList(nearbyAreaBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                nearbyFindHouseView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);
            }
        });
    }

    /**
     * Always overwrites the city code, then adds dataFrom and uid on top of the bean's own fields.
     */
    public void getNearByFloorList(FindHouseRequestBean findHouseRequestBean) {
        findHouseRequestBean.setCityCode(LocationManager.getCityCode());
        Map<String, Object> params = BeanToMapUtil.objectToMap(findHouseRequestBean);
        Set<String> key = params.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
        }
        // A new Retrofit with ScalarsConverterFactory is built on every call instead of the shared
        // RetrofitManager instance, so the String body comes from the scalars converter.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(UrlConstants.BASE_URL_FINDHOUSE).addConverterFactory(ScalarsConverterFactory.create()).build();
        MallRequest mMallRequest = mRetrofit.create(MallRequest.class);
        // These entries are put after the bean is converted, so they replace any same-named keys
        // that came from the bean.
        params.put("dataFrom", "APP");
        // A logged-in user is sent with their stored uid; otherwise the value SPUtils holds under
        // "sp_getui" is sent, with "" as the default.
        if (mUserStorage.isLogin()) {
            params.put("uid", mUserStorage.getUid());
        } else {
            params.put("uid", SPUtils.get("sp_getui", ""));

        }

        Call<String> call = mMallRequest.getNearByFloorlist(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Only a successful HTTP status with a body is parsed; an unparseable body is
                // logged and swallowed.
                if (response.isSuccessful() && response.body() != null) {
                    FindHouseBean findHouseBean = null;
                    try {
                        findHouseBean = gson.fromJson(response.body().toString(), FindHouseBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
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

    /**
     * Sends one traffic_id parameter; no city code or location is added, unlike the other lookups.
     */
    public void getTrafficList(String traffic_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("traffic_id", traffic_id);
        MallRequest mMallRequest = RetrofitManager.getInstance(UrlConstants.BASE_URL_FINDHOUSE).getRetrofit().create(MallRequest.class);
        Call<String> call = mMallRequest.getTrafficList(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                FindTrafficHouseBean findTrafficHouseBean = null;
                if (response != null && response.body() != null) {
                    try {
                        findTrafficHouseBean = gson.fromJson(response.body().toString(), FindTrafficHouseBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                if (findTrafficHouseBean != null) {
                    nearbyFindHouseView.getTrafficList(findTrafficHouseBean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                nearbyFindHouseView.showTopTip("加载失败，请重试", R.mipmap.icon_tipview_failed);
            }
        });
    }


    @Override
    protected BaseView getView() {
        // Returns the same view that receives every callback above.
        return nearbyFindHouseView;
    }


}
