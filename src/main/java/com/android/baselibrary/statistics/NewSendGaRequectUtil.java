package com.android.baselibrary.statistics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Analytics of a visit: each launch is one visit (createVisitId); the time on each page is sent
 * with the visit id, the user and the last tap position.
 */
public class NewSendGaRequectUtil {

    private static final NewSendGaRequectUtil INSTANCE = new NewSendGaRequectUtil();

    /**
     * Set when the class loads, so pages timed before createVisitId() still carry a visit id.
     */
    private String mVisitId = UUID.randomUUID().toString();
    /**
     * Empty until init(), so pages ended before it go with an empty uid.
     */
    private String mUid = "";
    private float mX;
    private float mY;
    private String mPage;
    private String mPageRemark;
    private long mPageStart;

    public static NewSendGaRequectUtil getInstance() {
        return INSTANCE;
    }

    /** Starts a new visit. */
    public NewSendGaRequectUtil createVisitId() {
        mVisitId = UUID.randomUUID().toString();
        return this;
    }

    /** Takes the current user (called again after sign-in). */
    public NewSendGaRequectUtil init() {
        mUid = SendGaRequectUtil.getUid();
        return this;
    }

    public void setX(float x) {
        mX = x;
    }

    public void setY(float y) {
        mY = y;
    }

    public void startTimer(String page) {
        startTimer(page, "");
    }

    public void startTimer(String page, String remark) {
        // Starting a page ends the one still timed, so that one is sent before its data is
        // replaced.
        if (mPage != null) {
            endTimer();
        }
        mPage = page;
        mPageRemark = remark;
        mPageStart = System.currentTimeMillis();
    }

    public void endTimer() {
        if (mPage == null) {
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("visitId", mVisitId);
        fields.put("uid", mUid);
        fields.put("page", mPage);
        fields.put("remark", mPageRemark);
        // The last tap from setX/setY; never reset, so later pages repeat it until it changes.
        fields.put("x", String.valueOf(mX));
        fields.put("y", String.valueOf(mY));
        fields.put("start", String.valueOf(mPageStart));
        // In milliseconds, e.g. start 1000 and end 4500 give 3500.
        fields.put("duration", String.valueOf(System.currentTimeMillis() - mPageStart));
        // Cleared before sending, so a second endTimer() sends nothing. No enabled switch is
        // checked here.
        mPage = null;
        GaSender.send(GaSender.PAGE_PATH, fields);
    }
}
