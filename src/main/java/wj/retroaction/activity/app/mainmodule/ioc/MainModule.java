/*
 * A Dagger module that stores the MainActivity it is built with but declares no provider methods.
 */
package wj.retroaction.activity.app.mainmodule.ioc;

import com.android.baselibrary.dagger.PerActivity;

import wj.retroaction.activity.app.mainmodule.MainActivity;

@PerActivity
@dagger.Module
public class MainModule {

    private MainActivity mActivity;

    public MainModule(MainActivity activity) {
        mActivity=activity;
    }

}
