/*
 * Dagger component definition, scoped PerActivity, that draws shared objects from
 * ApplicationComponent and screen objects from InviteFriendModule; its one method fills the
 * injected members of InviteFriendActivity.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.invitefriend.page.InviteFriendActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = InviteFriendModule.class)
public interface InviteFriendComponent {
    void inject(InviteFriendActivity inviteFriendActivity);
}
