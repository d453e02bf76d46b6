/*
 * Holds one rental contract's data as plain fields: the customer and residents, the signing staff,
 * the rooms and address parts, the contract dates, the rent, deposit and fee amounts, the bank
 * repayment details, the audit states and the display text. It has no logic of its own, and every
 * value goes in and out through a getter and setter pair that reads or writes the field directly.
 * Every field except premDim starts at 0, "", a zero BigDecimal or a fresh Date, so those getters
 * return non-null values until a setter is given null. Coded fields and their Desc text twins are
 * set separately, and nothing here keeps them in agreement.
 */
package wj.retroaction.app.activity.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 租赁合同
 *
 */
public class RentalContractBean extends BaseBean
{
	/**
	 * Java serialization uses this fixed value rather than one computed from the class shape, so
	 * streams written before a field is added or removed still match on version.
	 */
	private static final long	serialVersionUID = -6646651577661454392L;

	/**
	 * This is the only field with no initializer, so getPremDim returns null until setPremDim is
	 * called.
	 */
	private String				premDim;
	private Integer				id = 0;							// id
	private Integer				customerId = 0;					// 客户id
	private String				customerRealname = "";			// 客户姓名
	private Integer				signEid = 0;					// 签约员工id
	private String				signEmployeeRealname = "";		// 签约员工姓名
	/**
	 * A boxed Integer holding a 0/1 flag; if null is passed to setIsPassLock, unboxing the result
	 * of getIsPassLock throws NullPointerException, so compare with equals.
	 */
	private Integer				isPassLock = 0;					// 是否显示密码锁开锁按钮，0=隐藏，1=显示
	/**
	 * This is kept as one text value, not a list: "12,15" split on commas gives "12" and "15", but
	 * String.split on the default "" gives one empty element rather than none, so blanks need
	 * skipping.
	 */
	private String				livingCustomerIds = "";			// 居住人id（多个用逗号隔开）
	/**
	 * Uses the same comma-joined form as livingCustomerIds; roomId below holds a single id
	 * separately, and neither setter derives one field from the other.
	 */
	private String				roomIds = "";					// 合同中room的id列表（以逗号隔开）
	private String				roomNum = "";					// 室号
	private String				townName = "";
	private String				city = "";
	private String				contractNum = "";				// 合同编号
	private String				contractId = "";				// 合同编码
	/**
	 * Each Date field gets its own instance, so changing one default in place leaves the others
	 * alone; the getters return that same mutable object, so calling setTime on a returned Date
	 * changes the bean.
	 */
	private Date				signedDate = new Date(2000, 0, 0);		// 签约时间
	private Date				startDate = new Date(2000, 0, 0);		// 开始时间
	private Date				planEndDate = new Date(2000, 0, 0);		// 计划结束时间
	/**
	 * BigDecimal keeps amounts exact; compare values with compareTo, because equals also checks
	 * scale, so new BigDecimal(0) is not equal to 0.00.
	 */
	private BigDecimal			price = new BigDecimal(0);		// 房屋总租金
	private Date				endDate = new Date(2000, 0, 0);		// 实际结束时间
	/**
	 * The code is held as an Integer here, while RentalContractBean3 keeps a field of the same
	 * name as a String next to a separate description.
	 */
	private Integer				paymentCycle = 0;				// 付款周期:0-每周;1-每月;2-每季度;3-每半年;4-每年;5-其他
	/**
	 * The same exact-decimal handling as price applies here and to deposit, otherCash and
	 * bankRate.
	 */
	private BigDecimal			commission = new BigDecimal(0);	// 佣金
	private BigDecimal			deposit = new BigDecimal(0);	// 押金
	private Date				firstPayDate = new Date(2000, 0, 0);	// 首期租金收款日期
	private BigDecimal			otherCash = new BigDecimal(0);	// 其他费用
	private String				ps = "";						// 合同备注
	private Integer				inputUid = 0;					// 录入人id
	private Integer				status = 0;						// 状态
	private String				address = "";					// 房间地址
	private String				regionName = "";				// 租赁区域
	private Integer				loanBank = 0;					// 贷款银行
	private Date				bankPayDate = new Date(2000, 0, 0);		// 银行支付日期
	private Date				customerFirstRepayDate = new Date(2000, 0, 0);	// 客户首次还款日期
	private String				customerRepayBank = "";			// 使用银行
	private String				customerRepayBankCard = "";		// 还款银行卡
	private BigDecimal			bankRate = new BigDecimal(0);	// 银行利率
	private String				premName = "";					// 楼盘名称
	private String				buildingName = "";				// 楼栋名
	private String				unitName = "";					// 单元名
	private String				houseNo = "";					// 房号
	private String				houseNum = "";
	private String				servicePhone = "";				// 业务员电话
	private String				signEmployeePhone = "";			// 签约人电话
	/**
	 * The code is stored as text, so checks compare strings such as "1" with equals rather than
	 * numbers; rentalTypeDesc carries the display name and is set independently.
	 */
	private String				rentalType = "";				// 租赁类型,0=合租|1=整租|2=公寓
	private String				rentalTypeDesc = "";			// 租赁类型名称,0=合租|1=整租|2=公寓
	/**
	 * This is a text code like rentalType; endTypeDesc is a separate field, and setting one does
	 * not update the other.
	 */
	private String				endType = "";					// 解约方式,0=主动解约|1=违约解约,2=收房,3=自然到期,4=关闭计划后自动变为此类型,5=以房换房(修缮)
	private String				orgName = "";					// 合同公司名称
	private String				cid = "";
	private String				signBody = "";					// 签约公司
	private String				payTypeDesc = "";				// 支付方式 1自主支付，2客户自还
	private String				floor = "";
	private String				endTypeDesc = "";				// 解约方式,0=主动解约|1=违约解约,2=收房,3=自然到期,4=关闭计划后自动变为此类型,5=以房换房(修缮)
	/**
	 * Holds "1" or "2" as text; payTypeDesc keeps the matching label and must be set on its own.
	 */
	private String				payType = "";					// 是否代付 1自主支付，2客户自还
	private String				serviceName = "";				// 服务人姓名
	private Integer				amountReceiveAuditStatus = 0;	// 首期款审核状态,0=初始值/1=审核中/2=审核通过/3=被拒绝
	private Integer				customerRepayAuditStatus = 0;	// 银行信息修改审核状态,0=初始值/1=审核中/2=审核通过/3=被拒绝
	private String				realName = "";
	private String				belongName = "";				// 账号姓名
	private String				employeeName = "";				// 负责客服/经理
	private String				employeePhone = "";				// 负责客服/经理电话
	private Integer				roomId = 0;						// 合同的第一个roomId
	private Integer				regionId = 0;					// 租赁区域id
	private Date				liveDate = new Date(2000, 0, 0);
	private Integer				belongEid = 0;					// 城市经理
	private Integer				dataSource = 0;
	private Integer				deleted = 0;

