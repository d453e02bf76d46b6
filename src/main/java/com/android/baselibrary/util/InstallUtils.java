package com.android.baselibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.baselibrary.base.BaseApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 第三方应用是否已安装
 */
public class InstallUtils {

    /**
     * 有应用能打开支付宝的 alipays:// 链接时为 true
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // resolveActivity returns null when no installed activity can handle the URI.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 已装微信且版本支持微信支付等接口时为 true
     */
    public static boolean isWxAppInstalledAndSupported() {
        IWXAPI api = BaseApplication.getInstance().getWeChatApi();
        // A null api yields false instead of a NullPointerException. Both the install check and
        // the API-support check must pass.
        return api != null && api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }
}
