/*
 * Holds the details of one contract record: building, unit, floor and house strings, signer name,
 * id card and phone, status fields, payment type strings and two URL strings. Every member is a
 * get/set pair that stores and returns the value as given, with no validation, so nothing here
 * keeps any combination of fields consistent. The private fields phone and signStatus are declared
 * after the first accessors but behave like the rest.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

public class SignContractBean {

    private String buildingName;
    private String houseNo;
    /**
     * A String, not a boolean, so an unset value reads null and callers must compare its text.
     */
    private String issign;
    private String floor;
    private String houseNum;
    private String signId;
    private String status;
    /**
     * This and contractUrl are plain strings; nothing here checks that they are well-formed before
     * they are returned.
     */
    private String bankUrl;
    private String idcard;
    private String unitName;
    private String premName;
    /**
     * The only field typed Object, so getRoomNum may return any type or null and callers must
     * check the type before use.
     */
    private Object roomNum;
    private String payType;
    private String jsonInfoState;
    private String customerName;
    private String contractUrl;
    private String signStatusText;
    /**
     * Stored apart from payType; setting one leaves the other unchanged, so both may need setting.
     */
    private String payment_type;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    /**
     * Stored as a long, so leading zeros or a plus sign cannot be kept, and it reads 0 when unset.
     */
    private long phone;
    /**
     * An int that reads 0 when never set; it is stored apart from the String status and
     * signStatusText, and nothing here keeps the three in step.
     */
    private int signStatus;

    /**
     * Returns the numeric phone; turning it into text drops any leading zero the source had.
     */
    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 when never set, which matches a set value of 0.
     */
    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getSignStatusText() {
        return signStatusText;
    }

    public void setSignStatusText(String signStatusText) {
        this.signStatusText = signStatusText;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns the stored Object unchanged, possibly null.
     */
    public Object getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(Object roomNum) {
        this.roomNum = roomNum;
    }

    public String getJsonInfoState() {
        return jsonInfoState;
    }

    public void setJsonInfoState(String jsonInfoState) {
        this.jsonInfoState = jsonInfoState;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    /**
     * Single-line accessors that behave like the others: no checks, value returned as stored.
     */
    public String getPayment_type() { return payment_type; }

    public void setPayment_type(String payment_type) { this.payment_type = payment_type; }

}
