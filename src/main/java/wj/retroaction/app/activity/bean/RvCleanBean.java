package wj.retroaction.app.activity.bean;

import java.io.Serializable;
import java.util.List;

/** One page of the user's cleaning bookings (1104). */
public class RvCleanBean implements Serializable {

    /**
     * This holds AppHouseCleanBean items, unlike cleanListBean's HouseCleanBean list for 1101.
     */
    private List<AppHouseCleanBean> houseCleanList;

    public List<AppHouseCleanBean> getHouseCleanList() {
        return houseCleanList;
    }
}
