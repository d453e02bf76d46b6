/*
 * Implements every RouterCallback hook as a no-op. Its beforeOpen returns false, so no route is
 * blocked unless a subclass overrides it.
 */
package com.android.baselibrary.router;

import android.content.Context;
import android.net.Uri;

/**
 * A RouterCallback that does nothing; override what is needed.
 */
public class SimpleRouterCallback implements RouterCallback {

    @Override
    public void notFound(Context context, Uri uri) {
    }

    @Override
    public boolean beforeOpen(Context context, Uri uri) {
        return false;
    }

    @Override
    public void afterOpen(Context context, Uri uri) {
    }

    @Override
    public void error(Context context, Uri uri, Throwable e) {
    }
}
