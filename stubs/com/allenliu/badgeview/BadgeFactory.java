/*
 * Stand-in for allenliu's BadgeView BadgeFactory (com.allenliu.badgeview is not served by any
 * registry here): makes a round badge.
 */
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {
    public static BadgeView createCircle(Context context) {
        return new BadgeView(context);
    }
}
