/*
 * Caches one Retrofit per normalized base URL, and all of them share a single OkHttp client with
 * 10-second connect and read timeouts.
 */
package com.android.baselibrary.thirdpart;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit per base URL, answering raw strings (Call&lt;String&gt;) or Gson beans.
 */
public class RetrofitManager {

    /**
     * Guarded by the synchronized getInstance; every key ends in "/".
     */
    private static final Map<String, RetrofitManager> INSTANCES = new HashMap<>();
    private static OkHttpClient sClient;

    private final Retrofit mRetrofit;

    private RetrofitManager(String baseUrl) {
        // Scalars is added before Gson because Retrofit asks converters in order: a Call<String>
        // then gets the raw body, and Gson, which accepts any type, handles only the rest.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /** The manager of a base URL; a missing closing "/" is added. */
    public static synchronized RetrofitManager getInstance(String baseUrl) {
        // Retrofit requires the base to end in "/". For example, "base/api" becomes "base/api/",
        // so both spellings share one manager.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        RetrofitManager manager = INSTANCES.get(url);
        if (manager == null) {
            manager = new RetrofitManager(url);
            INSTANCES.put(url, manager);
        }
        return manager;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
