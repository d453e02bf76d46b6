/*
 * Stand-in behind the old WeChat SDK's IWXAPI: the WeChat app and its service (sign-in, share,
 * pay) can't be had here. It keeps the app id and the last request, counts WeChat as not installed
 * and hands nothing off, so no sign-in, share or payment ever happens, unless a test sets
 * appInstalled and puts an answer in nextResp, which the next handleIntent delivers.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class StandInWXAPI implements IWXAPI {
    /** Test hook: whether the WeChat app counts as installed. */
    public static boolean appInstalled;
    /** Test hook: the answer the next handleIntent gives its handler; null means none. */
    public static BaseResp nextResp;
    /** The last request any instance was given. */
    public static BaseReq lastReq;
    /** The last answer handleIntent delivered (what the WeChat service reported for lastReq). */
    public static BaseResp lastResp;

    private String appId;

    StandInWXAPI(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return appInstalled;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return appInstalled;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastReq = req;
        return appInstalled;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = nextResp;
        if (resp == null || handler == null) {
            return false;
        }
        nextResp = null;
        lastResp = resp;
        handler.onResp(resp);
        return true;
    }
}
