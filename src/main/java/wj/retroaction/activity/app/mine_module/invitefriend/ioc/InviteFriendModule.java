/*
 * Supplies the view given to its constructor and a service built from the RequestHelper and
 * Retrofit that Dagger passes in; the view is set once and returned unchanged.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.activity.app.mine_module.invitefriend.view.InviteFriendView;

@dagger.Module
@PerActivity
public class InviteFriendModule {

    InviteFriendView mInviteFriendView;

    public InviteFriendModule(InviteFriendView inviteFriendView) {
        mInviteFriendView = inviteFriendView;
    }
    @Provides
    public InviteFriendView provideInviteFriendView(){
        return mInviteFriendView;
    }

    @Provides
    public InviteFriendService provideInviteFiendService(RequestHelper helper, Retrofit retrofit) {
        return new InviteFriendService(helper, retrofit);
    }


}
