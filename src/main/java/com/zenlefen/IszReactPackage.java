/*
 * Hands React Native the app's own native modules and view managers. Each createNativeModules call
 * builds nine fresh modules, all bound to the same reactContext, and each createViewManagers call
 * builds the two managers of the mapview package, which take no context.
 */
package com.zenlefen;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.sensetime.stlivenesslibrary.OcrApiModule;
import com.zenlefen.location.LocationApiModule;
import com.zenlefen.mapview.BaiduMapViewManager;
import com.zenlefen.mapview.SelectViewManager;
import com.zenlefen.share.ShareModule;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own native modules (sign-in, pay and share, location, utilities, face liveness, a
 * test toast) and map views, for the React Native host.
 */
public class IszReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The list Arrays.asList returns is fixed-size, so a caller cannot add modules to it or
        // remove them from it.
        return Arrays.<NativeModule>asList(
                new WeChatApiModule(reactContext),
                new AlipayApiModule(reactContext),
                new TencentQQApiModule(reactContext),
                new WeiBoApiModule(reactContext),
                new ShareModule(reactContext),
                new LocationApiModule(reactContext),
                new IszUtilsModule(reactContext),
                new OcrApiModule(reactContext),
                new TestModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // As with the modules, each call makes fresh managers in a fixed-size list.
        return Arrays.<ViewManager>asList(new BaiduMapViewManager(), new SelectViewManager());
    }
}
