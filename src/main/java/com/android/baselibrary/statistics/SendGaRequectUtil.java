package com.android.baselibrary.statistics;

import android.content.Context;

import com.android.baselibrary.base.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics: sends the user's actions (a click by its name, with an optional remark) and the time
 * spent on each page (from startTimer to endTimer) to the server.
 */
public class SendGaRequectUtil {

    /** Where the last tap was on screen, sent with the next action. */
    public static float x;
    /**
     * Set with x; both are read when an action is sent and are not cleared afterwards.
     */
    public static float y;

    private static final SendGaRequectUtil INSTANCE = new SendGaRequectUtil();

    private Context mContext;
    /**
     * On by default. When off, actions are dropped and endTimer() ends the page without sending
     * it.
     */
    private boolean mEnabled = true;
    private String mPage;
    private String mPageRemark;
    private long mPageStart;

    public static SendGaRequectUtil getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's uid, "" when signed out. */
    public static String getUid() {
        BaseApplication app = BaseApplication.getInstance();
        // Before the application or its component exists, the user counts as signed out.
        if (app == null || app.getApplicationComponent() == null) {
            return "";
        }
        String uid = app.getApplicationComponent().getUserStorage().getUid();
        return uid == null ? "" : uid;
    }

    public SendGaRequectUtil init(Context context) {
        // Only the application context is kept, so this singleton holds no screen.
        mContext = context == null ? null : context.getApplicationContext();
        return this;
    }

    /** Turns sending on or off. */
    public SendGaRequectUtil isEnabled(boolean enabled) {
        mEnabled = enabled;
        return this;
    }

    public void sendAppActionRequest(String uid, String action) {
        sendAppActionRequest(uid, action, "");
    }

    /**
     * The uid comes from the caller here, while endTimer() reads getUid() itself.
     */
    public void sendAppActionRequest(String uid, String action, String remark) {
        if (!mEnabled) {
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("uid", uid);
        fields.put("action", action);
        fields.put("remark", remark);
        fields.put("x", String.valueOf(x));
        fields.put("y", String.valueOf(y));
        // Milliseconds since the epoch.
        fields.put("time", String.valueOf(System.currentTimeMillis()));
        GaSender.send(GaSender.ACTION_PATH, fields);
    }

    public void startTimer(String page) {
        startTimer(page, "");
    }

    /** A page is shown; a page still timed is ended first. */
    public void startTimer(String page, String remark) {
        if (mPage != null) {
            endTimer();
        }
        mPage = page;
        mPageRemark = remark;
        mPageStart = System.currentTimeMillis();
    }

    /** The timed page is left: its time is sent. */
    public void endTimer() {
        if (mPage == null) {
            return;
        }
        // The page is cleared before the enabled check. A page ended while sending is off is gone
        // for good, even if sending is turned back on.
        String page = mPage;
        mPage = null;
        if (!mEnabled) {
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        // The uid when the page ends, so signing in while on a page sends the new uid.
        fields.put("uid", getUid());
        fields.put("page", page);
        fields.put("remark", mPageRemark);
        fields.put("start", String.valueOf(mPageStart));
        // In milliseconds, e.g. started at 10000 and ended at 12500 gives 2500.
        fields.put("duration", String.valueOf(System.currentTimeMillis() - mPageStart));
        GaSender.send(GaSender.PAGE_PATH, fields);
    }
}
