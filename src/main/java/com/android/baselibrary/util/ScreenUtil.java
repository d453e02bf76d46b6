/*
 * Delegates dip-to-pixel conversion to DisplayUtil.dp2px, which rounds to the nearest pixel.
 */
package com.android.baselibrary.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dipValue) {
        return DisplayUtil.dp2px(context, dipValue);
    }
}
