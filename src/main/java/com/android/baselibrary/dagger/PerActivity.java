/*
 * Scope annotation: bindings marked with it get one instance per component that carries it.
 */
package com.android.baselibrary.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
