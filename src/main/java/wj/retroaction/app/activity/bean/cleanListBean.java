package wj.retroaction.app.activity.bean;

import java.io.Serializable;
import java.util.List;

/** One page of the user's cleaning orders (1101). */
public class cleanListBean implements Serializable {

    /**
     * This holds HouseCleanBean items, unlike RvCleanBean's AppHouseCleanBean list for 1104.
     */
    private List<HouseCleanBean> houseCleanList;

    public List<HouseCleanBean> getHouseCleanList() {
        return houseCleanList;
    }
}
