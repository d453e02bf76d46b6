/*
 * Carries a slimmer contract record than RentalContractBean, with dates as primitive long values
 * and paymentCycle as a String beside paymentCycleDesc. No field has an initializer, so String
 * fields read null and long fields read 0 until they are set. Each getter and setter pair reads or
 * writes one field directly, with no checks. Coded fields such as rentalType, endType, payType,
 * paymentCycle and signBody are stored apart from their Desc text twins, and nothing here ties
 * them together.
 */
package wj.retroaction.app.activity.bean;

public class RentalContractBean3 extends BaseBean
{
	private String	contractId;				// 合同编码
	/**
	 * This is a primitive long, so an absent value reads as 0 rather than null, and getEndDate
	 * cannot tell an unset date from an explicit 0.
	 */
	private long	endDate;				// 实际结束时间
	private String	address;				// 房间地址
	private String	rentalType;				// 租赁类型,0=合租|1=整租|2=公寓
	private String	premName;				// 楼盘名称
	private String	rentalTypeDesc;			// 租赁类型名称,0=合租|1=整租|2=公寓
	private String	livingCustomerIds;		// 居住人id（多个用逗号隔开）
	private String	signEmployeeRealname;	// 签约员工姓名
	private String	premDim;
	private String	endTypeDesc;			// 解约方式,0=主动解约|1=违约解约,2=收房,3=自然到期,4=关闭计划后自动变为此类型,5=以房换房(修缮)
	private long	signedDate;				// 签约时间
	private long	startDate;				// 开始时间
	private String	endType;				// 解约方式,0=主动解约|1=违约解约,2=收房,3=自然到期,4=关闭计划后自动变为此类型,5=以房换房(修缮)
	private String	orgName;				// 合同公司名称
	private String	cid;
	/**
	 * This label is kept apart from the signBody field declared further down; each has its own
	 * accessors.
	 */
	private String	signBodyDesc;			// 签约公司名称
	private String	payTypeDesc;			// 支付方式 1自主支付，2客户自还
	private long	firstPayDate;			// 首期租金收款日期
	private String	signEmployeePhone;		// 签约人电话
	private String	payType;				// 是否代付 1自主支付，2客户自还
	private String	houseNo;				// 房号
	private String	houseNum;
	private String	servicePhone;			// 业务员电话
	private String	serviceName;			// 服务人姓名
	private String	buildingName;			// 楼栋名
	/**
	 * Holds a text code such as "1", whereas RentalContractBean stores a field of the same name as
	 * an Integer, so copying between them needs a conversion such as Integer.valueOf.
	 */
	private String	paymentCycle;			// 付款周期
	private String	paymentCycleDesc;		// 付款周期名称:0-每周;1-每月;2-每季度;3-每半年;4-每年;5-半月
	private long	planEndDate;			// 计划结束时间
	private String	city;
	private String	floor;
	private String	roomNum;				// 室号
	/**
	 * Holds comma-joined ids in one String; it is null by default here, so it needs a null check
	 * before splitting.
	 */
	private String	roomIds;				// 合同中room的id列表（以逗号隔开）
	private String	townName;
	private String	premLon;
	private String	contractNum;			// 合同编号
	private String	unitName;				// 单元名

	public String getServicePhone()
	{
		return servicePhone;
	}

	public void setServicePhone(String servicePhone)
	{
		this.servicePhone = servicePhone;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}

	public long getEndDate()
	{
		return endDate;
	}

