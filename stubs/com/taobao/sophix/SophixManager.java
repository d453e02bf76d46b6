/*
 * Stand-in for Aliyun Sophix's SophixManager (the hot-fix patch service can't be had here): it
 * keeps the settings it is given and never loads a patch.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private Application application;
    private String appVersion;
    private String aesKey;
    private boolean debug;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The status listener is never called here, unlike Sophix, which reports each patch load to
     * it.
     */
    public void initialize() {
    }

    /** No patch server here, so no patch is found or loaded. */
    public void queryAndLoadNewPatch() {
    }
}
