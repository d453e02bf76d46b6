/*
 * Activity-scoped Dagger component that builds on ApplicationComponent's exposed bindings and
 * ActivityModule to supply the Activity.
 */
package com.android.baselibrary.dagger.component;

import android.app.Activity;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity getActivity();
}
