/*
 * Registers native code with React Native by exposing a single native module, DownLoadModule,
 * built from the React context.
 */
package wj.retroaction.app.activity

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class DownLoadPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext?): MutableList<NativeModule> = ArrayList<NativeModule>().apply {
        add(DownLoadModule(reactContext))
    }

    /**
     * No view managers are provided, so this list is always empty.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext?): MutableList<ViewManager<View, ReactShadowNode<*>>> = ArrayList<ViewManager<View, ReactShadowNode<*>>>()
}
