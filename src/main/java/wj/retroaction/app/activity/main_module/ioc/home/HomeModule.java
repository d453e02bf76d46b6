/*
 * Supplies the home view given at construction, and builds a new HomeService from the request
 * helper and Retrofit each time one is requested.
 */
package wj.retroaction.app.activity.main_module.ioc.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import javax.inject.Inject;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.main_module.retrofit.home.HomeService;
import wj.retroaction.app.activity.main_module.view.HomeViewNew;

@dagger.Module
public class HomeModule {

    private HomeViewNew mHomeView;

    @Inject
    public HomeModule(HomeViewNew view) {
        mHomeView = view;
    }

    /**
     * Returns the stored view as it is; if the module was built with a null view, the provider
     * factory throws on get.
     */
    @Provides
    public HomeViewNew provideHomeView() {
        return mHomeView;
    }

    @Provides
    public HomeService provideHomeService(RequestHelper requestHelper, Retrofit retrofit) {
        return new HomeService(requestHelper, retrofit);
    }

}
