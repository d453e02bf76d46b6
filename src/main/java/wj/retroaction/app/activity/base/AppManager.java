package wj.retroaction.app.activity.base;

import com.android.baselibrary.base.ActivityManager;

/** The older screens' activity stack: the program's ActivityManager, with closing the newest n. */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void finishAllActivity() {
        ActivityManager.getAppManager().finishAllActivity();
    }

    /** Closes the newest num open screens (all of them when fewer are open). */
    public void finishAllActivityNum(int num) {
        ActivityManager manager = ActivityManager.getAppManager();
        // The null check stops the loop once the stack is empty. For example, num 5 with 3 screens
        // open closes 3. A num of 0 or less closes none.
        for (int i = 0; i < num && manager.currentActivity() != null; i++) {
            manager.finishActivity(manager.currentActivity());
        }
    }
}
