/*
 * Holds one rent contract: house location and names, contract ids and dates, price, deposit and
 * commission, signing staff contact, minimum payment amounts, codes for pay, rental and end type
 * with their texts, and a list of Bean_Rent2Trade items. Every string starts empty, the list
 * starts as an empty ArrayList and the numbers start at 0. The fields are plain storage with
 * matching getters and setters; nothing is derived from another field or checked here.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the computed version follows the class shape,
 * and changing fields stops older serialized copies from reading back. Writing an instance throws
 * NotSerializableException if tradeList holds any element whose type cannot be serialized.
 */
public class Bean_Rent2 implements Serializable {
    /**
     * baseHouseId and customerId are ints, while cid and contractId below are strings, so code
     * that matches this record against others must convert between the two forms.
     */
    private int baseHouseId = 0; // 房间id
    private String buildingName = "";  //楼名
    /**
     * price, deposit and commission are ints and hold whole numbers only, unlike the double
     * minimum amounts below; a fractional amount has to be rounded or truncated before one of
     * these setters can take it.
     */
    private int commission = 0;            //佣金
    private String contractNum = "";    //合同号
    private int deposit = 0;            //押金
    private String houseNo = "";         //房号
    private Date lastPayTime = new Date(2000, 0, 0);   //最后一次缴费时间
    private String paymentCycle = "";     //租赁合同周期
    private String premName = "";         //房屋名称
    private int price = 0;         //房屋租金
    private String roomNum = "";     //室号
    /**
     * getTradeList hands out this same list, so changes made through it alter this contract, and
     * setTradeList stores the reference it is given, null included.
     */
    private List<Bean_Rent2Trade> tradeList = new ArrayList<>();
    private String unitName = "";        //单元
    private int customerId = 0;             //客户id
    /**
     * planEndDate, signedDate and startDate are longs with no initializer, so they read 0 until
     * set, while lastPayTime is held as a Date; nothing here fixes a unit or checks their order.
     */
    private long planEndDate;    //计划合同结束日期
    /**
     * status is an int code with no text field beside it, unlike rentalType, endType, payType and
     * signBody, which each have a matching description string.
     */
    private int status = 0;       //租赁合同状态
    private long signedDate;    //合同签订日期
    private long startDate;     //合同开始日期

    /**
     * minMoney and minPayMoney are separate doubles; no method here compares them with each other
     * or with price.
     */
    private double minMoney = 0;        //最低金额
    private double minPayMoney = 0;     //最小缴费金额

    /**
     * premDim and premLon are strings, so code that needs numbers must parse them, and until they
     * are set they hold an empty string, which does not parse as a number.
     */
    private String premDim = "";           //房间纬度
    private String rentalTypeDesc = "";   //租赁方式描述
    /**
     * isPay is the only field that starts as true rather than its type's default, so a fresh
     * object returns true from isPay() until setIsPay(false) is called; this class has no setPay
     * alias for it.
     */
    private boolean isPay = true;           //是否可以再缴费
    private String townName = "";              //城镇名称
    private String endType = "";          //合同结束类型
    private String endTypeDesc = "";            //合同结束类型描述
    private String orgName = "";               //机构名称
    private String payType = "";            //支付类型
    private String payTypeDesc = "";           //支付类型描述
    private String signBodyDesc = "";      //签约主体描述
    private String signEmployeeRealname = ""; //签约人真实姓名
    private String signEmployeePhone = "";    //签约人手机号
    private String premLon = "";            //房屋经度
    private String city = "";                //所在城市名称
    private String cid = "";                 //物业id
    private String contractId = "";                   //合同id
    private String floor = "";                   //楼层
    private String signBody = "";             //签约主体
    private String rentalType = "";           //租赁方式

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getEndType() {
        return endType;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public String getEndTypeDesc() {
        return endTypeDesc;
    }

    public void setEndTypeDesc(String endTypeDesc) {
        this.endTypeDesc = endTypeDesc;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getPremDim() {
        return premDim;
    }

    public void setPremDim(String premDim) {
        this.premDim = premDim;
    }

    public String getPremLon() {
        return premLon;
    }

    public void setPremLon(String premLon) {
        this.premLon = premLon;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public String getRentalTypeDesc() {
        return rentalTypeDesc;
    }

    public void setRentalTypeDesc(String rentalTypeDesc) {
        this.rentalTypeDesc = rentalTypeDesc;
    }

    public String getSignBody() {
        return signBody;
    }

    public void setSignBody(String signBody) {
        this.signBody = signBody;
    }

    public String getSignBodyDesc() {
        return signBodyDesc;
    }

    public void setSignBodyDesc(String signBodyDesc) {
        this.signBodyDesc = signBodyDesc;
    }

    public long getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(long signedDate) {
        this.signedDate = signedDate;
    }

    public String getSignEmployeePhone() {
        return signEmployeePhone;
    }

    public void setSignEmployeePhone(String signEmployeePhone) {
        this.signEmployeePhone = signEmployeePhone;
    }

    public String getSignEmployeeRealname() {
        return signEmployeeRealname;
    }

    public void setSignEmployeeRealname(String signEmployeeRealname) {
        this.signEmployeeRealname = signEmployeeRealname;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getBaseHouseId() {
        return baseHouseId;
    }

    public void setBaseHouseId(int baseHouseId) {
        this.baseHouseId = baseHouseId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * Returns the stored Date itself, which is mutable, so calling its setters changes this
     * contract's value; setLastPayTime likewise keeps the reference it is given.
     */
    public Date getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(Date lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getPaymentCycle() {
        return paymentCycle;
    }

    public void setPaymentCycle(String paymentCycle) {
        this.paymentCycle = paymentCycle;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public List<Bean_Rent2Trade> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Bean_Rent2Trade> tradeList) {
        this.tradeList = tradeList;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getMinPayMoney() {
        return minPayMoney;
    }

    public void setMinPayMoney(double minPayMoney) {
        this.minPayMoney = minPayMoney;
    }
}
