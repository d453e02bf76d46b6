/*
 * Supplies the find-house bindings: six view fields, each set by its own single-argument
 * constructor and returned as-is by a matching provide method, plus two methods that build
 * FindHouseService and HuanXinService. A module instance therefore carries at most one view,
 * chosen by the constructor a screen uses, and the other view methods return null. The services
 * are created anew on every call from the RequestHelper, OkHttpClient or Retrofit passed in as
 * arguments.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.HuanXinService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseByCompanyView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseDetailView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseFanKuiView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.ISearchHouseView;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;

@PerActivity
@Module
public class FindHouseModule {

    /**
     * Package-private and filled only by the constructors; each field stays null unless its own
     * constructor was used.
     */
    FindHouseView findHouseView;
    NearbyFindHouseView nearbyFindHouseView;
    IFindHouseDetailView iFindHouseDetailView;
    IFindHouseFanKuiView iFindHouseFanKuiView;
    ISearchHouseView iSearchHouseView;
    IFindHouseByCompanyView iFindHouseByCompanyView;

    /**
     * This is the constructor the builder uses for its default, and it leaves every view null.
     */
    public FindHouseModule() {
    }

    /**
     * These overloads resolve by static argument type, so an object that implements two of these
     * view interfaces needs a cast, or the call does not compile as ambiguous.
     */
    public FindHouseModule(IFindHouseByCompanyView iFindHouseByCompanyView){
        this.iFindHouseByCompanyView = iFindHouseByCompanyView;
    }

    public FindHouseModule(ISearchHouseView iSearchHouseView){
        this.iSearchHouseView = iSearchHouseView;
    }

    public FindHouseModule(FindHouseView findHouseView){
        this.findHouseView = findHouseView;
    }

    public FindHouseModule(NearbyFindHouseView nearbyFindHouseView){
        this.nearbyFindHouseView = nearbyFindHouseView;
    }

    public FindHouseModule(IFindHouseDetailView iFindHouseDetailView) {
        this.iFindHouseDetailView = iFindHouseDetailView;
    }

    public FindHouseModule(IFindHouseFanKuiView iFindHouseFanKuiView){
        this.iFindHouseFanKuiView = iFindHouseFanKuiView;

    }

    /**
     * Each view method returns its field without a null check of its own.
     */
    @Provides
    public IFindHouseByCompanyView provideIFindHouseByCompanyView(){
        return iFindHouseByCompanyView;
    }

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
    public NearbyFindHouseView provideNeadbyFindHouseView(){
        return nearbyFindHouseView;
    }

    @Provides
    public IFindHouseDetailView provideIFindHouseDetailView() {
        return iFindHouseDetailView;
    }

    /**
     * Builds a new service on every call; nothing in the module keeps it.
     */
    @Provides
    public FindHouseService provideFindHouseService(RequestHelper requestHelper,OkHttpClient okHttpClient){

        return new FindHouseService(requestHelper,okHttpClient);
    }

    /**
     * Follows the same pattern but takes a Retrofit instead of an OkHttpClient.
     */
    @Provides
    public HuanXinService provideHuanXinService(RequestHelper requestHelper, Retrofit retrofit){
        return new HuanXinService(requestHelper,retrofit);
    }
}
