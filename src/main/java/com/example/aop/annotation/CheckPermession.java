/*
 * Runtime-retained method annotation whose permession element holds a required array of strings
 * for reflective readers.
 */
package com.example.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckPermession {
    String[] permession();
}
