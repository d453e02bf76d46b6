/*
 * Supplies the app-wide objects to the Dagger graph. The application context is the root: the user
 * storage, inflater and request helper are built from it. PublicService is made from the request
 * helper and a Retrofit running on the OkHttp client.
 */
package com.android.baselibrary.dagger.module;

import android.content.Context;
import android.view.LayoutInflater;

import com.android.baselibrary.AppConfig;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicService;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application-wide objects: the context, the stored user, the common request fields and the
 * HTTP client with its Retrofit on the server's base URL.
 */
@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mContext;
    }

    @Provides
    @Singleton
    UserStorage provideUserStorage(Context context) {
        return new UserStorage(context);
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Provides
    @Singleton
    RequestHelper provideRequestHelper(Context context, UserStorage userStorage) {
        return new RequestHelper(context, userStorage);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Connecting and reading each give up after 10 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL is read from AppConfig when this Retrofit is built, and Retrofit needs it
        // to end in "/". Scalar conversion is added before Gson, so String and primitive bodies
        // are handled as plain text and all other types go through Gson.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.getServer())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    PublicService providePublicService(RequestHelper requestHelper, Retrofit retrofit) {
        return new PublicService(requestHelper, retrofit);
    }
}
