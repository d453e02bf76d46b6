/*
 * Serves as a React Native native module named "ISZTools" that sets the crash-report user id,
 * hands pending push data to JavaScript once, and runs an in-app APK update. The update path
 * starts in showDownloadDialog: without storage-write permission it saves the arguments in
 * readableMap and asks for it, and onRequestPermissionsResult calls showDownloadDialog again once
 * every result is granted. With permission it shows a progress dialog and downloads the APK
 * through HttpCall into the app's files directory. It then checks the file with
 * isSignedLikeThisApp, runs chmod on it and opens the system installer. httpCall holds the running
 * download so the dialog's cancel button can stop it.
 */
package wj.retroaction.app.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.tencent.bugly.crashreport.CrashReport

import java.io.File

import okhttp3.Call

import wj.retroaction.app.activity.net.FileDownLoadHandler
import wj.retroaction.app.activity.net.HttpCall

class DownLoadModule(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext), PermissionListener {

    /**
     * Only results for this module's own request code are handled, and any single denial shows the
     * toast and stops. Otherwise the saved readableMap is replayed. True is returned in every
     * case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?): Boolean {
        if(requestCode == PERMISSIONCODE&& grantResults!=null){
            grantResults.forEach {
                if(it== PackageManager.PERMISSION_DENIED){
                    Toast.makeText(currentActivity, "请求权限失败！请到设置-应用管理/权限管理下设置权限", Toast.LENGTH_LONG).show()
                    return true
                }
            }
            showDownloadDialog(readableMap)
        }
        return true
    }

    /**
     * Built from the class's simple name, so every instance uses the same code, and the callback
     * can match it against the code passed to requestPermissions.
     */
    var PERMISSIONCODE = DownLoadModule::class.java.simpleName.hashCode()
    /**
     * Replaced each time a download starts, so cancel only reaches the most recent call.
     */
    var httpCall: Call? = null
    override fun initialize() {
        super.initialize()

    }
    /**
     * Set by showDownloadDialog before any permission request, so the permission callback can
     * resume with the same arguments.
     */
    var readableMap: ReadableMap? = null

    override fun getName(): String {
        return "ISZTools"
    }

    @ReactMethod
    private fun setBuglyUserInfo(readableMap: ReadableMap?) {
        // A missing or null "info" key leaves the crash-report user id unchanged.
        if (readableMap != null && readableMap.hasKey("info") && !readableMap.isNull("info")) {
            val info = readableMap.getString("info")
            CrashReport.setUserId(info)
        }
    }

    @ReactMethod
    private fun getPushData(callBack: Callback) {
        val pushData = MainApplication.getPushData()
        val writeMap = Arguments.createMap()
        if(pushData==null){
            writeMap.putString("msg","没有数据")
            writeMap.putInt("errCode",-1)
        }else{
            // The data is cleared after it is read, so a second call gets errCode -1 and the "no
            // data" message.
            MainApplication.setPushData(null)
            writeMap.putString("pushData",pushData)
            writeMap.putInt("errCode",0)
        }
        callBack.invoke(writeMap)
        Log.e("-------------",pushData?:"111111")

    }

    @ReactMethod
    private fun showDownloadDialog(readableMap: ReadableMap?) {
        var activity = currentActivity
        if (readableMap == null || activity == null) return
        this.readableMap = readableMap
        val arr = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val status = ActivityCompat.checkSelfPermission(reactApplicationContext, arr[0])
        if (status != PackageManager.PERMISSION_GRANTED) {
            // The current activity must implement PermissionAwareActivity. Passing this module as
            // the listener routes the answer to onRequestPermissionsResult.
            val permissionAwareActivity = activity as PermissionAwareActivity
            permissionAwareActivity.requestPermissions(arr, PERMISSIONCODE, this)
        } else {
            val builder = AlertDialog.Builder(activity)
            // Back presses and outside taps do not close the dialog, so only the cancel button, a
            // failure or a rejected file ends it.
            builder.setCancelable(false)
            val v = LayoutInflater.from(activity).inflate(R.layout.progress_layout, null)
            val mProgress = v.findViewById<ProgressBar>(R.id.progress)!!
            val qingshaohou = v.findViewById<TextView>(R.id.qingshaohou)!!
            val install = v.findViewById<Button>(R.id.install)!!
            val cancel = v.findViewById<Button>(R.id.cancel)!!
            qingshaohou.text = "新版本下载" + readableMap.getString("versionName")
            val persent = v.findViewById<TextView>(R.id.persent)!!
            builder.setView(v)
            val dialog = builder.create()
            dialog.show()
            // Cancel is only made visible here, when "updateMode" is present and not 1. A missing
            // key or mode 1 gives no way to abort.
            if (readableMap.hasKey("updateMode") && readableMap.getInt("updateMode") != 1) {
                cancel.visibility = View.VISIBLE
                cancel.setOnClickListener {
                    if (httpCall != null)
                        httpCall?.cancel()
                    dialog.dismiss()
                }
            }
            val reactApplicationContext = reactApplicationContext
            val sdPath = reactApplicationContext.filesDir
            // The name joins versionName and version. For example, "2.1" and 21 give
            // appupdate2.121.apk.
            val file = File(sdPath, "appupdate" + readableMap.getString("versionName")+readableMap.getInt("version") + ".apk")
            changerMode(file)
            httpCall = HttpCall.downLoad(readableMap.getString("url"), object : FileDownLoadHandler(file) {
                override fun onProcess(current: Long, total: Long) {
                    // Percentage from bytes: 512 of 2048 gives 25. A total of 0 makes the double
                    // Infinity, which toInt turns into Int.MAX_VALUE, so the <= 100 check skips
                    // the update.
                    val v = (current * 100.0 / total).toInt()
                    if (v <= 100) {
                        persent.text = "$v %"
                        mProgress.progress = v
                    }
                }

                override fun onSuccess(file: File) {
                    // A file rejected by isSignedLikeThisApp is deleted and the dialog closed
                    // before anything is installed.
                    if (!reactApplicationContext.isSignedLikeThisApp(file)) {
                        file.delete()
                        dialog.dismiss()
                        Toast.makeText(reactApplicationContext, "安装包无效", Toast.LENGTH_LONG).show()
                        return
                    }
                    changerMode(file)
                    install.visibility = View.VISIBLE
                    // The dialog stays open, so the install button can reopen the installer if the
                    // user leaves it.
                    install.setOnClickListener { installApk(activity, file) }
                    installApk(activity, file)
                }


                override fun onFailure(msg: String, errorCode: Int) {
                    dialog.dismiss()
                    Toast.makeText(reactApplicationContext, msg, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    fun installApk(activity: Activity?, apkFile: File) {
        if (activity == null) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri
        // From Android N, a content URI from FileProvider is used with the authority packageName +
        // ".provider", plus a read grant. Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", apkFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(apkFile)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        activity.startActivity(intent)

    }

    // Makes the file readable for the package installer; returns true if chmod succeeded
    fun changerMode(file: File): Boolean {
        // An exception from exec or an interrupted waitFor is printed and gives false, the same as
        // a nonzero exit status.
        try {
            val p = Runtime.getRuntime().exec("chmod 755 " + file)
            val status = p.waitFor()
            if (status == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
