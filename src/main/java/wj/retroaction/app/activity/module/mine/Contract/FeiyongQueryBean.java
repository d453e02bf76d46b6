package wj.retroaction.app.activity.module.mine.Contract;

import java.util.List;

/** The answer of 1406 for the old fee screen: the trades (rent, deposit, fees) of one contract. */
public class FeiyongQueryBean {
    private List<TradeListBean> tradeList;

    /**
     * Nothing in this class sets tradeList, so it is null unless the answer filled it.
     */
    public List<TradeListBean> getTradeList() {
        return tradeList;
    }
}
