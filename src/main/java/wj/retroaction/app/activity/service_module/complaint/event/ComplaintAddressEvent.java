/*
 * Carries one selected address object, a ComplaintSelectAddressBean.ObjBean, in a single mutable
 * field that stays null until setObjBean is called.
 */
package wj.retroaction.app.activity.service_module.complaint.event;

import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;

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
