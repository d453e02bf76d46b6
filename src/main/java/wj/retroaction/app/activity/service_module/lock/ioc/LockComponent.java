/*
 * Declares the Dagger component that injects the two lock activities, combining
 * ApplicationComponent bindings with LockModule; DaggerLockComponent implements it.
 */
package wj.retroaction.app.activity.service_module.lock.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.lock.page.LockManageActivity;
import wj.retroaction.app.activity.service_module.lock.page.ResetLockPasswordActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = LockModule.class)
public interface LockComponent {
    /**
     * Requires a LockModule that holds the view this activity's presenter needs.
     */
    void inject(LockManageActivity lockmanageActivity);

    void inject(ResetLockPasswordActivity resetlockpasswrodActivity);
}
