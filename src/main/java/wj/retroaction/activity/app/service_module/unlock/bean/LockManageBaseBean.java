/*
 * Holds a single list of ObjLockBean under obj. The getter returns the stored reference directly,
 * and it is null until setObj is called.
 */
package wj.retroaction.activity.app.service_module.unlock.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;

//门锁列表
public class LockManageBaseBean extends BaseBean {

    /**
     * Package-private rather than private, so classes in this package can read and write it
     * without the accessors.
     */
    List<ObjLockBean> obj;

    public List<ObjLockBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjLockBean> obj) {
        this.obj = obj;
    }
}
