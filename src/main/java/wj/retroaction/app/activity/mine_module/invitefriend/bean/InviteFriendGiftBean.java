package wj.retroaction.app.activity.mine_module.invitefriend.bean;

/**
 * One kind of coupon in the gift package a friend brought (coupon_6): its batch, how many and
 * their value.
 */
public class InviteFriendGiftBean {
    private String batch_name;
    private int num;
    /**
     * The price is text while num is an int, so parse the price before multiplying by num.
     */
    private String price;

    public String getBatchName() {
        return batch_name;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
