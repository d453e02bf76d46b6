/*
 * Wraps a server response whose repairsList holds repair-history records, the same item type the
 * history list adapter displays. The list is stored and returned by reference.
 */
package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.util.List;

import wj.retroaction.app.activity.bean.BaseBean;

public class Response_BaoXiu2History extends BaseBean {
	private List<BaoXiu2HistoryItem> repairsList;

	public List<BaoXiu2HistoryItem> getRepairsList() {
		return repairsList;
	}

	public void setRepairsList(List<BaoXiu2HistoryItem> repairsList) {
		this.repairsList = repairsList;
	}
}
