package com.android.baselibrary.base.standard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method of a screen's own operations (set up, fill, act); a reading aid only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OOO {
}
