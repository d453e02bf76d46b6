/*
 * Wraps a repair history response whose Obj_BaoXiuHistory payload sits in obj, next to BaseBean's
 * own fields.
 */
package wj.retroaction.activity.app.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

public class Response_BaoXiuHistoryList extends BaseBean {
    private Obj_BaoXiuHistory obj;

    public Obj_BaoXiuHistory getObj() {
        return obj;
    }

    public void setObj(Obj_BaoXiuHistory obj) {
        this.obj = obj;
    }
}
