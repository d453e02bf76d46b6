/*
 * Stand-in for xUtils 2's BitmapUtils (xUtils is not served by any registry here): the app only
 * constructs it and never loads a bitmap through it, so it holds the context and nothing more.
 */
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }
}
