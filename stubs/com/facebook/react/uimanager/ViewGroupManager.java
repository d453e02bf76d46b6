/*
 * Stand-in for React Native's ViewGroupManager (the JS host can't run here): a ViewManager whose
 * views hold the child views JavaScript puts in them.
 */
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, ReactShadowNode> {
    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }
}
