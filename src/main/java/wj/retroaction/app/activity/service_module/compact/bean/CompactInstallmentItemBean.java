package wj.retroaction.app.activity.service_module.compact.bean;

/**
 * One instalment of a contract's repayment plan: period number of the total, amount, last day
 * (seconds) and whether it is paid ("Y").
 */
public class CompactInstallmentItemBean {

    private int currentNum;
    private int totleNum;
    /**
     * A double, so sums can pick up rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    /**
     * Seconds, while CompactPayinfoItemBean's times are in milliseconds.
     */
    private String endTime;
    private String isPay;

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getTotleNum() {
        return totleNum;
    }

    public void setTotleNum(int totleNum) {
        this.totleNum = totleNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }
}
