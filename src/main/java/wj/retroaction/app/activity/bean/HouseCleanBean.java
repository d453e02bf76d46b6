/*
 * Plain data holder for one house-cleaning record: cleaner, location ids and names, planned time,
 * read and deletion flags, evaluation data and reminder states. Most fields start with a non-null
 * default. orderNo, houseAddress and evaluateRemindState start null, so their getters return null
 * until they are set. Each field is reached only through its paired getter and setter, which store
 * and return values as given, without checks.
 */
package wj.retroaction.app.activity.bean;

import java.util.Date;

public class HouseCleanBean extends BaseBean
{
    /**
     * Serial version constant. It is used only by Java serialization, and changing it stops older
     * serialized copies from being read back.
     */
    private static final long serialVersionUID = -8515482546758138318L;


    private Integer id = 0;
    private Integer employeeId = 0;
    private String cleanerName = "";
    private Integer townId = 0;
    private Integer premId = 0;
    private Integer houseId = 0;
    /**
     * The reminder type is kept as a string that starts at "1", not as a number like the state
     * fields.
     */
    private String msgRemindType ="1";
    private String townName = "";
    private String premName = "";
    private Integer states = 0;
    /**
     * Date fields are mutable and are stored and returned by reference, so changing a returned
     * Date also changes this bean.
     */
    private Date predictCleanTime = new Date(2000,0,0);
    private Integer deleted =0;
    private Integer isReaded=0;//	是否已读 0未读 1已读
    private Integer houseCleanId =0;//	打扫记录id
    private Integer evaluateLevel = 1;
    /**
     * The evaluation result is a string that starts at "0", while evaluateLevel above it is a
     * number that starts at 1.
     */
    private String evaluateResult="0";
    private String evaluateDesc="";
    private Date evaluateTime=new Date(2000,0,0);
    private Integer evaluateState=0; //评价状态 0为未评价 1为已评价


    private Integer cleanRemindState =1; //打扫提醒状态 0为超时 1为未超时
    /**
     * orderNo and houseAddress have no initializer, so they are null on a new instance, unlike the
     * string fields above that start at "".
     */
    private String orderNo; //订单号
    private String houseAddress; //房间地址

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public String getHouseAddress()
    {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress)
    {
        this.houseAddress = houseAddress;
    }

    public Integer getRemindStatus()
    {
        return remindStatus;
    }

    public void setRemindStatus(Integer remindStatus)
    {
        this.remindStatus = remindStatus;
    }

    /**
     * Declaring this field after its accessors does not change them, because its initializer still
     * runs while the object is constructed.
     */
    private Integer remindStatus = 0; //是否已添加提醒 0为否 1为是


    /**
     * Unlike the other reminder states, this field has no default, so getEvaluateRemindState
     * returns null until it is set.
     */
    private Integer evaluateRemindState;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getEmployeeId()
    {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId)
    {
        this.employeeId = employeeId;
    }

    public String getCleanerName()
    {
        return cleanerName;
    }

    public void setCleanerName(String cleanerName)
    {
        this.cleanerName = cleanerName;
    }

    public Integer getTownId()
    {
        return townId;
    }

    public void setTownId(Integer townId)
    {
        this.townId = townId;
    }

    public Integer getPremId()
    {
        return premId;
    }

    public void setPremId(Integer premId)
    {
        this.premId = premId;
    }

    public Integer getHouseId()
    {
        return houseId;
    }

    public void setHouseId(Integer houseId)
    {
        this.houseId = houseId;
    }

    public String getMsgRemindType()
    {
        return msgRemindType;
    }

    public void setMsgRemindType(String msgRemindType)
    {
        this.msgRemindType = msgRemindType;
    }

    public String getTownName()
    {
        return townName;
    }

    public void setTownName(String townName)
    {
        this.townName = townName;
    }

    public String getPremName()
    {
        return premName;
    }

    public void setPremName(String premName)
    {
        this.premName = premName;
    }

    public Integer getStates()
    {
        return states;
    }

    public void setStates(Integer states)
    {
        this.states = states;
    }

    public Date getPredictCleanTime()
    {
        return predictCleanTime;
    }

    public void setPredictCleanTime(Date predictCleanTime)
    {
        this.predictCleanTime = predictCleanTime;
    }

    public Integer getDeleted()
    {
        return deleted;
    }

    public void setDeleted(Integer deleted)
    {
        this.deleted = deleted;
    }

    public Integer getIsReaded()
    {
        return isReaded;
    }

    public void setIsReaded(Integer isReaded)
    {
        this.isReaded = isReaded;
    }

    public Integer getHouseCleanId()
    {
        return houseCleanId;
    }

    public void setHouseCleanId(Integer houseCleanId)
    {
        this.houseCleanId = houseCleanId;
    }


    public Integer getEvaluateLevel()
    {
        return evaluateLevel;
    }

    public void setEvaluateLevel(Integer evaluateLevel)
    {
        this.evaluateLevel = evaluateLevel;
    }

    public String getEvaluateResult()
    {
        return evaluateResult;
    }

    public void setEvaluateResult(String evaluateResult)
    {
        this.evaluateResult = evaluateResult;
    }

    public String getEvaluateDesc()
    {
        return evaluateDesc;
    }

    public void setEvaluateDesc(String evaluateDesc)
    {
        this.evaluateDesc = evaluateDesc;
    }

    public Date getEvaluateTime()
    {
        return evaluateTime;
    }

    public void setEvaluateTime(Date evaluateTime)
    {
        this.evaluateTime = evaluateTime;
    }

    public Integer getEvaluateState()
    {
        return evaluateState;
    }

    public void setEvaluateState(Integer evaluateState)
    {
        this.evaluateState = evaluateState;
    }

    public Integer getCleanRemindState()
    {
        return cleanRemindState;
    }

    public void setCleanRemindState(Integer cleanRemindState)
    {
        this.cleanRemindState = cleanRemindState;
    }

    public Integer getEvaluateRemindState()
    {
        return evaluateRemindState;
    }

    public void setEvaluateRemindState(Integer evaluateRemindState)
    {
        this.evaluateRemindState = evaluateRemindState;
    }
}
