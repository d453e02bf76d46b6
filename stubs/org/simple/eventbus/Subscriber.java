/*
 * Stand-in for AndroidEventBus's @Subscriber (org.simple:androideventbus is not served by any
 * registry here): marks a one-argument method that EventBus calls for events of its parameter type
 * posted with its tag.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
