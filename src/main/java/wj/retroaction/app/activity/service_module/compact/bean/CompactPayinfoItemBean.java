/*
 * Plain holder of one payment item, with a getter and setter per field and no checks.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

/**
 * One payment item of a contract: its status text, period (start/end in ms), amount and what is
 * still owed.
 */
public class CompactPayinfoItemBean {

    private String statusDesc;
    /**
     * Start and end are milliseconds kept as text, unlike the second-based times of the history
     * and instalment beans.
     */
    private String startTime;
    private String endTime;
    /**
     * Amounts are strings too, so summing or comparing them needs parsing first; owingAmount is
     * the part of amount still unpaid.
     */
    private String amount;
    private String owingAmount;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOwingAmount() {
        return owingAmount;
    }

    public void setOwingAmount(String owingAmount) {
        this.owingAmount = owingAmount;
    }
}
