/*
 * Supplies two screen-level bindings: the view passed to the constructor, returned unchanged, and
 * a new InviteFriendService built from the application's RequestHelper and Retrofit.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.app.activity.mine_module.invitefriend.view.InviteFriendView;

/**
 * Description：邀请好友模块
 */
@PerActivity
@dagger.Module
public class InviteFriendModule {

    /**
     * Package-private and set only by the constructor; if the view is null here, the view factory
     * throws on get.
     */
    InviteFriendView mInviteFriendView;

    public InviteFriendModule(InviteFriendView view) {
        mInviteFriendView = view;
    }

    @Provides
    public InviteFriendView provideInviteFriendView() {
        return mInviteFriendView;
    }

    @Provides
    public InviteFriendService provideInviteFiendService(RequestHelper requestHelper, Retrofit retrofit) {
        return new InviteFriendService(requestHelper, retrofit);
    }
}
