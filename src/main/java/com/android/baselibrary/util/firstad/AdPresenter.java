/*
 * Fetches an ad for a city and subcategory over Retrofit and keeps a local copy. The parsed AdBean
 * is cached under the sp_first_ad key through SPUtils, and its first image is saved as ad.jpg
 * through FileHelper. The asynchronous callback compares the new response with the cached bean to
 * decide whether the image must be downloaded again. A parse error or network failure clears both
 * the cached bean and the image file, while a non-success HTTP status only logs and leaves both
 * untouched.
 */
package com.android.baselibrary.util.firstad;

import android.content.Context;
import android.util.Log;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.multithreaddownload.dbcontrol.FileHelper;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.google.gson.Gson;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdPresenter {

    /**
     * Used to build the storage and request helpers and as the context for saving the image.
     */
    Context mContext;

    public AdPresenter(Context mContext) {
        this.mContext = mContext;
    }


    public void getAd(final String category_id, String city_name, final String subcategory_id) {
        final UserStorage userStorage = new UserStorage(mContext);
        final RequestHelper requestHelper = new RequestHelper(mContext, userStorage);

        Log.e("first_ad", "city=" + city_name);
        MallRequest mMallRequest = RetrofitManager
                .getInstance(UrlConstants.BASE_URL)
                .getRetrofit()
                .create(MallRequest.class);

        Map<String, String> params = requestHelper.getHttpRequestMap();
        params.put("cityName", city_name);
        params.put("subcategoryId", subcategory_id);

        Call<String> call = mMallRequest.getAd(params);
        // enqueue runs the request asynchronously and delivers the callback later, so getAd
        // returns before any cache or file changes.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    if (response.body() != null) {
                        Log.e("first_ad", "ad*******string=" + response.body());
                        try {
                            AdBean currentBean = gson.fromJson(response.body(),
                                    AdBean.class);
                            // Only the first entry of each list is compared and downloaded. An
                            // empty or missing list downloads nothing, though the bean may still
                            // be cached below.
                            if (currentBean != null && currentBean.getObj() != null && currentBean.getObj().size() != 0) {
                                AdBean lastBean = SPUtils.getObject("sp_first_ad", AdBean.class);
                                if (lastBean != null && lastBean.getObj() != null && lastBean.getObj().size() != 0) {
                                    String lastBannerId = lastBean.getObj().get(0).getBanner_id();
                                    String currentBannerId = currentBean.getObj().get(0).getBanner_id();
                                    String lastUrl = lastBean.getObj().get(0).getUrl();
                                    String currentUrl = currentBean.getObj().get(0).getUrl();
                                    String lastImgUrl = lastBean.getObj().get(0).getImg();
                                    String currentImgUrl = currentBean.getObj().get(0).getImg();
                                    // If any of the six id and URL fields is empty on either side,
                                    // the current image is downloaded whenever it has a URL.
                                    if (StringUtils.isNotEmpty(lastBannerId) && StringUtils.isNotEmpty(currentBannerId)
                                            && StringUtils.isNotEmpty(lastUrl) && StringUtils.isNotEmpty(currentUrl)
                                            && StringUtils.isNotEmpty(lastImgUrl) && StringUtils.isNotEmpty(currentImgUrl)) {
                                        // For example, the same banner id, link URL and image URL
                                        // as the cache means the ad is unchanged, so the image is
                                        // fetched only if ad.jpg is missing. Any difference
                                        // re-downloads and overwrites it.
                                        if (lastBannerId.equals(currentBannerId)
                                                && lastUrl.equals(currentUrl)
                                                && lastImgUrl.equals(currentImgUrl)) {
                                            if (!FileHelper.fileIsExists(FileHelper.getFileDefaultPath() + "/ad.jpg")) {
                                                FileHelper.savePicture(mContext, "ad.jpg", currentBean.getObj().get(0).getImg());
                                            }
                                        } else {
                                            FileHelper.savePicture(mContext, "ad.jpg", currentBean.getObj().get(0).getImg());
                                        }
                                    } else if (StringUtils.isNotEmpty(currentImgUrl)) {
                                        FileHelper.savePicture(mContext, "ad.jpg", currentImgUrl);
                                    }
                                } else {
                                    // No usable cached bean exists, as after a failure stored
                                    // null, so the current image is always fetched.
                                    FileHelper.savePicture(mContext, "ad.jpg", currentBean.getObj().get(0).getImg());
                                }
                            }
                            if (currentBean != null) {
                                // Caching depends on the code field in the body, not on the HTTP
                                // status. A bean with another code may still have triggered a
                                // download above, but it does not replace the cached one.
                                if (currentBean.getCode() == 200) {
                                    SPUtils.putObject("sp_first_ad", currentBean);
                                }
                            }
                        } catch (Exception e1) {
                            // An exception thrown anywhere in the block above discards both the
                            // cached bean and the saved image, so the next response is treated as
                            // having no cache.
                            SPUtils.putObject("sp_first_ad", null);
                            boolean del = FileHelper.deleteFile(FileHelper.getFileDefaultPath() + "/ad.jpg");
                            Log.e("first_ad", "************Exception=" + e1.getMessage());
                            Log.e("first_ad", "************Exception=" + del);
                        }
                    }
                } else {
                    Log.e("first_ad", "ad*******string=" + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is handled like a parse error: the cache and ad.jpg are
                // cleared, so no earlier ad survives a failed request.
                SPUtils.putObject("sp_first_ad", null);
                boolean del = FileHelper.deleteFile(FileHelper.getFileDefaultPath() + "/ad.jpg");
                Log.e("first_ad", "************onFailure=" + t.getMessage());
                Log.e("first_ad", "************onFailure=" + del);
            }
        });
    }

}
