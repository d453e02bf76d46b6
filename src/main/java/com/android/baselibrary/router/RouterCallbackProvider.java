package com.android.baselibrary.router;

/**
 * Implemented by the Application to give the router its callback.
 */
public interface RouterCallbackProvider {
    /**
     * Called again on every open that has no explicit callback; returning null means no callbacks.
     */
    RouterCallback provideRouterCallback();
}
