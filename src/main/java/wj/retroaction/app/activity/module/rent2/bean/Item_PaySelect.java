package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;

/**
 * One row of the pay-channel dialog: its icon and its text.
 */
public class Item_PaySelect implements Serializable {

    /**
     * The icon is kept as an int resource id, not a drawable, so the row stays serializable.
     */
    private int img;
    private String msg;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
