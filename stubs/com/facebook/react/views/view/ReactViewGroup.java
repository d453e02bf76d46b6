/*
 * Stand-in for React Native's ReactViewGroup (the JS host can't run here): the plain container
 * view of a JS <View>. As in React Native it lays out nothing itself (the UI manager would).
 */
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

public class ReactViewGroup extends ViewGroup {
    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
