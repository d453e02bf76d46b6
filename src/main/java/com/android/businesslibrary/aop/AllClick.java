package com.android.businesslibrary.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click method that the click aspects treat as one throttled click (one per 1500 ms on
 * the same View); kept at run time like the other aspect annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AllClick {
}
