/*
 * Converts between dp, px and sp, and measures the usable screen height and the navigation bar
 * height. Each method reads metrics from the Context it is given at call time. The public static
 * fields are plain holders: none of the methods here read or write them.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 尺寸换算与屏幕参数；静态字段由 BaseApplication 启动时按屏幕填好
 */
public class DisplayUtil {

    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 可用屏幕高度（不含底部虚拟按键栏）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 底部虚拟按键栏高度：整屏高度减去可用高度，没有按键栏时为 0
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        // getRealMetrics includes system decorations while getScreenHeight does not, so 2340 real
        // minus 2208 usable gives 132. The clamp keeps the result at 0 when the usable height is
        // not smaller.
        return Math.max(0, real.heightPixels - getScreenHeight(context));
    }
}
