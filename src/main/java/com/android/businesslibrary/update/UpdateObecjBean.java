package com.android.businesslibrary.update;

/**
 * One published version of the app: its code (version) and shown name, what it changes
 * (content), where its package is (url), and whether the update is forced (updateMode 1).
 */
public class UpdateObecjBean {
    private String content;
    /**
     * 1 forces the update: the offer then has no close button and cannot be cancelled.
     */
    private int updateMode;
    /**
     * Fetched as it is with OkHttp; an address OkHttp cannot read makes the download fail.
     */
    private String url;
    /**
     * Compared with BuildConfigUtil.VERSION_CODE; only higher codes are offered.
     */
    private int version;
    private String versionName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
