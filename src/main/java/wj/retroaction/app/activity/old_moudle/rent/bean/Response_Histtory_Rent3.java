/*
 * Wraps a tradeList of Bean_History_Rent3 records that starts empty; the getter returns that same
 * list and the setter replaces it whole.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

import java.util.ArrayList;
import java.util.List;

public class Response_Histtory_Rent3 {

    private List<Bean_History_Rent3> tradeList = new ArrayList<>();   // 交易记录列表

    public List<Bean_History_Rent3> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Bean_History_Rent3> tradeList) {
        this.tradeList = tradeList;
    }
}
