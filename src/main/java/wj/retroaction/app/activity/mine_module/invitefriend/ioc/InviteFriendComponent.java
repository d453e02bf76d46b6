/*
 * Declares the Dagger component for the invite-friend screen, scoped @PerActivity, which takes
 * shared objects from ApplicationComponent and screen objects from InviteFriendModule.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.mine_module.invitefriend.page.InviteFriendActivity;

/**
 * Description：邀请好友组件
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = InviteFriendModule.class)
public interface InviteFriendComponent {
    void inject(InviteFriendActivity inviteFriendActivity);
}
