/*
 * Supplies the housekeeper screen's Dagger graph with two bindings. One is the view instance
 * passed in at construction. The other is a HousekeeperService built from a RequestHelper and a
 * Retrofit that come from elsewhere in the graph.
 */
package wj.retroaction.activity.app.service_module.housekeeper.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.activity.app.service_module.housekeeper.view.IHousekeeperView;

@Module
@PerActivity
public class HousekeeperModule {

    /**
     * Kept so that provideIHousekeeperView hands the same instance to every request for an
     * IHousekeeperView.
     */
    IHousekeeperView iHousekeeperView;

    public HousekeeperModule(IHousekeeperView iHousekeeperView) {
        this.iHousekeeperView = iHousekeeperView;
    }

    @Provides
    public IHousekeeperView provideIHousekeeperView(){
        return iHousekeeperView;
    }

    @Provides
    public HousekeeperService provideHousekeeperService(RequestHelper requestHelper, Retrofit retrofit){
        return new HousekeeperService(requestHelper,retrofit);
    }
}
