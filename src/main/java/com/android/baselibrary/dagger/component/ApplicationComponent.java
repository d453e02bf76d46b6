/*
 * Root singleton Dagger component built from ApplicationModule and ApiModule. Each getter exposes
 * one binding so that dependent components, such as ActivityComponent, can use it.
 * DaggerApplicationComponent implements it.
 */
package com.android.baselibrary.dagger.component;

import android.content.Context;
import android.view.LayoutInflater;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.dagger.module.ApiModule;
import com.android.baselibrary.dagger.module.ApplicationModule;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.publicrequest.PublicService;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 功能描述：全局单例的Component, 使用@singleton标识,可注入BaseApplication。提供出Context对象，
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                ApiModule.class
        }
)
public interface ApplicationComponent {
    Context getContext();

    UserStorage getUserStorage();

    LayoutInflater getLayoutInflater();

    // Fills the injectable members of BaseApplication. In DaggerApplicationComponent, only the
    // UserStorage provider is passed to the members injector.
    void inject(BaseApplication mApplication);

    PublicService getPublicService();

    RequestHelper getRequestHelper();

    Retrofit getRetrofit();

    OkHttpClient getOkHttpClient();
}
