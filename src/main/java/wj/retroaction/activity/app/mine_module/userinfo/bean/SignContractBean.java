/*
 * Holds one signing-contract record for a customer: identity, phone, building and unit location,
 * status fields, links and payment fields. Only accessors are defined, with no validation. So
 * absent strings stay null, and the int signStatus and long phone default to 0.
 */
package wj.retroaction.activity.app.mine_module.userinfo.bean;

public class SignContractBean {

  private String customerName;
  private String bankUrl;
  private String signId;
  /**
   * Phone is a long, so it reads 0 when absent, and leading zeros or separators in the source text
   * cannot be kept.
   */
  private long   phone;
  private String buildingName;
  /**
   * status is text while signStatus is an int and signStatusText is text, so these are three
   * separate values and none is derived from another here.
   */
  private String status;
  private int    signStatus;
  private String idcard;
  private String signStatusText;
  private String contractUrl;
  private String houseNo;
  private String issign;
  private String floor;
  private String houseNum;
  private String unitName;
  /**
   * roomNum is typed Object, unlike the other location fields, so callers must check its type
   * before use.
   */
  private Object roomNum;
  private String jsonInfoState;
  /**
   * payType and payment_type are separate fields, each mapped on its own, and neither is filled
   * from the other.
   */
  private String payType;
  private String premName;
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
   * Returns the stored number as is, where 0 also stands for a missing phone.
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
   * Returns whatever object was mapped, or null.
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

  public String getPayment_type() {
    return payment_type;
  }

  public void setPayment_type(String payment_type) {
    this.payment_type = payment_type;
  }
}
