/*
 * Stand-in for React Native's @ReactProp (the JS host can't run here): names the JS prop a view
 * manager setter takes; kept at run time so a caller playing the JS host can find the setter.
 */
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike React Native's, this has only name, with no default-value elements such as
 * defaultBoolean.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
    String name();
}
