/*
 * Binds the Fragment passed to the constructor, so components that include this module can inject
 * it as a Fragment.
 */
package com.android.baselibrary.dagger.module;

import android.support.v4.app.Fragment;

import com.android.baselibrary.dagger.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * fragment的module
 */
@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;

    }

    /**
     * Scoped with PerFragment; it always returns the same stored instance.
     */
    @PerFragment
    @Provides
    public Fragment provideFragment(){
        return mFragment;
    }
}
