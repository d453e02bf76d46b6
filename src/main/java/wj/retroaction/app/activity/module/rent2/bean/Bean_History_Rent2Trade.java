/*
 * Serializable record of one trade: an amount, a business type code and a trade id, each starting
 * at zero and exposed only through plain getters and setters.
 */
package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;

public class Bean_History_Rent2Trade implements Serializable{
	private double amount = 0;
	private int businessType = 0;
	private int tradeId = 0;
	
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public int getBusinessType() {
		return businessType;
	}
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	public int getTradeId() {
		return tradeId;
	}
	public void setTradeId(int tradeId) {
		this.tradeId = tradeId;
	}
	
	
}
