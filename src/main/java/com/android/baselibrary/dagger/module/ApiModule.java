/*
 * Declares a Dagger module with no provider methods, so it contributes no bindings.
 */
package com.android.baselibrary.dagger.module;

import dagger.Module;

@Module

public class ApiModule {
}
