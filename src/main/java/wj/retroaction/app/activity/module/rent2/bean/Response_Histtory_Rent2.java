/*
 * Result of the payment history query: a single tradeList of Bean_History_Rent2 entries that
 * starts empty and can be replaced whole.
 */
package wj.retroaction.app.activity.module.rent2.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 租赁查询的response
 */

public class Response_Histtory_Rent2 {
	 //缴费流水
	private List<Bean_History_Rent2> tradeList = new ArrayList<>();

	public List<Bean_History_Rent2> getTradeList() {
		return tradeList;
	}

	public void setTradeList(List<Bean_History_Rent2> tradeList) {
		this.tradeList = tradeList;
	}
	 

}
