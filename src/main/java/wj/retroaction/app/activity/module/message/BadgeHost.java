package wj.retroaction.app.activity.module.message;

import wj.retroaction.app.activity.interfacepush.IBadgeStatueHuatiListener;
import wj.retroaction.app.activity.interfacepush.IBadgeStatueListener;
import wj.retroaction.app.activity.interfacepush.ICutBadgeViewListen;

/**
 * What the discover and message tabs ask of the activity that hosts them: its red dots. The old tab
 * host that did this is not in the tree (the top-level MainActivity is now the React Native
 * screen), so a tab asks only a host that offers it; in any other activity the dots stay as they
 * are.
 */
public interface BadgeHost extends ICutBadgeViewListen {
    /** Reads the unread counts again and redraws the tabs' dots. */
    void initBadgeView();

    void setBadgeStatueListener(IBadgeStatueListener listener);

    void setBadgeStatueHuaiListener(IBadgeStatueHuatiListener listener);
}
