/*
 * Supplies the help-center view and service. The caller constructs the module with its
 * HelpCenterView, and Dagger hands out that same instance while building a HelpCenterService from
 * the app-level RequestHelper and Retrofit.
 */
package wj.retroaction.activity.app.mine_module.help_center.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.help_center.retrofit.HelpCenterService;
import wj.retroaction.activity.app.mine_module.help_center.view.HelpCenterView;

@PerActivity
@dagger.Module
public class HelpCenterModule {
    HelpCenterView mMineView;

    public HelpCenterModule(HelpCenterView mHelpCenterView) {
        mMineView = mHelpCenterView;
    }

    @Provides
    public HelpCenterView provideHelpCenterView() {
        return mMineView;
    }

    @Provides
    public HelpCenterService provideHelpCenterService(RequestHelper requestHelper, Retrofit retrofit) {
        return new HelpCenterService(requestHelper, retrofit);
    }

}
