/*
 * Wraps the list of Bean_History_Rent3 records under tradeList, which starts empty rather than
 * null; the setter keeps the reference it is given.
 */
package wj.retroaction.app.activity.module.rent3.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类 - 租金缴纳记录列表
 * 
 */
public class Response_Histtory_Rent3 {
	private List<Bean_History_Rent3> tradeList = new ArrayList<Bean_History_Rent3>();


	
	public List<Bean_History_Rent3> getTradeList() {
		return tradeList;
	}

	public void setTradeList(List<Bean_History_Rent3> tradeList) {
		this.tradeList = tradeList;
	}

}
