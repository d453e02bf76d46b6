/*
 * Holds one paid entry of the history list. It has only getters, so the fields are filled from
 * outside.
 */
package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;

/**
 * One payment of the second generation's rent history: when, how much, the house and the rent period.
 */
public class Bean_History_Rent2 implements Serializable {

    /**
     * A Date, while the rent period's bounds below are Strings, so the two are formatted
     * differently.
     */
    private java.util.Date payTime;
    /**
     * A primitive double, so a missing amount reads 0.0 and never null.
     */
    private double amount;
    private String premName;
    private String buildingName;
    private String unitName;
    private String houseNo;
    private String roomNum;
    /**
     * rentStartDate and rentEndDate are text as given, not parsed dates.
     */
    private String rentStartDate;
    private String rentEndDate;

    public java.util.Date getPayTime() {
        return payTime;
    }

    public double getAmount() {
        return amount;
    }

    public String getPremName() {
        return premName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getRentStartDate() {
        return rentStartDate;
    }

    public String getRentEndDate() {
        return rentEndDate;
    }
}
