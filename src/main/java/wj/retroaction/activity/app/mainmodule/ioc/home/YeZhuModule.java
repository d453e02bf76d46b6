/*
 * A Dagger module that holds one YeZhuView given at construction and returns it from
 * provideHomeView. It builds a new HuanXinService from a RequestHelper and a Retrofit on each
 * provideHuanXinService call.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import javax.inject.Inject;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.retrofit.huanxin.HuanXinService;
import wj.retroaction.activity.app.mainmodule.view.YeZhuView;

@dagger.Module
public class YeZhuModule {

    private YeZhuView mYeZhuView;

    @Inject
    public YeZhuModule(YeZhuView yeZhuView) {
        mYeZhuView = yeZhuView;

    }

    /**
     * Returns the stored YeZhuView, the same instance on every call.
     */
    @Provides
    public YeZhuView provideHomeView() {
        return mYeZhuView;
    }

    @Provides
    public HuanXinService provideHuanXinService(RequestHelper requestHelper, Retrofit retrofit) {
        return new HuanXinService(requestHelper, retrofit);
    }

}
