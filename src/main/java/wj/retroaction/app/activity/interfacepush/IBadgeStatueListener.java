/*
 * A single void callback without parameters, so the event carries no badge data.
 */
package wj.retroaction.app.activity.interfacepush;

public interface IBadgeStatueListener {
	/**
	 * 设置删除小红点
	 */
	void badgeStatuChange();
}
