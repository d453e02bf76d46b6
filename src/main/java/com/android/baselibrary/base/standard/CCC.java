package com.android.baselibrary.base.standard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field holding a callback (handler, listener) of a screen; a reading aid only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CCC {
}
