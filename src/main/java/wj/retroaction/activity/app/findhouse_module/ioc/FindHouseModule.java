/*
 * Supplies the per-screen view interfaces and the two network services to FindHouseComponent. Each
 * view constructor stores one view in its field and leaves the other four null, so a module
 * instance serves exactly one view type. The matching provide method hands that view back, and
 * requesting any other view fails in its factory's null check. The service methods build new
 * objects from RequestHelper, OkHttpClient and Retrofit, which the module takes as parameters and
 * expects the graph to supply.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.retrofit.HuanXinService;
import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseDetailView;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseFanKuiView;
import wj.retroaction.activity.app.findhouse_module.view.ISearchHouseView;
import wj.retroaction.activity.app.findhouse_module.view.NearbyFindHouseView;

@Module
@PerActivity
public class FindHouseModule {
    /**
     * Only the field matching the constructor used is set; the rest stay null.
     */
    ISearchHouseView iSearchHouseView;
    IFindHouseFanKuiView iFindHouseFanKuiView;
    FindHouseView findHouseView;
    NearbyFindHouseView nearbyFindHouseView;
    IFindHouseDetailView iFindHouseDetailView;


    /**
     * The single-argument constructors are overloads, so a view implementing more than one of
     * these interfaces needs a cast to choose which field gets set.
     */
    public FindHouseModule(IFindHouseFanKuiView iFindHouseFanKuiView) {
        this.iFindHouseFanKuiView = iFindHouseFanKuiView;
    }

    public FindHouseModule(FindHouseView findHouseView) {
        this.findHouseView = findHouseView;
    }

    public FindHouseModule(NearbyFindHouseView nearbyFindHouseView) {
        this.nearbyFindHouseView = nearbyFindHouseView;
    }

    public FindHouseModule(IFindHouseDetailView findHouseDetailView) {
        iFindHouseDetailView = findHouseDetailView;
    }

    /**
     * Leaves every view field null, so a module built this way is only useful for bindings that
     * need no view, such as the two services.
     */
    public FindHouseModule() {
    }

    public FindHouseModule(ISearchHouseView iSearchHouseView) {
        this.iSearchHouseView = iSearchHouseView;
    }

    /**
     * Returns the stored field as it is, possibly null; the factory turns null into a
     * NullPointerException when this binding is requested.
     */
    @Provides
    public ISearchHouseView provideISearchHouseView(){
        return iSearchHouseView;
    }

    @Provides
    public IFindHouseFanKuiView provideIFindHouseFanKuiView(){
        return iFindHouseFanKuiView;
    }
    @Provides
    public FindHouseView provideFindHouseView(){
        return findHouseView;
    }

    @Provides
    public NearbyFindHouseView provideNeadbyFindHouseView() {
        return nearbyFindHouseView;
    }

    @Provides
    public IFindHouseDetailView provideIFindHouseDetailView() {
        return iFindHouseDetailView;
    }

    /**
     * With no scope annotation and a fresh object per call, every injection point gets its own
     * FindHouseService.
     */
    @Provides
    public FindHouseService provideFindHouseService(RequestHelper requestHelper,OkHttpClient okHttpClient){

        return new FindHouseService(requestHelper,okHttpClient);
    }

    /**
     * Built from the graph's Retrofit rather than its OkHttpClient, unlike FindHouseService.
     */
    @Provides
    public HuanXinService provideHuanXinService(RequestHelper requestHelper, Retrofit retrofit){

        return new HuanXinService(requestHelper,retrofit);
    }
}
