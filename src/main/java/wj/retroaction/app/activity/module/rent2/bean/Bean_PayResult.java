package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;

/**
 * A payment's result as DBService keeps it (table of this class; id is its key).
 */
public class Bean_PayResult implements Serializable {

    /**
     * This class sets no field itself; all three arrive with a stored row or a deserialized copy.
     */
    private int id;
    private String orderNo;
    private String payWay;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayWay() {
        return payWay;
    }
}
