/*
 * Wraps one selected address record so it can be passed around as an event object. The record is
 * held by reference rather than copied, and it is null until setObjBean is called. TAG is a fixed
 * string and does not depend on the record held.
 */
package wj.retroaction.activity.app.service_module.complaint.event;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;

public class ComplaintAddressEvent {
    public static final String TAG = "CleanForMineRedEvent";
    private ComplaintSelectAddressBean.ObjBean objBean;

    public ComplaintSelectAddressBean.ObjBean getObjBean() {
        return objBean;
    }

    public void setObjBean(ComplaintSelectAddressBean.ObjBean objBean) {
        this.objBean = objBean;
    }
}
