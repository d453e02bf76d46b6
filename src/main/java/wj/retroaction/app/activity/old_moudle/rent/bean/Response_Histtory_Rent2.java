/*
 * Wraps a tradeList of Bean_History_Rent2 items that starts empty and that setTradeList replaces
 * whole, null included.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

import java.util.ArrayList;
import java.util.List;

public class Response_Histtory_Rent2 {
    private List<Bean_History_Rent2> tradeList = new ArrayList<>();

    public List<Bean_History_Rent2> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Bean_History_Rent2> tradeList) {
        this.tradeList = tradeList;
    }
}
