package wj.retroaction.app.activity.module.login;

import java.util.List;

/** The answer of 0614: everyone the user has to do with. */
public class FriendResponse {
    /**
     * This field has no setter, so it stays null unless the answer carries friendList.
     */
    private List<FriendAllBean> friendList;

    public List<FriendAllBean> getFriendList() {
        return friendList;
    }
}
