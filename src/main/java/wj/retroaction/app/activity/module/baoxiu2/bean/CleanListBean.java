package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.io.Serializable;
import java.util.List;

/** The user's contracts a repair can be asked for (0319): one address each. */
public class CleanListBean implements Serializable {

    /**
     * One entry for each contract the user can ask a repair for.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }
}
