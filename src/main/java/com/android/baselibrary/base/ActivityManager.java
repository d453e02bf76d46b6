package com.android.baselibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (the last one is on top), so that screens can close others.
 */
public class ActivityManager {

    /**
     * One list for the whole process. It is not synchronized; the shown callers are lifecycle
     * methods on the main thread.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Holds the activities themselves until they are removed. BaseActivity removes each one in
     * onDestroy.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // An activity already listed is not added twice, so one remove always clears it.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Forgets an activity that is closing by itself. */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The top activity, or null when none is open. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // Skips activities already finishing, so finish() is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every open activity of this class. */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, because finishActivity removes from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Closes the activities above the newest one of this class, which then is on top. */
    public void popBackStack(Class<?> cls) {
        // Walks down from the top. Removing the item at i leaves the lower indices unchanged. With
        // no activity of cls open, every activity is closed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                return;
            }
            finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