	public Integer getIsPassLock()
	{
		return isPassLock;
	}

	public void setIsPassLock(Integer isPassLock)
	{
		this.isPassLock = isPassLock;
	}

	public String getEmployeeName()
	{
		return employeeName;
	}

	public void setEmployeeName(String employeeName)
	{
		this.employeeName = employeeName;
	}

	public String getEmployeePhone()
	{
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone)
	{
		this.employeePhone = employeePhone;
	}

	public String getRoomNum()
	{
		return roomNum;
	}

	public void setRoomNum(String roomNum)
	{
		this.roomNum = roomNum;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getTownName()
	{
		return townName;
	}

	public void setTownName(String townName)
	{
		this.townName = townName;
	}

	public String getContractId()
	{
		return contractId;
	}

	public void setContractId(String contractId)
	{
		this.contractId = contractId;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public String getEndTypeDesc()
	{
		return endTypeDesc;
	}

	public void setEndTypeDesc(String endTypeDesc)
	{
		this.endTypeDesc = endTypeDesc;
	}

	public String getCid()
	{
		return cid;
	}

	public void setCid(String cid)
	{
		this.cid = cid;
	}

	// 解约方式,0=主动解约|1=违约解约,2=收房,3=自然到期,4=关闭计划后自动变为此类型,5=以房换房(修缮)
	public String getEndType()
	{
		return endType;
	}

	public void setEndType(String endType)
	{
		this.endType = endType;
	}

	public String getFloor()
	{
		return floor;
	}

	public void setFloor(String floor)
	{
		this.floor = floor;
	}

	public String getOrgName()
	{
		return orgName;
	}

	public void setOrgName(String orgName)
	{
		this.orgName = orgName;
	}

	public String getPayTypeDesc()
	{
		return payTypeDesc;
	}

	public void setPayTypeDesc(String payTypeDesc)
	{
		this.payTypeDesc = payTypeDesc;
	}

	public String getPremDim()
	{
		return premDim;
	}

	public void setPremDim(String premDim)
	{
		this.premDim = premDim;
	}

	public String getRentalType()
	{
		return rentalType;
	}

	public void setRentalType(String rentalType)
	{
		this.rentalType = rentalType;
	}

	public String getRentalTypeDesc()
	{
		return rentalTypeDesc;
	}

	public void setRentalTypeDesc(String rentalTypeDesc)
	{
		this.rentalTypeDesc = rentalTypeDesc;
	}

	/**
	 * This static accessor returns the serialization constant and does not depend on any instance.
	 */
	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}

	public String getSignBody()
	{
		return signBody;
	}

	public void setSignBody(String signBody)
	{
		this.signBody = signBody;
	}

	public String getSignEmployeePhone()
	{
		return signEmployeePhone;
	}

	public void setSignEmployeePhone(String signEmployeePhone)
	{
		this.signEmployeePhone = signEmployeePhone;
	}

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

	public String getHouseNum()
	{
		return houseNum;
	}

	public void setHouseNum(String houseNum)
	{
		this.houseNum = houseNum;
	}

	public Integer getDeleted()
	{
		return deleted;
	}

	public void setDeleted(Integer deleted)
	{
		this.deleted = deleted;
	}

	public Integer getDataSource()
	{
		return dataSource;
	}

	public void setDataSource(Integer dataSource)
	{
		this.dataSource = dataSource;
	}

	public Integer getBelongEid()
	{
		return belongEid;
	}

	public void setBelongEid(Integer belongEid)
	{
		this.belongEid = belongEid;
	}

	public Integer getRegionId()
	{
		return regionId;
	}

	public void setRegionId(Integer regionId)
	{
		this.regionId = regionId;
	}

	public Integer getRoomId()
	{
		return roomId;
	}

	public void setRoomId(Integer roomId)
	{
		this.roomId = roomId;
	}

	public String getBelongName()
	{
		return belongName;
	}

	public void setBelongName(String belongName)
	{
		this.belongName = belongName;
	}

	public String getRealName()
	{
		return realName;
	}

	public void setRealName(String realName)
	{
		this.realName = realName;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getRegionName()
	{
		return regionName;
	}

	public void setRegionName(String regionName)
	{
		this.regionName = regionName;
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}

	public void setPayType(String payType)
	{
		this.payType = payType;
	}

	public String getPayType()
	{
		return payType;
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getContractNum()
	{
		return contractNum;
	}

	public Integer getCustomerId()
	{
		return customerId;
	}

	public void setCustomerId(Integer customerId)
	{
		this.customerId = customerId;
	}

	public String getCustomerRealname()
	{
		return customerRealname;
	}

	public void setCustomerRealname(String customerRealname)
	{
		this.customerRealname = customerRealname;
	}

	public Integer getSignEid()
	{
		return signEid;
	}

	public void setSignEid(Integer signEid)
	{
		this.signEid = signEid;
	}

	public String getSignEmployeeRealname()
	{
		return signEmployeeRealname;
	}

	public void setSignEmployeeRealname(String signEmployeeRealname)
	{
		this.signEmployeeRealname = signEmployeeRealname;
	}

	/**
	 * Returns the raw comma-joined text, which callers must parse as described at the field.
	 */
	public String getLivingCustomerIds()
	{
		return livingCustomerIds;
	}

	public void setLivingCustomerIds(String livingCustomerIds)
	{
		this.livingCustomerIds = livingCustomerIds;
	}

	public String getRoomIds()
	{
		return roomIds;
	}

	public void setRoomIds(String roomIds)
	{
		this.roomIds = roomIds;
	}

	public void setContractNum(String contractNum)
	{
		this.contractNum = contractNum;
	}

	public Date getSignedDate()
	{
		return signedDate;
	}

	/**
	 * Stores the passed reference as is, so a caller who later mutates that Date also changes the
	 * bean; passing null replaces the non-null default.
	 */
	public void setSignedDate(Date signedDate)
	{
		this.signedDate = signedDate;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public Date getPlanEndDate()
	{
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate)
	{
		this.planEndDate = planEndDate;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	/**
	 * BigDecimal is immutable, so sharing the caller's instance is harmless; passing null, though,
	 * replaces the zero default, and arithmetic on getPrice would then throw.
	 */
	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public Integer getPaymentCycle()
	{
		return paymentCycle;
	}

	public void setPaymentCycle(Integer paymentCycle)
	{
		this.paymentCycle = paymentCycle;
	}

	public BigDecimal getCommission()
	{
		return commission;
	}

	public void setCommission(BigDecimal commission)
	{
		this.commission = commission;
	}

	public BigDecimal getDeposit()
	{
		return deposit;
	}

	public void setDeposit(BigDecimal deposit)
	{
		this.deposit = deposit;
	}

	public Date getFirstPayDate()
	{
		return firstPayDate;
	}

	public void setFirstPayDate(Date firstPayDate)
	{
		this.firstPayDate = firstPayDate;
	}

	public BigDecimal getOtherCash()
	{
		return otherCash;
	}

	public void setOtherCash(BigDecimal otherCash)
	{
		this.otherCash = otherCash;
	}

	public String getPs()
	{
		return ps;
	}

	public void setPs(String ps)
	{
		this.ps = ps;
	}

	public Integer getInputUid()
	{
		return inputUid;
	}

	public void setInputUid(Integer inputUid)
	{
		this.inputUid = inputUid;
	}

	public Integer getLoanBank()
	{
		return loanBank;
	}

	public void setLoanBank(Integer loanBank)
	{
		this.loanBank = loanBank;
	}

	public Date getBankPayDate()
	{
		return bankPayDate;
	}

	public void setBankPayDate(Date bankPayDate)
	{
		this.bankPayDate = bankPayDate;
	}

	public Date getCustomerFirstRepayDate()
	{
		return customerFirstRepayDate;
	}

	public void setCustomerFirstRepayDate(Date customerFirstRepayDate)
	{
		this.customerFirstRepayDate = customerFirstRepayDate;
	}

	public String getCustomerRepayBank()
	{
		return customerRepayBank;
	}

	public void setCustomerRepayBank(String customerRepayBank)
	{
		this.customerRepayBank = customerRepayBank;
	}

	public String getCustomerRepayBankCard()
	{
		return customerRepayBankCard;
	}

	public void setCustomerRepayBankCard(String customerRepayBankCard)
	{
		this.customerRepayBankCard = customerRepayBankCard;
	}

	public BigDecimal getBankRate()
	{
		return bankRate;
	}

	public void setBankRate(BigDecimal bankRate)
	{
		this.bankRate = bankRate;
	}

	public String getPremName()
	{
		return premName;
	}

	public void setPremName(String premName)
	{
		this.premName = premName;
	}

	public String getBuildingName()
	{
		return buildingName;
	}

	public void setBuildingName(String buildingName)
	{
		this.buildingName = buildingName;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public String getHouseNo()
	{
		return houseNo;
	}

	public void setHouseNo(String houseNo)
	{
		this.houseNo = houseNo;
	}

	public Integer getAmountReceiveAuditStatus()
	{
		return amountReceiveAuditStatus;
	}

	public void setAmountReceiveAuditStatus(Integer amountReceiveAuditStatus)
	{
		this.amountReceiveAuditStatus = amountReceiveAuditStatus;
	}

	public Integer getCustomerRepayAuditStatus()
	{
		return customerRepayAuditStatus;
	}

	public void setCustomerRepayAuditStatus(Integer customerRepayAuditStatus)
	{
		this.customerRepayAuditStatus = customerRepayAuditStatus;
	}

	public Date getLiveDate()
	{
		return liveDate;
	}

	public void setLiveDate(Date liveDate)
	{
		this.liveDate = liveDate;
	}

}
