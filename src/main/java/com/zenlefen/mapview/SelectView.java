/*
 * A ReactViewGroup subclass that adds nothing beyond forwarding its context.
 */
package com.zenlefen.mapview;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

/**
 * 百度地图覆盖物映射选择View
 *
 * */
public class SelectView extends ReactViewGroup {

    public SelectView(Context context) {
        super(context);
    }
}
