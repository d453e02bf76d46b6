/*
 * Debounces clicks with a 2000 ms window; every call, accepted or not, resets the timestamp, so
 * continuous tapping stays rejected.
 */
package wj.retroaction.app.activity.utils;

public class SpecialUtil {
		private static long lastClickTime = 0;

		public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() - lastClickTime > 2000) {
			lastClickTime = time;
			return false;
		} else {
			lastClickTime = time;
			return true;
		}
	}
}
