/*
 * Supplies the settings screen's view and its SettingService to the Dagger graph. The view is the
 * one handed to the constructor, and the service is built from a RequestHelper and a Retrofit
 * taken from the graph.
 */
package wj.retroaction.activity.app.mine_module.setting.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.setting.retrofit.SettingService;
import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;

/**
 * 我的信息模块
 */
@PerActivity
@Module
public class SettingModule {

    IAboutView iAboutView;

    /**
     * Leaves iAboutView null, so provideIAboutView returns null and its factory rejects it; graphs
     * that need IAboutView must use the one-argument constructor, as AboutActivity does.
     */
    public SettingModule( ) {
    }

    public SettingModule(IAboutView iAboutView ) {
        this.iAboutView = iAboutView;
    }

    /**
     * 获取view
     * @return
     */
    @Provides
    public IAboutView provideIAboutView(){
        return iAboutView;
    }

    /**
     * 创建retrofit请求结构体
     */
    @Provides
    public SettingService provideSettingService(RequestHelper requestHelper, Retrofit retrofit) {
        return new SettingService(requestHelper,retrofit);
    }


}
