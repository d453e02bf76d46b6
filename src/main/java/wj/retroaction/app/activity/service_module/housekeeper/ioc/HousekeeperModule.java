/*
 * Binds the housekeeper screen's view and network service into the dependency graph. The view is
 * the instance passed to the constructor. Each request for a service builds a new
 * HousekeeperService from the RequestHelper and Retrofit that the graph supplies, since this
 * module provides neither.
 */
package wj.retroaction.app.activity.service_module.housekeeper.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.app.activity.service_module.housekeeper.view.IHousekeeperView;

@Module
@PerActivity
public class HousekeeperModule {
	IHousekeeperView iHousekeeperView;

	public HousekeeperModule( IHousekeeperView iHousekeeperView ) {
		this.iHousekeeperView = iHousekeeperView;
	}

	@Provides
	public IHousekeeperView provideIHousekeeperView( ) {
		return iHousekeeperView;
	}
	
	@Provides
    public HousekeeperService provideHousekeeperService(RequestHelper requestHelper, Retrofit retrofit) {
        return new HousekeeperService(requestHelper,retrofit);
    }
}
