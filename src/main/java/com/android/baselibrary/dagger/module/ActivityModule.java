/*
 * Gives the activity it was built with to the graph, as the object injected wherever an Activity
 * is asked for.
 */
package com.android.baselibrary.dagger.module;

import android.app.Activity;

import com.android.baselibrary.dagger.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * activity的module
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
