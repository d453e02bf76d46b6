/*
 * A Dagger module that holds one HomeView given at construction and returns that same instance
 * from provideHomeView. It builds a fresh HomeService from a RequestHelper and a Retrofit on every
 * provideHomeService call.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import javax.inject.Inject;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.retrofit.home.HomeService;
import wj.retroaction.activity.app.mainmodule.view.HomeView;

@dagger.Module
public class HomeModule {

    private HomeView mHomeView;

    @Inject
    public HomeModule(HomeView homeView) {
        mHomeView = homeView;

    }

    @Provides
    public HomeView provideHomeView() {
        return mHomeView;
    }

    @Provides
    public HomeService provideHomeService(RequestHelper requestHelper,
                                          Retrofit retrofit) {
        return new HomeService(requestHelper, retrofit);
    }


}
