/*
 * One void method with no parameters, so implementers must already hold whatever view they update.
 */
package wj.retroaction.app.activity.interfacepush;

public interface ICutBadgeViewListen {
	/**
	 * 消除按钮的红点
	 */
	void cutBadgeCallBack();
}
