/*
 * Carries the content of one share request. Every field has a plain getter and setter, and none is
 * checked or given a default here.
 */
package com.android.baselibrary.thirdpart;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * What is shared: title, description, link and thumbnail, the screen sharing it, where it comes
 * from (fromType, keytype: the shared item's id) and the WeChat scene (flag).
 */
public class ShareContentBean {

    /**
     * Holds a reference to the screen for as long as the bean lives.
     */
    private Activity activity;
    private String title;
    private String description;
    private String defaultText;
    private String targetUrl;
    private String thumbUrl;
    /**
     * The thumbnail can be given three ways, as a URL, a resource id or a Bitmap; this class does
     * not choose between them.
     */
    private int thumbResID;
    private Bitmap bitmap;
    /**
     * Unset int fields (fromType, thumbResID, flag) read as 0, the same as an explicit 0.
     */
    private int fromType;
    private String keytype;
    private int flag;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getThumbResID() {
        return thumbResID;
    }

    public void setThumbResID(int thumbResID) {
        this.thumbResID = thumbResID;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getKeytype() {
        return keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
