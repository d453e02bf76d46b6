/*
 * Dagger module that supplies the mine screen's view and a MineService, built from the
 * RequestHelper and Retrofit the component gets from its ApplicationComponent dependency.
 */
package wj.retroaction.activity.app.mainmodule.ioc.mine;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mainmodule.retrofit.mine.MineService;
import wj.retroaction.activity.app.mainmodule.view.MineView;

@PerActivity
@Module
public class MineModule {
    MineView mMineView;



    public MineModule(MineView mineView){
        mMineView = mineView;
    }
    /**
     * Leaves mMineView null, so provideMineView returns null and the factory's null check throws
     * NullPointerException whenever MineView is requested.
     */
    public  MineModule() { }

    @Provides
    public MineView provideMineView() {
        return mMineView;
    }

    @Provides
    public MineService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        return new MineService(requestHelper, retrofit);
    }
}
