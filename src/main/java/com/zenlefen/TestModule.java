/*
 * Exposes a React Native module named "CodeTest" with one JS-callable method, ShowToast, which
 * shows the given text as a long Android toast on the application context.
 */
package com.zenlefen;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class TestModule extends ReactContextBaseJavaModule {

    public TestModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CodeTest";
    }

    @ReactMethod
    public void ShowToast(String text) {
        Toast.makeText(getReactApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
