/*
 * Five void callbacks: three update signals without parameters, and two follow operations keyed by
 * user ids.
 */
package wj.retroaction.app.activity.interfacepush;

import wj.retroaction.app.activity.bean.FriendBean;

public interface IPushCallBack {

	void updateTalkMessage();

	void updateAiTui();

	void updateGuangChang();

	void getFollow(final String userId, FriendBean friend);

	void cancelFollow(String friUserId, String userId);

}
