/*
 * Declares the unlock injection component, scoped with PerActivity. It takes RequestHelper,
 * Retrofit and UserStorage from ApplicationComponent and the rest from UnlockModule, and it
 * injects three screens.
 */
package wj.retroaction.activity.app.service_module.unlock;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.service_module.unlock.page.ResetLockPasswrodActivity;
import wj.retroaction.activity.app.service_module.unlock.page.UnlockInfoFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = UnlockModule.class)
public interface UnlockComponent {

    void inject(UnlockMainActivity mainActivity);

    void inject(ResetLockPasswrodActivity unlockPasswrodActivity);

    void inject(UnlockInfoFragment unlockInfoFragment);
}
