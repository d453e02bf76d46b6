/*
 * Wraps one list of ObjLockBean. The field starts null and is package-private, so code in the same
 * package can bypass the setter.
 */
package wj.retroaction.app.activity.service_module.lock.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 *智能门锁列表Bean
 */
public class LockManageBaseBean extends BaseBean {

    List<ObjLockBean> obj;

    public List<ObjLockBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjLockBean> obj) {
        this.obj = obj;
    }
}
