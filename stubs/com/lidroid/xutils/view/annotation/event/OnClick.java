/*
 * Stand-in for xUtils 2's @OnClick (xUtils is not served by any registry here): ViewUtils.inject
 * makes a click on each of these views call the method with the clicked view.
 */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
