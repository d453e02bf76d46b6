/*
 * Groups TradeListBean records into three separate lists, partget, hasget and notget, each with
 * its own accessors and no shared logic.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import java.util.List;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class FeiYongObjectBean {

    /**
     * Each list is stored and returned as the same reference and may be null until set. Nothing
     * checks whether a record appears in more than one list.
     */
    private List<TradeListBean> partgetTradeList;
    private List<TradeListBean> hasgetTradeList;
    private List<TradeListBean> notgetTradeList;

    public List<TradeListBean> getPartgetTradeList() {
        return partgetTradeList;
    }

    public void setPartgetTradeList(List<TradeListBean> partgetTradeList) {
        this.partgetTradeList = partgetTradeList;
    }

    public List<TradeListBean> getHasgetTradeList() {
        return hasgetTradeList;
    }

    public void setHasgetTradeList(List<TradeListBean> hasgetTradeList) {
        this.hasgetTradeList = hasgetTradeList;
    }

    public List<TradeListBean> getNotgetTradeList() {
        return notgetTradeList;
    }

    public void setNotgetTradeList(List<TradeListBean> notgetTradeList) {
        this.notgetTradeList = notgetTradeList;
    }


}