	public void setEndDate(long endDate)
	{
		this.endDate = endDate;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getSignEmployeePhone()
	{
		return signEmployeePhone;
	}

	public void setSignEmployeePhone(String signEmployeePhone)
	{
		this.signEmployeePhone = signEmployeePhone;
	}

	public long getStartDate()
	{
		return startDate;
	}

	public void setStartDate(int startDate)
	{
		this.startDate = startDate;
	}

	public String getPaymentCycle()
	{
		return paymentCycle;
	}

	public void setPaymentCycle(String paymentCycle)
	{
		this.paymentCycle = paymentCycle;
	}

	public String getBuildingName()
	{
		return buildingName;
	}

	public void setBuildingName(String buildingName)
	{
		this.buildingName = buildingName;
	}

	public long getSignedDate()
	{
		return signedDate;
	}

	public void setSignedDate(int signedDate)
	{
		this.signedDate = signedDate;
	}

	public String getTownName()
	{
		return townName;
	}

	public void setTownName(String townName)
	{
		this.townName = townName;
	}

	public String getRoomIds()
	{
		return roomIds;
	}

	public void setRoomIds(String roomIds)
	{
		this.roomIds = roomIds;
	}

	public String getContractNum()
	{
		return contractNum;
	}

	public void setContractNum(String contractNum)
	{
		this.contractNum = contractNum;
	}

	public String getSignBodyDesc()
	{
		return signBodyDesc;
	}

	public void setSignBodyDesc(String signBodyDesc)
	{
		this.signBodyDesc = signBodyDesc;
	}

	public String getPremLon()
	{
		return premLon;
	}

	public void setPremLon(String premLon)
	{
		this.premLon = premLon;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getPaymentCycleDesc()
	{
		return paymentCycleDesc;
	}

	public void setPaymentCycleDesc(String paymentCycleDesc)
	{
		this.paymentCycleDesc = paymentCycleDesc;
	}

	public String getHouseNum()
	{
		return houseNum;
	}

	public void setHouseNum(String houseNum)
	{
		this.houseNum = houseNum;
	}

	public String getRoomNum()
	{
		return roomNum;
	}

	public void setRoomNum(String roomNum)
	{
		this.roomNum = roomNum;
	}

	public String getContractId()
	{
		return contractId;
	}

	public void setContractId(String contractId)
	{
		this.contractId = contractId;
	}

	public String getRentalType()
	{
		return rentalType;
	}

	public void setRentalType(String rentalType)
	{
		this.rentalType = rentalType;
	}

	public String getPremName()
	{
		return premName;
	}

	public void setPremName(String premName)
	{
		this.premName = premName;
	}

	public String getRentalTypeDesc()
	{
		return rentalTypeDesc;
	}

	public void setRentalTypeDesc(String rentalTypeDesc)
	{
		this.rentalTypeDesc = rentalTypeDesc;
	}

	public String getPremDim()
	{
		return premDim;
	}

	public void setPremDim(String premDim)
	{
		this.premDim = premDim;
	}

	public String getEndTypeDesc()
	{
		return endTypeDesc;
	}

	public void setEndTypeDesc(String endTypeDesc)
	{
		this.endTypeDesc = endTypeDesc;
	}

	public String getEndType()
	{
		return endType;
	}

	public void setEndType(String endType)
	{
		this.endType = endType;
	}

	public String getOrgName()
	{
		return orgName;
	}

	public void setOrgName(String orgName)
	{
		this.orgName = orgName;
	}

	public long getPlanEndDate()
	{
		return planEndDate;
	}

	public void setPlanEndDate(int planEndDate)
	{
		this.planEndDate = planEndDate;
	}

	public String getCid()
	{
		return cid;
	}

	public void setCid(String cid)
	{
		this.cid = cid;
	}

	public String getHouseNo()
	{
		return houseNo;
	}

	public void setHouseNo(String houseNo)
	{
		this.houseNo = houseNo;
	}

	public String getPayTypeDesc()
	{
		return payTypeDesc;
	}

	public void setPayTypeDesc(String payTypeDesc)
	{
		this.payTypeDesc = payTypeDesc;
	}

	public String getSignBody()
	{
		return signBody;
	}

	public void setSignBody(String signBody)
	{
		this.signBody = signBody;
	}

	/**
	 * Although it is declared after the accessors that use it, Java resolves fields at class
	 * level, so its position in the body does not matter; like the others, it starts null.
	 */
	private String	signBody;	// 签约公司

	public String getFloor()
	{
		return floor;
	}

	public void setFloor(String floor)
	{
		this.floor = floor;
	}

	public long getFirstPayDate()
	{
		return firstPayDate;
	}

	public void setFirstPayDate(int firstPayDate)
	{
		this.firstPayDate = firstPayDate;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public String getSignEmployeeRealname()
	{
		return signEmployeeRealname;
	}

	public void setSignEmployeeRealname(String signEmployeeRealname)
	{
		this.signEmployeeRealname = signEmployeeRealname;
	}

	public String getLivingCustomerIds()
	{
		return livingCustomerIds;
	}

	public void setLivingCustomerIds(String livingCustomerIds)
	{
		this.livingCustomerIds = livingCustomerIds;
	}

	// 是否代付 1自主支付，2客户自还
	public String getPayType()
	{
		return payType;
	}

	public void setPayType(String payType)
	{
		this.payType = payType;
	}

}
