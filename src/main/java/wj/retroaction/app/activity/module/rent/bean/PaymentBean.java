/*
 * Holds one contract and its bill, or one payment record, for the payment screens. It has only
 * getters; nothing in the class sets the fields.
 */
package wj.retroaction.app.activity.module.rent.bean;

import java.io.Serializable;

/**
 * One rent contract of the first generation's payment screens with its current bill (amountTime:
 * when it falls due, currentAmount, days left, isPayoff 1 when all is paid; payType 2 is paid by
 * bank debit), and, in the payment records, one payment (payTime, orderNo, serialNo). Times in ms.
 */
public class PaymentBean implements Serializable {

    /**
     * Boxed fields (Integer, Long, Double) read null when the answer leaves them out, so callers
     * must check them before unboxing.
     */
    private Integer id;
    private String contractNum;
    private String premName;
    private String buildingName;
    private String unitName;
    private String houseNo;
    private String roomNum;
    /**
     * startDate and endDate bound the contract itself, in ms.
     */
    private Long startDate;
    private Long endDate;
    private Integer paymentCycle;
    private Double price;
    private Double deposit;
    private Double commission;
    /**
     * payType and isPayoff are primitives, so a missing value reads 0 rather than null; for
     * isPayoff that is the same as "not all paid".
     */
    private int payType;
    private int isPayoff;
    /**
     * The due time of the current bill, in ms; null when absent.
     */
    private Long amountTime;
    private Double currentAmount;
    private Integer days;
    /**
     * The period that rentStartDate and rentEndDate cover is separate from the contract's
     * startDate and endDate.
     */
    private Long rentStartDate;
    private Long rentEndDate;
    private String bankCard;
    private String bankName;
    /**
     * payTime, orderNo and serialNo describe a single payment; they are used on the record
     * entries.
     */
    private Long payTime;
    private String orderNo;
    private String serialNo;

    public Integer getId() {
        return id;
    }

    public String getContractNum() {
        return contractNum;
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

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Integer getPaymentCycle() {
        return paymentCycle;
    }

    public Double getPrice() {
        return price;
    }

    public Double getDeposit() {
        return deposit;
    }

    public Double getCommission() {
        return commission;
    }

    public int getPayType() {
        return payType;
    }

    public int getIsPayoff() {
        return isPayoff;
    }

    public Long getAmountTime() {
        return amountTime;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public Integer getDays() {
        return days;
    }

    public Long getRentStartDate() {
        return rentStartDate;
    }

    public Long getRentEndDate() {
        return rentEndDate;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }
}
