/*
 * Holds a pay-order result: orderNo, prepayId, and one order object each for wx and alipay; only
 * orderNo starts non-null.
 */
package wj.retroaction.app.activity.module.rent2.bean;

public class Response_PayOrder {
	
	private String orderNo = "";
	private Bean_OrderWFT wx;

	public Bean_OrderWFT getWx() {
		return wx;
	}

	public void setWx(Bean_OrderWFT wx) {
		this.wx = wx;
	}
	private Bean_OrderAlipay alipay;
	private String prepayId;

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	

	public Bean_OrderAlipay getAlipay() {
		return alipay;
	}

	public void setAlipay(Bean_OrderAlipay alipay) {
		this.alipay = alipay;
	}
	

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	/**
	 * getWft and setWft read and write the same wx field as getWx and setWx, so both pairs always
	 * agree.
	 */
	public Bean_OrderWFT getWft() {
		return wx;
	}

	public void setWft(Bean_OrderWFT wx) {
		this.wx = wx;
	}
	
}
