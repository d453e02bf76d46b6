/*
 * Supplies the about screen's dependencies to SettingComponent: the view passed to the
 * constructor, and a SettingService built from the RequestHelper and Retrofit that the application
 * component provides.
 */
package wj.retroaction.app.activity.mine_module.setting.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.setting.retrofit.SettingService;
import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

/**
 * <p>类名称：设置module</p>
 */
@PerActivity
@dagger.Module
public class SettingModule {

    /**
     * The no-argument constructor leaves this null; the IAboutView factory's null check then
     * throws when the view is requested.
     */
    IAboutView iAboutView;

    public SettingModule( ) {
    }

    public SettingModule(IAboutView iAboutView){
        this.iAboutView=iAboutView;
    }

    @Provides
    public IAboutView provideIAboutView(){
        return iAboutView;
    }

    @Provides
    public SettingService provideSettingService(RequestHelper requestHelper, Retrofit retrofit){
        return new SettingService(requestHelper,retrofit);
    }


}
