package wj.retroaction.app.activity.bean;

import java.util.List;

/** The answer of 0608: one page of the users the signed-in user has blacklisted. */
public class blackListBean {
    /**
     * This holds FriendBean items and is null when the page came without a list.
     */
    private List<FriendBean> blackList;

    public List<FriendBean> getBlackList() {
        return blackList;
    }
}
