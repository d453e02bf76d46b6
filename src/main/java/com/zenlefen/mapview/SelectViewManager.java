/*
 * Registers SelectView with React Native as "MarkerSelectView", creating one per JS instance and
 * keeping the default view-group child handling.
 */
package com.zenlefen.mapview;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * 覆盖物生成viewManager
 *
 * */
public class SelectViewManager extends ViewGroupManager<SelectView> {

    @Override
    public String getName() {
        return "MarkerSelectView";
    }

    @Override
    protected SelectView createViewInstance(ThemedReactContext reactContext) {
        return new SelectView(reactContext);
    }

}
