/*
 * Stand-in for ActivityRouter's @Modules annotation (not served by any registry here): lists the
 * modules whose committed route tables make up the app's routes.
 */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Modules {
    String[] value();
}
