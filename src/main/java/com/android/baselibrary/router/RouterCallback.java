package com.android.baselibrary.router;

import android.content.Context;
import android.net.Uri;

/**
 * Told about each route that is opened.
 */
public interface RouterCallback {

    /** No screen is registered for the URL. */
    void notFound(Context context, Uri uri);

    /** Returns true to stop the route from opening. */
    boolean beforeOpen(Context context, Uri uri);

    /**
     * Called only after the screen was started or the method route ran without throwing.
     */
    void afterOpen(Context context, Uri uri);

    /** The screen could not be opened (e.g. a parameter is not of its declared type). */
    void error(Context context, Uri uri, Throwable e);
}
