/*
 * Stand-in for React Native's ReactApplicationContext (the JS host can't run here): the
 * application-wide ReactContext handed to native modules.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
