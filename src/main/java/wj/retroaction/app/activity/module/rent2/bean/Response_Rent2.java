/*
 * Holds a contract query result: a minMoney amount, the server time as a long, and the list of
 * Bean_Rent2 contracts, which starts empty.
 */
package wj.retroaction.app.activity.module.rent2.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 租赁返回参数
 */

public class Response_Rent2 {
	private double minMoney = 0;
	/**
	 * currentTime has no initializer, so it reads 0 until set.
	 */
	private long currentTime;//当前的服务器时间;
	private List<Bean_Rent2> contractList = new ArrayList<>();
	public double getMinMoney() {
		return minMoney;
	}

	public void setMinMoney(double minMoney) {
		this.minMoney = minMoney;
	}
	public long getCurrentTime() {
		return currentTime;
	}
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	public List<Bean_Rent2> getContractList() {
		return contractList;
	}
	public void setContractList(List<Bean_Rent2> contractList) {
		this.contractList = contractList;
	}
}
