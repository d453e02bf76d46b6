/*
 * Exposes the Service passed to the constructor as an injectable Service binding, scoped with
 * PerService.
 */
package com.android.baselibrary.dagger.module;

import android.app.Service;

import com.android.baselibrary.dagger.PerService;

import dagger.Module;
import dagger.Provides;

/**
 * Service的module
 */
@Module
public class ServiceModule {

    private Service mService;


    public ServiceModule(Service service){
        mService = service;
    }

    /**
     * Despite its name, this returns the Service itself, typed as Service.
     */
    @PerService
    @Provides
    public Service provideContext(){
        return mService;
    }
}
