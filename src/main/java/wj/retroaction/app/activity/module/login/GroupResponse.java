package wj.retroaction.app.activity.module.login;

import java.util.List;

import wj.retroaction.app.activity.bean.GroupBean;

/** The answer of 0601: the user's friends and chat groups. */
public class GroupResponse {
    /**
     * Either list stays null when the answer lacks it, so check before iterating.
     */
    private List<Friend> friends;
    private List<GroupBean> groups;

    public List<Friend> getFriends() {
        return friends;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }
}
