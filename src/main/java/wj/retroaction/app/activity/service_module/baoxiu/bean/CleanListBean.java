package wj.retroaction.app.activity.service_module.baoxiu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The repair form's data: the signed-in user's valid contracts, each with its house address and
 * butler; the first one is the default.
 */
public class CleanListBean implements Serializable {

    /**
     * This is filled only by parsing the answer; the class offers no way to set it.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }
}
