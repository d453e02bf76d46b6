/*
 * Pairs a list of locks with a list of houses. Both lists are stored and returned by reference
 * without copying, and each stays null until its setter runs.
 */
package wj.retroaction.activity.app.service_module.unlock.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;

public class HouseAndLockBean extends BaseBean {
    private List<ObjLockBean> objLock;
    private List<ObjHouseBean> objHouse;

    public List<ObjLockBean> getObjLock() {
        return objLock;
    }

    public void setObjLock(List<ObjLockBean> objLock) {
        this.objLock = objLock;
    }

    public List<ObjHouseBean> getObjHouse() {
        return objHouse;
    }

    public void setObjHouse(List<ObjHouseBean> objHouse) {
        this.objHouse = objHouse;
    }

}
