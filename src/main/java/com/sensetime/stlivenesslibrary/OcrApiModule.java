/*
 * Gives React Native JS, under the name "OcrApi", a call that starts LivenessActivity for face
 * liveness detection and answers in two steps. openLiveness stores the options map and callback in
 * fields, then runs a camera and storage permission check. On success open() builds the Intent
 * extras, clears old result files, starts the activity and answers the callback at once. The final
 * outcome arrives in onActivityResult, which this module gets because initialize registers it as
 * an activity listener, and goes to JS as the "OCR_RES" event rather than through the callback.
 */
package com.sensetime.stlivenesslibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.zenlefen.util.IszUtil;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.sensetime.stlivenesslibrary.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

public class OcrApiModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Matched in onActivityResult so that results of other activities, which also reach this
     * listener, are ignored.
     */
    private int REQUEST_CODE_OCR = 0x111;
    /**
     * Sent with the permission request and checked again inside the permission listener.
     */
    private int REQUEST_CODE_PERMISSION = 0x1111;
    /**
     * Set by openLiveness and read later by open(), which may run only after the permission
     * dialog; a second openLiveness call before then replaces both fields.
     */
    private ReadableMap readableMap;
    private Callback callback;

    public OcrApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "OcrApi";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Each motion name maps to itself, so JS can pass these constants straight into
        // motionArray; they are the same tokens open() uses for its default sequence.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("NONE", "NONE");
        constants.put("BLINK", "BLINK");
        constants.put("MOUTH", "MOUTH");
        constants.put("YAW", "YAW");
        constants.put("NOD", "NOD");
        return constants;
    }

    @Override
    public void initialize() {
        super.initialize();
        // onActivityResult is only delivered to listeners added here.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @ReactMethod
    public void openLiveness(ReadableMap readableMap, Callback callback) {
        this.readableMap = readableMap;
        this.callback = callback;
        Activity currentActivity = getCurrentActivity();
        // With no current activity nothing happens and the callback is not invoked.
        if (currentActivity != null) {
            permissionsCheck(currentActivity, callback, Arrays.asList(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    open();
                    return null;
                }
            });
        }

    }

    /**
     * Runs the given Callable once the required permissions are held, otherwise reports to
     * promise. Below API 23 permissions are granted at install, so it calls straight through; from
     * 23 on it asks only for those not yet granted. An exception from the Callable is reported
     * with msg "未知错误" through IszUtil.jsCallBackInvoke.
     */
    private void permissionsCheck(final Activity activity, final Callback promise, List<String> requiredPermissions, final Callable<Void> callback) {
        List<String> missingPermissions = new ArrayList<>();
        // One map shared by every branch and by the permission listener, so a key put earlier,
        // such as errCode, stays in what is later sent.
        final WritableMap writableMap = Arguments.createMap();
        //判断安卓版本是否低于23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                callback.call();
            } catch (Exception e) {
                writableMap.putString("msg", "未知错误");
                IszUtil.jsCallBackInvoke(promise, writableMap);
            }
        } else {
            //安卓版本不低于23的时候需要校验权限
            for (String permission : requiredPermissions) {
                int status = ActivityCompat.checkSelfPermission(activity, permission);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
            // Requesting casts the activity to PermissionAwareActivity; an activity that does not
            // implement it throws ClassCastException here.
            if (!missingPermissions.isEmpty()) {
                // 申请权限
                ((PermissionAwareActivity) activity).requestPermissions(
                        missingPermissions.toArray(new String[missingPermissions.size()]),
                        REQUEST_CODE_PERMISSION,
                        new PermissionListener() {
                            @Override
                            public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                                // errCode is stored as the string "-1" here, while open() and
                                // onActivityResult use int codes.
                                writableMap.putString("errCode", "-1");
                                if (requestCode == REQUEST_CODE_PERMISSION) {
                                    // One denied entry ends the flow: for example, camera granted
                                    // but storage denied sends the permission message, and open()
                                    // is not run.
                                    for (int grantResult : grantResults) {
                                        if (grantResult == PackageManager.PERMISSION_DENIED) {
                                            writableMap.putString("msg", "请允许获取摄像头及存储权限");
                                            IszUtil.jsCallBackInvoke(promise, writableMap);
                                            return true;
                                        }
                                    }
                                    //如果用户同意使用权限就调用callback
                                    try {
                                        callback.call();
                                    } catch (Exception e) {
                                        writableMap.putString("msg", "未知错误");
                                        IszUtil.jsCallBackInvoke(promise, writableMap);
                                    }
                                }

                                return true;
                            }
                        });
            } else {
                try {
                    //如果用户已经拥有访问权限就直接调用callback
                    callback.call();
                } catch (Exception e) {
                    writableMap.putString("msg", "未知错误");
                    IszUtil.jsCallBackInvoke(promise, writableMap);
                }
            }
        }

    }

    /**
     * Builds the LivenessActivity extras from readableMap, starts it for result and at once
     * answers the JS callback with errCode 0 and "成功"; this only acknowledges the launch, and the
     * detection outcome comes later through OCR_RES.
     */
    private void open() {
        String MOTION_SEPARATOR = " ";
        Bundle bundle = new Bundle();
        // complexity accepts only easy, normal, hard or hell; a missing key or any other value,
        // for example "medium", falls back to easy.
        if (readableMap.hasKey("complexity")) {
            String complexity = readableMap.getString("complexity");
            if ("easy".equals(complexity)
                    || "normal".equals(complexity)
                    || "hard".equals(complexity)
                    || "hell".equals(complexity)) {
                bundle.putString("complexity", complexity);
            } else {
                bundle.putString("complexity", "easy");
            }
        } else {
            bundle.putString("complexity", "easy");
        }
        if (readableMap.hasKey("signId")) {
            bundle.putString(Constants.SIGN_ID, readableMap.getString("signId"));
        }
        // Output type is fixed; JS cannot choose it.
        bundle.putString("outType", "multiImg");
        // Sound prompts default to on when isSoundNotice is absent.
        if (readableMap.hasKey("isSoundNotice")) {
            bundle.putBoolean("soundNotice", readableMap.getBoolean("isSoundNotice"));
        } else {
            bundle.putBoolean("soundNotice", true);
        }

        String motions = "";

        // A missing, null or empty motionArray gives the default sequence BLINK, MOUTH, NOD, YAW;
        // otherwise the JS entries are joined with spaces in their given order.
        if (readableMap.hasKey("motionArray") && readableMap.getArray("motionArray") != null && readableMap.getArray("motionArray").size() > 0) {
            ArrayList<Object> objectArrayList = readableMap.getArray("motionArray").toArrayList();
            for (int i = 0; i < objectArrayList.size(); ++i) {
                if (i == objectArrayList.size()) {
                    motions += objectArrayList.get(i);
                } else {
                    motions += objectArrayList.get(i) + MOTION_SEPARATOR;
                }
            }
        } else {
            motions = "BLINK" + MOTION_SEPARATOR + "MOUTH" + MOTION_SEPARATOR + "NOD" + MOTION_SEPARATOR +
                    "YAW";
        }
        // Result directory is "liveness" under the external storage root, with a trailing
        // separator.
        final String SDCARD_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "liveness" + File.separator;
        // Removes plain files left from earlier runs in that directory before its path is handed
        // to the activity; subdirectories are kept.
        deleteFiles(SDCARD_STORAGE_PATH);
        Intent intent = new Intent();
        bundle.putString("com.sensetime.liveness.motionSequence", motions);
        intent.putExtra(LivenessActivity.EXTRA_RESULT_PATH, SDCARD_STORAGE_PATH);
        intent.setClass(getCurrentActivity(), LivenessActivity.class);
        intent.putExtras(bundle);
        getCurrentActivity().startActivityForResult(intent, REQUEST_CODE_OCR);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("msg", "成功");
        writableMap.putInt("errCode", 0);
        IszUtil.jsCallBackInvoke(callback, writableMap);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the liveness request code is handled; errCode starts at 0.
        if (requestCode == REQUEST_CODE_OCR) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", 0);

            // RESULT_OK with data counts as success even with no "obj" bean attached, in which
            // case only errCode and msg are sent.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.getSerializable("obj") != null) {
                    // The bean's motion list becomes an array of {imageBytes, motion} maps under
                    // the key cvFinanceFrame; the bean's own cvFinanceFrame string is not
                    // forwarded.
                    LivenessBean jsonObject = (LivenessBean) bundle.getSerializable("obj");
                    writableMap.putString("sign_id", jsonObject.getSign_id());
                    ArrayList<MotionBean> arrayList = jsonObject.getMotionBean();
                    WritableArray array = Arguments.createArray();
                    for (int i = 0; i < arrayList.size(); i++) {
                        WritableMap motionMap = Arguments.createMap();
                        String imageBytes = arrayList.get(i).getImageBytes();
                        String motion = arrayList.get(i).getMotion();
                        motionMap.putString("imageBytes", imageBytes);
                        motionMap.putString("motion", motion);
                        array.pushMap(motionMap);
                    }
                    writableMap.putArray("cvFinanceFrame", array);
                }
                writableMap.putInt("errCode", 0);
                writableMap.putString("msg", "活体检测成功!");
            } else {
                // Any other outcome, for example RESULT_CANCELED when the user backs out, or a
                // null Intent, is reported as errCode -1.
                writableMap.putInt("errCode", -1);
                writableMap.putString("msg", "活体检测被取消!");
            }
            // Sent as a global "OCR_RES" app event, so JS must subscribe to it to get the result;
            // the callback was already answered in open().
            getReactApplicationContext()
                    .getJSModule(RCTNativeAppEventEmitter.class)
                    .emit("OCR_RES", writableMap);
        }
    }


    /**
     * Returns quietly when the path does not exist, is not a directory or cannot be listed; only
     * files directly inside are deleted, and failed deletes are ignored.
     */
    public void deleteFiles(String dir) {
        File file = new File(dir);
        if (null == file || !file.exists() || !file.isDirectory() || file.listFiles() == null) {
            return;
        }
        for (File f : file.listFiles()) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }

    /**
     * Nothing to do on new intents; required by ActivityEventListener.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }
}
