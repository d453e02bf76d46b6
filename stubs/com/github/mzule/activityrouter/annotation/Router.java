/*
 * Stand-in for ActivityRouter's @Router annotation (com.github.mzule.activityrouter:annotation is
 * not served by any registry here). The route table (RouterMapping_*) is committed, so no
 * processor reads it; it only marks the routed activities.
 */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default "";

    String[] intParams() default "";

    String[] booleanParams() default "";
}
