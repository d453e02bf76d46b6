/*
 * Stand-in for ActivityRouter's @Module annotation (not served by any registry here): names the
 * module whose committed RouterMapping_<name> holds the routes of its activities.
 */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Module {
    String value();
}
