package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.io.Serializable;

/**
 * One part of a repair's costs: its name, unit price (yuan) and count.
 */
public class BaoXiu2PriceListItem implements Serializable {

    private String name;
    /**
     * Whole yuan per piece. The line's total is price times pcs.
     */
    private int price;
    private int pcs;

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getPcs() {
        return pcs;
    }
}
