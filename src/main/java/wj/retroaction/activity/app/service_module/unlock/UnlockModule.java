/*
 * Dagger module for the unlock screen: it hands out the UnlockView given to its constructor, which
 * initInjector fills with the activity, and builds an UnlockService from a RequestHelper and a
 * Retrofit supplied elsewhere in the graph.
 */
package wj.retroaction.activity.app.service_module.unlock;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.unlock.retrofit.UnlockService;

@PerActivity
@Module
public class UnlockModule {

    UnlockView unlockView;

    public UnlockModule(UnlockView unlockView){
        this.unlockView=unlockView;
    }

    @Provides
    public UnlockView provideUnlockView() {
        return unlockView;
    }

    @Provides
    public UnlockService provideUnlockService(RequestHelper requestHelper, Retrofit retrofit) {
        return new UnlockService(requestHelper, retrofit);
    }


}
