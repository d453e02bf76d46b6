/*
 * Launch activity that shows the splash screen, hosts the React Native component "ishangzu" and
 * starts Getui push. It forwards a vendor push payload found in the intent extra parm1 to
 * JavaScript as a receiveRemoteNotification event, both on creation and when a new intent arrives.
 * If sending the event throws, the payload is stored with MainApplication.setPushData instead. On
 * creation it also reaches into the splash dialog through reflection to pick a channel image, and
 * it hides the splash in onPause.
 */
package wj.retroaction.app.activity.app.splash

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.getui.reactnativegetui.GetuiModule
import com.igexin.sdk.PushManager
import org.devio.rn.splashscreen.SplashScreen
import wj.retroaction.app.activity.MainApplication
import wj.retroaction.app.activity.R
import wj.retroaction.app.activity.push.GeTuiPushService
import wj.retroaction.app.activity.push.PushCustomIntentService

class FirstLoadActivity : ReactActivity() {
    var channel_image: ImageView? = null

    override fun getMainComponentName(): String? {
        return "ishangzu"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is shown before super.onCreate, so it appears ahead of the React setup done
        // there.
        SplashScreen.show(this, true)
        super.onCreate(savedInstanceState)
        GetuiModule.initPush(this)
        initPush()
        Log.e("intent.extras", intent.extras?.toString() ?: "没有数据")
        // A missing or blank parm1 skips forwarding, so the !! on the next lines only runs after
        // this check has passed.
        if (intent.extras!=null&&!intent.extras?.getString("parm1").isNullOrBlank()){
            Log.e("push_data", "多厂商收到参数---" + intent.extras)
            val data=intent.extras?.getString("parm1")!!
            // The event map carries the raw parm1 string as obj and marks its type as
            // multiVendorPush.
            val params = Arguments.createMap()
            params.putString("obj", data)
            params.putString("type","multiVendorPush")
            try {
                Log.e("multiVendorPush", data)
                GetuiModule.sendEvent("receiveRemoteNotification", params)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("multiVendorPush:发送失败保存", data)
                // The payload is kept in MainApplication when the event cannot be sent.
                MainApplication.setPushData(data)
            }
        }
        try {
            // 打包渠道
            val channel_info = "appupdate"
            val clazz = SplashScreen::class.java
            val field = clazz.getDeclaredField("mSplashDialog") //因为mSplashDialog是一个私有字段，所以需要当做下面这一行代码进行处理，不然会抛出异常
            field.isAccessible = true
            // Any reflection failure, or a null dialog failing the cast, is caught below and
            // leaves channel_image unchanged.
            val mSplashDialog = field.get("object") as Dialog
            channel_image=mSplashDialog.findViewById<ImageView>(R.id.channel_image)
            if(channel_info.equals("qh360")){
                channel_image?.setImageResource(R.mipmap.qh360)
                channel_image?.visibility=View.VISIBLE
            }
            if(channel_info.equals("wandoujia")){
                channel_image?.setImageResource(R.mipmap.pp)
                channel_image?.visibility=View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("onNewIntent", "onNewIntent")
        Log.e("intent.extras", intent?.extras?.toString() ?: "没有数据")
        // This repeats the forwarding from onCreate, using the extras of the newly delivered
        // intent.
        if (intent?.extras!=null&&!intent.extras?.getString("parm1").isNullOrBlank()){
            Log.e("push_data", "多厂商收到参数---" + intent.extras)
            val data=intent.extras?.getString("parm1")!!
            val params = Arguments.createMap()
            params.putString("obj", data)
            params.putString("type","multiVendorPush")
            try {
                Log.e("multiVendorPush", data)
                GetuiModule.sendEvent("receiveRemoteNotification", params)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("multiVendorPush:发送失败保存", data)
                MainApplication.setPushData(data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume", "onResume")
    }

    override fun onPause() {
        // The splash is hidden whenever the activity pauses, before the superclass handles the
        // pause.
        SplashScreen.hide(this);
        super.onPause()
    }

    // 初始化个推推送服务
    private fun initPush() {
        // The custom intent service is registered first, and then the SDK is initialized with
        // GeTuiPushService; this runs after GetuiModule.initPush in onCreate.
        PushManager.getInstance().registerPushIntentService(this, PushCustomIntentService::class.java)
        PushManager.getInstance().initialize(this, GeTuiPushService::class.java)
    }
}
