/*
 * One callback with no arguments, so implementers get only the signal and no new state.
 */
package wj.retroaction.app.activity.interfacepush;

public interface IBadgeStatueHuatiListener {
	/**
	 * 设置删除小红点
	 */
	void badgeStatuChange();
}
