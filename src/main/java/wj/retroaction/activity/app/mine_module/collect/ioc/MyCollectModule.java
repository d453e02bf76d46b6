/*
 * Dagger module for the collection screen. It hands back the view callback given to its
 * constructor and builds a MyCollectService from a RequestHelper and a Retrofit instance resolved
 * elsewhere in the graph.
 */
package wj.retroaction.activity.app.mine_module.collect.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.activity.app.mine_module.collect.view.IHouseCollectView;

@PerActivity
@dagger.Module
public class MyCollectModule {
    IHouseCollectView iHouseCollectView;

    public MyCollectModule(IHouseCollectView iHouseCollectView) {
        this.iHouseCollectView = iHouseCollectView;
    }

    @Provides
    public IHouseCollectView provideIHouseCollectView() {
        return iHouseCollectView;
    }

    /**
     * The method carries no scope annotation, so each request for the service builds a new
     * instance.
     */
    @Provides
    public MyCollectService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        return new MyCollectService( requestHelper,  retrofit );
    }

}
