/*
 * Dagger module holding the bindings for the "mine" screen. It passes back whatever MineView it
 * was constructed with, and builds a fresh MineService from the RequestHelper and Retrofit that
 * the parent component supplies.
 */
package wj.retroaction.app.activity.main_module.ioc.mine;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.main_module.retrofit.mine.MineService;
import wj.retroaction.app.activity.main_module.view.MineView;

@PerActivity
@dagger.Module
public class MineModule {

    MineView mMineView;

    /**
     * With this constructor mMineView stays null, so provideMineView returns null and the view
     * factory's non-null check will throw.
     */
    public MineModule() {
    }

    public MineModule(MineView mineView) {
        this.mMineView = mineView;
    }


    @Provides
    public MineView provideMineView() {
        return mMineView;
    }


    /**
     * No scope annotation is on this method, so each request builds a new MineService.
     */
    @Provides
    public MineService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {

        return new MineService(requestHelper, retrofit);
    }


}
