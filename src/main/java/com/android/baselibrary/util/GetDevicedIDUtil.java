/*
 * Returns a device identifier: the system ANDROID_ID when it is non-empty, otherwise a random
 * UUID. The UUID is generated on the first such call and stored in its own SharedPreferences file,
 * so later calls return the same value.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.android.baselibrary.base.BaseApplication;

import java.util.UUID;

/**
 * 设备标识
 */
public class GetDevicedIDUtil {

    private static final String FILE_NAME = "device_id";

    /**
     * 系统的 ANDROID_ID；取不到时用第一次生成的随机 ID（存在单独的文件里，退出登录清数据也不变）
     */
    public static String getDevicedId() {
        Context context = BaseApplication.getInstance().getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isNotEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        id = sp.getString("id", null);
        if (id == null) {
            // Removing the four dashes from the 36-character UUID text leaves a 32-character hex
            // string.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes asynchronously, but the in-memory preferences already hold the value,
            // so a call made right after still reads it.
            sp.edit().putString("id", id).apply();
        }
        return id;
    }
}
