package wj.retroaction.app.activity.bean;

import java.util.List;

/** The answer of 0321: the provinces, each with its cities, for a native-place picker. */
public class LocationBean {
    /**
     * This stays null if the answer has no proviceList.
     */
    private List<ProviceListBean> proviceList;

    public List<ProviceListBean> getProviceList() {
        return proviceList;
    }
}
