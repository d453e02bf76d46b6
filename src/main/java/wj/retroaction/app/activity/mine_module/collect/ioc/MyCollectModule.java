/*
 * Supplies the favourites screens' objects to the injection graph: the view handed to the
 * constructor, that same object cast to the fragments' view type, and a new MyCollectService built
 * from the RequestHelper and Retrofit the graph resolves.
 */
package wj.retroaction.app.activity.mine_module.collect.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.app.activity.mine_module.collect.view.IHouseCollectView;
import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

@PerActivity
@Module
public class MyCollectModule {
    IMyHouseCollectView iMyHouseCollectView;

    public MyCollectModule(IMyHouseCollectView iMyHouseCollectView) {
        this.iMyHouseCollectView = iMyHouseCollectView;
    }

    @Provides
    public IMyHouseCollectView provideIMyHouseCollectView() {
        return iMyHouseCollectView;
    }

    /** The favourites tabs' view (their fragments are built with this module). */
    @Provides
    public IHouseCollectView provideIHouseCollectView() {
        // The cast needs the constructor's view to also implement IHouseCollectView; if it does
        // not, this throws ClassCastException as soon as the binding is requested.
        return (IHouseCollectView) iMyHouseCollectView;
    }

    @Provides
    public MyCollectService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        return new MyCollectService(requestHelper, retrofit);
    }
}
