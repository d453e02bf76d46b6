/*
 * Exposes device and app utilities to JavaScript: startup constants, analytics setup, reading a
 * channel string from manifest meta-data, AES encryption to hex, cache sizing and clearing, a
 * notification-permission check, and saving a remote image into the public DCIM folder. Most
 * methods reply through IszUtil.jsCallBackInvoke with a map whose errCode is 0 on success and -1
 * on failure. Slow work runs on new threads. The progress dialog is dismissed through a
 * main-looper handler. downLoad reads the callback field that downloadImage stores just before it.
 */
package com.zenlefen;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.zenlefen.util.IszUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class IszUtilsModule extends ReactContextBaseJavaModule {
    /**
     * Derived from the hash of a fixed string so the permission listener can tell this module's
     * own request apart from other permission results.
     */
    private static final int REQUEST_CODE_PERMISSION = "IszUtilsModule".hashCode();
    /**
     * Created in downLoad and dismissed from the worker thread through the main-looper handler, on
     * both success and failure.
     */
    private ProgressDialog mSaveDialog;
    /**
     * Each downloadImage call overwrites this field, and the download thread reads it when it
     * finishes.
     */
    Callback callback = null;
    /**
     * Bound to the main looper so that UI work posted from background threads, such as dismissing
     * the dialog, runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public IszUtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // React Native reads these values when the module is set up, so cacheSize here is a
        // snapshot; getCacheSize gives a current figure.
        HashMap<String, Object> constants = new HashMap<>();
        constants.put("tDDeviceId", TalkingDataAppCpa.getDeviceId(getReactApplicationContext()));
        constants.put("clientId", getUniquePsuedoID());
        constants.put("cacheSize", IszUtil.getFolderSize(getReactApplicationContext().getCacheDir()));
        return constants;
    }

    @ReactMethod
    public void initTalkingData(ReadableMap readableMap,Callback callback) {
        // The map starts out as the success reply and is overwritten with -1 only when no key is
        // passed.
        WritableMap map = Arguments.createMap();
        map.putString("msg","初始化成功");
        map.putInt("errCode",0);
        if (!readableMap.hasKey("key")) {
            map.putString("msg","需要传入 talkingData 的key");
            map.putInt("errCode",-1);
            IszUtil.jsCallBackInvoke(callback,map);
        } else {
            String channel = "";
            // A missing or empty channel falls back to the manifest meta-data under "CHANNEL".
            // That lookup may instead return the marker strings "NotSetChannel" or
            // "ChannelException".
            if(!readableMap.hasKey("channel") || "".equals(readableMap.getString("channel"))) {
                channel = getChannel("");
            } else {
                channel = readableMap.getString("channel");
            }
            TalkingDataAppCpa.init(getReactApplicationContext(),readableMap.getString("key"),channel);

            // The same phone value is passed to both the register and the login calls.
            TalkingDataAppCpa.onRegister(readableMap.getString("phone"));
            TalkingDataAppCpa.onLogin(readableMap.getString("phone"));
            IszUtil.jsCallBackInvoke(callback,map);
        }

    }

    @ReactMethod
    public void getChannel(String metaId,Callback callback) {
        callback.invoke(getChannel(metaId));
    }

    public String getChannel(String metaId) {
        // Stays as this marker when the package lookup throws NameNotFoundException.
        String errStr = "ChannelException";
        // A null or empty meta-data name defaults to "CHANNEL".
        if(metaId == null || metaId.equals("")) {
            metaId = "CHANNEL";
        }
        try {
            ApplicationInfo appInfo = getReactApplicationContext().getPackageManager().getApplicationInfo(getReactApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // Returns "NotSetChannel" when the app has no meta-data bundle or the name is absent;
            // otherwise it returns the stored string value.
            if (appInfo.metaData == null || !appInfo.metaData.containsKey(metaId)) {
                errStr = "NotSetChannel";
            } else {
                errStr = appInfo.metaData.getString(metaId);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return errStr;
    }

    /**
     * Builds a 15-character digit string: "35" followed by the last digit of the length of each of
     * 13 Build fields. For example, a 7-character BOARD adds '7' and a 12-character BRAND adds
     * '2'. That string's hashCode becomes the UUID's high 64 bits, and the serial's hashCode
     * becomes the low 64 bits. The same device gives the same id on every call.
     */
    public static String getUniquePsuedoID()
    {
// The ID is based solely on the device's build information
        String m_szDevIDShort = "35" + (Build.BOARD.length() %10)+ (Build.BRAND.length() %10)
                + (Build.CPU_ABI.length() %10) + (Build.DEVICE.length()
                %10) + (Build.DISPLAY.length() %10) + (Build.HOST.length()
                %10) + (Build.ID.length() %10) + (Build.MANUFACTURER.length()
                %10) + (Build.MODEL.length() %10) + (Build.PRODUCT.length() %10)
                + (Build.TAGS.length() %10) + (Build.TYPE.length() %10) +
                (Build.USER.length() %10) ;
        String serial = null;
        try
        {
            // SERIAL is read by reflection. If the lookup fails, or the value is null and toString
            // throws, the catch sets the literal "serial" and the final return builds the id from
            // that instead.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
        catch (Exception e)
        {
            serial = "serial";
        }
// Finally, combine the values we have found by using the UUID class to create a unique identifier
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }
    /**
     * Encrypts txt with AES in CBC mode with PKCS7 padding and replies with the hex of the
     * ciphertext.
     */
    @ReactMethod
    public void encode(String txt,Callback callback) {
        String key = "AES_KEY_PLACEHOLDER";
        // Key bytes are copied into a zero-filled 32-byte buffer, so the key is always 256 bits. A
        // longer key is cut at 32 bytes, and a 20-byte key leaves bytes 20 to 31 as zero.
        byte[] raw = new byte[32];
        Arrays.fill(raw,(byte)0);
        String enCodeTextStr = "";
        try {
            byte[] rawByte = key.getBytes("UTF-8");
            System.arraycopy(rawByte, 0, raw, 0, rawByte.length < raw.length ? rawByte.length : raw.length);
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");

            byte[] clearText = txt.getBytes("UTF8");

            // The IV is 16 zero bytes, which matches the AES block size that CBC requires.
            byte[] iv = new byte[16];
            Arrays.fill(iv,(byte)0);
            IvParameterSpec spec = new IvParameterSpec(iv);
            Cipher optCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            optCipher.init(Cipher.ENCRYPT_MODE, keySpec, spec);
            // Padding rounds up to the next multiple of 16 bytes. A 5-byte text gives 16 bytes, or
            // 32 hex characters. A 16-byte text gives 32 bytes, because a full padding block is
            // added.
            enCodeTextStr = IszUtil.bytesToHexString(optCipher.doFinal(clearText));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        WritableMap map  = Arguments.createMap();
        // errCode is 0 in every case; a caught exception only leaves encode as the empty string.
        map.putInt("errCode",0);
        map.putString("encode",enCodeTextStr);
        IszUtil.jsCallBackInvoke(callback,map);
    }
    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under this name.
        return "IszUtilsApi";
    }

    @ReactMethod
    public void getCacheSize(final Callback callback) {
        // Walking the cache directory runs on a new thread, so the callback is invoked from that
        // thread. Any exception replies -1 with a size of 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WritableMap map = Arguments.createMap();
                try {
                    map.putInt("errCode",0);
                    map.putDouble("cacheSize",IszUtil.getFolderSize(getReactApplicationContext().getCacheDir()));
                    map.putString("msg","获取缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    map.putInt("errCode",-1);
                    map.putDouble("cacheSize",0);
                    map.putString("msg","获取缓存失败");
                }
                IszUtil.jsCallBackInvoke(callback,map);
            }
        }).start();
    }

    @ReactMethod
    public void deleteCache(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WritableMap map = Arguments.createMap();
                try {
                    // The app cache directory is cleared first and then Glide's disk cache. Glide
                    // requires clearDiskCache to run off the main thread. If the first step
                    // throws, the Glide cache is left as it is and the reply is -1.
                    IszUtil.deleteFolderFile(getReactApplicationContext().getCacheDir(), false);
                    Glide.get(getReactApplicationContext()).clearDiskCache();
                    map.putInt("errCode",0);
                    map.putString("msg","清除缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    map.putInt("errCode",-1);
                    map.putString("msg","清除缓存失败");
                }
                IszUtil.jsCallBackInvoke(callback,map);
            }
        }).start();
    }

    @ReactMethod
    public void notificationStatus(Callback callback) {
        WritableMap map = Arguments.createMap();

        // AppOpsManager is only available from API 19, so older devices always report isOpen as
        // true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Below API 19 cannot invoke!
            AppOpsManager appOpsManager = (AppOpsManager) getReactApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = getReactApplicationContext().getApplicationInfo();

            String pkg = getReactApplicationContext().getApplicationContext().getPackageName();

            int uid = appInfo.uid;

            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // checkOpNoThrow and OP_POST_NOTIFICATION are not in the public SDK, so they are
                // reached by reflection. The field is static, so the argument passed to get is
                // ignored.
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (int) opPostNotificationValue.get(Integer.class);

                // Open only when the mode equals MODE_ALLOWED; any other mode reports false.
                boolean isOpen =  ((int)checkOpNoThrowMethod.invoke(appOpsManager,value,uid,pkg) == AppOpsManager.MODE_ALLOWED);
                map.putBoolean("isOpen",isOpen);
            } catch (Exception e) {
                // Any reflection failure reports the same as the pre-API-19 branch: open.
                map.putBoolean("isOpen",true);
                e.printStackTrace();
            }
        } else {
            map.putBoolean("isOpen",true);
        }
        IszUtil.jsCallBackInvoke(callback,map);
    }
    @ReactMethod
    public void downloadImage(String url,Callback callback) {
        this.callback = callback;
        final WritableMap map = Arguments.createMap();
        List<String> permissions = Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> unlistedPermissions = new ArrayList<>();
        Activity activity = getCurrentActivity();
        // With no current activity the method returns without invoking the callback, so JavaScript
        // gets no reply.
        if(activity == null) {
            return;
        }
        // Before API 23 permissions are granted at install time, so the download starts at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            downLoad(url);
        } else {

            // Only the storage permissions not yet granted are collected and requested.
            for(String permission : permissions) {
                int  checkNotifySelfPermission = ActivityCompat.checkSelfPermission(activity,permission);
                if(checkNotifySelfPermission != PackageManager.PERMISSION_GRANTED) {
                    unlistedPermissions.add(permission);
                }
            }
            if(!unlistedPermissions.isEmpty()) {

                ((PermissionAwareActivity) activity).requestPermissions(unlistedPermissions.toArray(new String[unlistedPermissions.size()]), REQUEST_CODE_PERMISSION, new PermissionListener() {
                    @Override
                    public boolean onRequestPermissionsResult(int requestCode, String[] strings, int[] grantResults) {
                        // errCode is put as a string here. This map reaches JavaScript only on a
                        // denial, because downLoad builds its own reply maps.
                        map.putString("errCode","-1");
                        if(requestCode == REQUEST_CODE_PERMISSION) {
                            // A single denied permission aborts with a prompt message. An empty
                            // grantResults array skips the loop, so the download starts.
                            for(int result : grantResults) {
                                if(result == PackageManager.PERMISSION_DENIED) {
                                    map.putString("msg","请允许存储权限");
                                    IszUtil.jsCallBackInvoke(callback,map);
                                    return true;
                                }
                            }
                            downLoad(url);
                            return true;
                        } else {
                            // Returning true lets React Native remove this listener after any
                            // result.
                            return true;
                        }
                    }
                });
            } else {
                downLoad(url);
            }
        }

    }

    private void downLoad(final String url) {
        Activity activity = getCurrentActivity();
        if(activity == null) {
            return;
        }
        // The dialog is indeterminate and stays up until the worker thread posts its dismissal.
        mSaveDialog = ProgressDialog.show(activity,"保存图片", "图片正在保存中...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks until Glide has the file in its disk cache, which is why this
                    // runs on a separate thread.
                    FutureTarget<File> fileFutureTarget = Glide.with(getReactApplicationContext())
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File file = fileFutureTarget.get();
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
                    File dirPath = new File(path);
                    //文件夹不存在，则创建它
                    if (!dirPath.exists()) {
                        dirPath.mkdirs();
                    }
                    String urlStr = url.lastIndexOf("@") != -1 ? url.substring(0,url.lastIndexOf("@")) : url;
                    String fileName = urlStr.lastIndexOf("/") != -1 ? urlStr.substring(urlStr.lastIndexOf("/")) : file.getName();
                    //新建文件
                    File imageFile = new File(dirPath, fileName);
                    IszUtil.copy(file, imageFile);
                    // The dialog is dismissed before the result is reported.
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mSaveDialog != null) {
                                    mSaveDialog.dismiss();
                                }
                            }
                        });
                    }
                    if(callback != null) {
                        // The media scan makes the copied image show up in gallery apps; both the
                        // scan and the success reply run only when a callback was stored.
                        MediaScannerConnection.scanFile(getReactApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, null);
                        WritableMap map = Arguments.createMap();
                        map.putInt("errCode",0);
                        IszUtil.jsCallBackInvoke(callback,map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    final WritableMap map = Arguments.createMap();
                    map.putInt("errCode",-1);
                    map.putString("msg","失败");
                    // On failure the error reply is sent before the dialog dismissal is posted.
                    IszUtil.jsCallBackInvoke(callback,map);
                    //图片保存异常
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mSaveDialog != null) {
                                    mSaveDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }
}
