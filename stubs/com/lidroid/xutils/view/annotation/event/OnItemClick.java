/*
 * Stand-in for xUtils 2's @OnItemClick (xUtils is not served by any registry here): ViewUtils.inject
 * makes an item click on these list views call the method with (parent, view, position, id).
 */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnItemClick {
    int[] value();
}
