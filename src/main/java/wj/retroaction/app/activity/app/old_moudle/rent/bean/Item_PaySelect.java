package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;

/**
 * One row of a pay-channel list: its icon and its text.
 */
public class Item_PaySelect implements Serializable {

    private int img;
    private String msg;

    public void setImg(int img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
