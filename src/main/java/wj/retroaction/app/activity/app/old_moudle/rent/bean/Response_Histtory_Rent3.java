/*
 * Wraps a list of Bean_History_Rent3 records; the list starts empty, and the getter returns the
 * held reference, not a copy.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.util.ArrayList;
import java.util.List;

public class Response_Histtory_Rent3 {

    private List<Bean_History_Rent3> tradeList = new ArrayList<>();

    public List<Bean_History_Rent3> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Bean_History_Rent3> tradeList) {
        this.tradeList = tradeList;
    }
}
