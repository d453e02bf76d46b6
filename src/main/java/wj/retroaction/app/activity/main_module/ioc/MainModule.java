/*
 * Keeps the MainActivity passed in but declares no @Provides methods, so it contributes no
 * bindings.
 */
package wj.retroaction.app.activity.main_module.ioc;

import com.android.baselibrary.dagger.PerActivity;

import wj.retroaction.app.activity.main_module.page.MainActivity;

@PerActivity
@dagger.Module
public class MainModule {

    private MainActivity mActivity;

    public MainModule(MainActivity activity) {
        this.mActivity = activity;
    }

}
