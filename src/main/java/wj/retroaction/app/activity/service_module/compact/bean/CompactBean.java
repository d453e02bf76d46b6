/*
 * Holds one contract entry of the contract list, as read by CompactManageAdapter. startDate and
 * realDueDate are long values that the adapter passes to date formatting, and each defaults to 0
 * when never set. signStatus is an int that the adapter switches on, while isEffective is text it
 * compares with "有效". contractNum may be null, and the adapter then shows a placeholder.
 * contractFootDesc controls whether the row's footer hint appears. The rest are plain stored
 * strings with matching accessors.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

public class CompactBean extends BaseBean {

    /**
     * contractFootDesc : 联系管家生成合同
     * isEffective : 未生效
     * signStatus : 0  0 等待租户确认合同  1 等待管家终审   2租客申请修改合同   3同意修改合同   4替换旧合同/表示最新合同
     * signStatusText : 租客未确认
     */

    private String bankUrl;
    /**
     * The adapter shows this text under the row only when it is non-empty; otherwise the hint view
     * is set to GONE.
     */
    private String contractFootDesc;
    private String contractId;
    /**
     * A null value here makes the adapter show the "being generated" text instead of a number.
     */
    private String contractNum;
    private String contractUrl;
    /**
     * Only the exact text "有效" counts as valid in the adapter. Any other value, null included,
     * gets the invalid badge.
     */
    private String isEffective;
    private String isHaveApplicationOrder;
    private String payment_type;
    private String premName;
    private String propertyAddress;
    /**
     * Primitive longs default to 0 when never set, so they are never null.
     */
    private long realDueDate;
    /**
     * A primitive int that defaults to 0, which the adapter treats like the first waiting status.
     */
    private int signStatus;
    private String signStatusText;
    private long startDate;

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getContractFootDesc() {
        return contractFootDesc;
    }

    public void setContractFootDesc(String contractFootDesc) {
        this.contractFootDesc = contractFootDesc;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    public String getIsHaveApplicationOrder() {
        return isHaveApplicationOrder;
    }

    public void setIsHaveApplicationOrder(String isHaveApplicationOrder) {
        this.isHaveApplicationOrder = isHaveApplicationOrder;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public long getRealDueDate() {
        return realDueDate;
    }

    public void setRealDueDate(long realDueDate) {
        this.realDueDate = realDueDate;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignStatusText() {
        return signStatusText;
    }

    public void setSignStatusText(String signStatusText) {
        this.signStatusText = signStatusText;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * This pair keeps the snake_case spelling of its field, unlike the other accessors.
     */
    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
