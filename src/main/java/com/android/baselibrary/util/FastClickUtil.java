/*
 * Flags calls within 1000 ms of the last accepted call; synchronized keeps the compare-and-update
 * atomic across threads.
 */
package com.android.baselibrary.util;

/**
 * 快速点击判断工具类
 *
 */
public class FastClickUtil {
	
	// 上一次点击事件的时间戳
	private static long lastClickTime;
	
	public synchronized static boolean isFastClick() {
		boolean result = false;
		// 现在的时间戳
		long time = System.currentTimeMillis();
		// 时间间隔
		long timeD = time - lastClickTime;
		// 判断两次点击的间隔，这里小于1000认为是快速点击了
		if (timeD < 1000) {
			// Fast clicks keep the old timestamp, so continuous tapping stays rejected.
			result = true;
		} else {
			// 这里记得要更新“上一次点击时间”的时间戳
			lastClickTime = time;
		}
		
		return result;
	}
}
