/*
 * Hosts the React Native root view. At startup it registers the push services, forwards any
 * vendor-push payload in the launch intent to JavaScript, and asks a server whether a newer app
 * version exists. If one does, a notice dialog appears; confirming it checks storage permissions,
 * downloads the package with a progress dialog, compares the archive's package name and signatures
 * with the installed app, and passes it to the system installer. The chosen version is kept in
 * updateBean so the permission callback can resume the download, and payloads that cannot reach
 * JavaScript are parked in MainApplication.pushData.
 */
package wj.retroaction.app.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Arguments
import com.getui.reactnativegetui.GetuiModule
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.dordanix.yuerduo.util.permission.PermissionsUtil
import org.devio.rn.splashscreen.SplashScreen
import wj.retroaction.app.activity.bean.ResultBean
import wj.retroaction.app.activity.bean.UpdateBean
import wj.retroaction.app.activity.net.FileDownLoadHandler
import wj.retroaction.app.activity.net.HttpCall
import wj.retroaction.app.activity.net.HttpCallback
import wj.retroaction.app.activity.push.GeTuiPushService
import wj.retroaction.app.activity.push.PushCustomIntentService
import java.io.File

class MainActivity : ReactActivity() {
     /**
      * Set by showNoticeDialog and read by onRequestPermissionsResult after the user answers the
      * permission prompt; it stays null until the server offers an update.
      */
     var updateBean: UpdateBean?=null

