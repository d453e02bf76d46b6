package wj.retroaction.app.activity.bean;

import java.io.Serializable;
import java.util.List;

import wj.retroaction.app.activity.module.Unlock.RentalContractBean2;

/**
 * The user's rented houses (objHouse, one contract each) and the smart locks of the first one
 * (objLock), as the lock screens load them.
 */
public class houseAndLockBean implements Serializable {

    private List<RentalContractBean2> objHouse;
    /**
     * These are the first house's locks only; nothing here tells which locks belong to the other
     * houses.
     */
    private List<LockManageBean> objLock;

    public List<RentalContractBean2> getObjHouse() {
        return objHouse;
    }

    public List<LockManageBean> getObjLock() {
        return objLock;
    }
}
