/*
 * Groups a list of lock entries and a list of house entries behind plain accessors. Nothing ties
 * the two lists together or checks their sizes.
 */
package wj.retroaction.app.activity.service_module.lock.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class HouseAndLockBean extends BaseBean {


    /**
     * Both lists start null, so readers must handle null as well as an empty list.
     */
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