    /**
     * Request code for the storage permission prompt (4097); onRequestPermissionsResult only acts
     * on results carrying this value.
     */
    val requestCode = 0x1001

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    override fun getMainComponentName(): String? {
        return "ishangzu"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the splash is in place before the React root view is
        // created.
        SplashScreen.show(this,true)
        super.onCreate(savedInstanceState)

        GetuiModule.initPush(this)
        initPush()
        checkVersion()
        Log.e("intent.extras",intent.extras?.toString()?:"没有数据" )
        // Vendor pushes arrive as an intent extra under "parm1"; a missing, null or blank value is
        // treated as a normal launch and nothing is sent.
        if (intent.extras != null && !intent.extras!!.getString("parm1").isNullOrBlank()) {
            Log.e("push_data","多厂商收到参数---" + intent.extras!!)

            val data = intent.extras!!.getString("parm1")!!
            val params = Arguments.createMap()
            params.putString("obj", data)
            params.putString("type", "multiVendorPush")
            // If sendEvent throws, the raw payload is stored in MainApplication.pushData so it is
            // not dropped.
            try {
                Log.e("multiVendorPush",data)
                GetuiModule.sendEvent("receiveRemoteNotification", params)//向RN发送消息
            }catch (e:Exception){
                e.printStackTrace()
                Log.e("multiVendorPush:发送失败保存",data)
                MainApplication.pushData=data
            }

        }
    }
    /**
     * Does the same forwarding as onCreate for an intent delivered to the running activity;
     * setIntent is not called, so only the new intent's extras are read here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("onNewIntent","onNewIntent")
        val extras = intent?.extras
        Log.e("intent.extras",extras?.toString()?:"没有数据" )
        if (extras != null && !extras.getString("parm1").isNullOrBlank()) {
            Log.e("push_data","多厂商收到参数---" + extras!!)

            val data = extras!!.getString("parm1")!!
            val params = Arguments.createMap()
            params.putString("obj", data)
            params.putString("type", "multiVendorPush")
            try {
                Log.e("multiVendorPush",data)
                GetuiModule.sendEvent("receiveRemoteNotification", params)//向RN发送消息
            }catch (e:Exception){
                e.printStackTrace()
                Log.e("multiVendorPush:发送失败保存",data)
                MainApplication.pushData=data
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume","onResume")
    }


    private fun initPush() {
        PushManager.getInstance().registerPushIntentService (this,PushCustomIntentService::class.java)
        PushManager.getInstance().initialize(this,GeTuiPushService::class.java)

    }

    private fun checkVersion() {
        // Reports the platform, type "1" and the fixed version string "3.20.2"; the version
        // numbers in the server's answer decide whether a dialog appears.
        val params = mapOf("machineType" to "ANDROID", "type" to "1", "version" to "3.20.2")
        HttpCall.request("http://app.example/api/common/1302",params, object : HttpCallback() {
            // Shows the server or network message as a long toast; no dialog follows.
            override fun onFailure(msg: String, errorCode: Int) {
                Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
            }

            override fun onSuccess(result: String) {
                val resultBean = Gson().fromJson(result, ResultBean::class.java)
                // A failed result, a null list or an empty list all end here without a dialog.
                if (resultBean.isSuccess) {
                    val list =resultBean.obj.versionList
                    if (list!=null){
                        if (list.isNotEmpty()){
                            // Example: for the list [version 80 mode 0, version 78 mode 1], the
                            // first entry takes mode 1 and, since 80 > 77, a dialog opens without
                            // a close button; if the second entry were version 70, the first would
                            // keep its own mode.
                            if (list.size==2){
                                // the second entry's update mode applies to the first one when it is newer
                                val second =list[1]
                                val bean =list[0]
                                if (second.version>77){
                                    bean.updateMode =second.updateMode
                                }
                                if (bean.version>77){
                                    showNoticeDialog(bean)
                                }
                            }else{
                                // For any other list size, the first entry above 77 is shown and
                                // the loop stops, so at most one dialog appears.
                                for (bean in list){
                                    if (bean.version>77){
                                        showNoticeDialog(bean)
                                        break
                                    }
                                }

                            }

                        }
                    }
                }
            }
        })
    }
    @SuppressLint("InflateParams")
    fun showNoticeDialog(bean: UpdateBean) {
        // Stored before the dialog opens so the permission callback can find the same entry later.
        updateBean=bean
        val noticeDialog = Dialog(this, R.style.common_dialog)
        val rootView = LayoutInflater.from(this).inflate(R.layout.update_dialog_new, null)
        noticeDialog.setContentView(rootView)
        // Back presses and outside touches do not close the dialog; only the two buttons do.
        noticeDialog.setCancelable(false)
        val update_content = rootView.findViewById<TextView>(R.id.update_content)!!
        val update_title = rootView.findViewById<TextView>(R.id.update_title)!!
        val update_id_close = rootView.findViewById<ImageView>(R.id.update_id_close)!!
        val update_id_ok = rootView.findViewById<TextView>(R.id.update_id_ok)!!
        update_content.text = bean.content
        update_title.text = bean.versionName
        // Mode 1 hides the close button, so the only way out is the confirm button, which leads to
        // the download.
        update_id_close.visibility = if (bean.updateMode == 1)View.GONE else View.VISIBLE
        update_id_ok.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (noticeDialog.isShowing)
                    noticeDialog.dismiss()
                val permissions =
                         listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


                // With both permissions granted, the download starts at once; otherwise the system
                // prompt opens and onRequestPermissionsResult continues with updateBean.
                if (PermissionsUtil.hasPermission(this@MainActivity, permissions)) {
                    showDownloadDialog(bean)
                } else {
                    ActivityCompat.requestPermissions(this@MainActivity, permissions.toTypedArray(), requestCode)
                }
            }
        })
        update_id_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (noticeDialog.isShowing)
                    noticeDialog.dismiss()
            }
        })
        // Skips showing while the activity is finishing, and only logs the window exceptions that
        // showing on a gone window can raise.
        try {
            if (!isFinishing)
                noticeDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    @SuppressLint("InflateParams")
    private fun showDownloadDialog(bean: UpdateBean?) {
        // A null bean, meaning no update was ever offered, does nothing.
        if (bean != null) {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setCancelable(false)
            val view = LayoutInflater.from(this).inflate(R.layout.progress_layout, null)
            val mProgress = view.findViewById<ProgressBar>(R.id.progress)!!
            val tvQingshaohou = view.findViewById<TextView>(R.id.qingshaohou)!!
            tvQingshaohou.text = "新版本下载${bean.versionName}"
            val tvPersent = view.findViewById<TextView>(R.id.persent)!!
            builder.setView(view)
            // Uses the external storage root when it is mounted and falls back to the app's
            // private files directory otherwise.
            val sdPath: File = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStorageDirectory()
            } else {
                this.filesDir
            }
            val dialog = builder.create()
            dialog.show()
            // Version name and number are joined into the file name, e.g. versionName "3.21.0" and
            // version 80 give "sampleapp3.21.080.apk".
            val file = File(sdPath, "sampleapp${bean.versionName}${bean.version}.apk")
            // The boolean result is ignored here and after the download.
            changerMode(file)
            HttpCall.downLoad(bean.url!!,object :  FileDownLoadHandler(file){
                override fun onProcess(current: Long, total: Long) {
                    // Example: 512 of 2048 bytes gives 25. Values above 100 are skipped. A total
                    // of 0 gives Infinity, whose toInt is Int.MAX_VALUE and is skipped, or NaN,
                    // whose toInt is 0.
                    val persent = (current * 100.0 / total).toInt()
                    if (persent <= 100) {
                        tvPersent.text = "$persent %"
                        mProgress.progress = persent
                    }
                }

                override fun onSuccess(file: File) {
                    dialog.dismiss()
                    // Checked before install; on mismatch the file is deleted and a toast is shown
                    // instead of opening the installer.
                    if (!isSignedLikeThisApp(file)) {
                        file.delete()
                        Toast.makeText(applicationContext, "安装包校验失败", Toast.LENGTH_LONG).show()
                        return
                    }
                    changerMode(file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The FileProvider authority is "<package>.provider". The read-URI grant lets
                    // the installer open the content URI, and NEW_TASK is added to the intent.
                    intent.setDataAndType(FileProvider.getUriForFile(this@MainActivity, "$packageName.provider", file), "application/vnd.android.package-archive")
                    startActivity(intent)
                }

                override fun onFailure(msg: String, errorCode: Int) {
                    dialog.dismiss()
                    Toast.makeText(applicationContext,msg,Toast.LENGTH_LONG).show()
                }
            })

        }

    }

    /**
     * Runs chmod 755 on the path through Runtime.exec and waits for it; it returns true only when
     * the process exits with 0, and any exception is printed and gives false.
     */
    fun changerMode(file: File):Boolean {
        val command = "chmod 755 $file"
        var isComplete = false
        try {
            val p =Runtime.getRuntime().exec(command)
            var result = p.waitFor()
            if (result == 0) {
                isComplete=true
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return isComplete
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are passed only to super.
        if (requestCode == this.requestCode) {
            // An empty result array, as from an interrupted request, returns silently with no
            // toast.
            if (grantResults.isEmpty()){
                return
            }
            // A single denied permission shows the settings hint and stops; the download resumes
            // only when every permission was granted.
            for(element in grantResults){
                if (element!=PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "请求权限失败！请到设置-应用管理/权限管理下设置权限", Toast.LENGTH_LONG).show()
                    return
                }
            }
            showDownloadDialog(updateBean)
        }
    }

}

/**
 * Compares a downloaded archive with the installed app. The package name must match, the archive
 * must carry at least one signature, and both signature arrays must be equal as sets, so order and
 * duplicates are ignored. Unreadable archive info or any exception gives false.
 */
internal fun Context.isSignedLikeThisApp(file: File): Boolean {
    return try {
        val archive = packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
        val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val archiveSignatures = archive.signatures
        val installedSignatures = installed.signatures
        // Example: archive signed {A} against installed {A} is true; archive {A, B} against
        // installed {A} is false.
        archive.packageName == packageName &&
                archiveSignatures != null && installedSignatures != null &&
                archiveSignatures.isNotEmpty() &&
                archiveSignatures.toSet() == installedSignatures.toSet()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
