package wj.retroaction.app.activity.mine_module.invitefriend.bean;

/**
 * A friend who joined through the user's invitation (coupon_5): the friend, when they joined (ms)
 * and the gift package their joining brought.
 */
public class InviteFriendBean {
    private int fuid;//好友的id
    private String nickname;
    private String avatar;
    /**
     * This is a millisecond time held as text. Parse it to long before formatting, and expect a
     * non-numeric value to fail that parse.
     */
    private String create_at;//加入时间,毫秒
    private int package_id;//带来的礼包id

    public int getFuid() {
        return fuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateAt() {
        return create_at;
    }

    public int getPackageId() {
        return package_id;
    }
}
