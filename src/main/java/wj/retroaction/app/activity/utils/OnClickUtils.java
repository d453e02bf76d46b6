/*
 * Debounces clicks through a static timestamp shared by all callers.
 */
package wj.retroaction.app.activity.utils;

/**
 * OnClick()方法重复提交过滤
 * 
 * 
 */
public class OnClickUtils {
	/**
	 * 上次执行点击的时间
	 */
	private static long lastClickTime;

	/**
	 * 判断时间间隔
	 * 
	 * @return 重复true 不重复false
	 */
	public static synchronized boolean isFastClick() {

		// 是当前系统已经过的millisecond数
		long time = System.currentTimeMillis();
		// 如果两次时间差小于1000
		if (time - lastClickTime < 1000L) {
			return true;
		}
		// Set only on accepted clicks, so rejected taps do not extend the 1000 ms window.
		lastClickTime = time;
		return false;
	}
}
