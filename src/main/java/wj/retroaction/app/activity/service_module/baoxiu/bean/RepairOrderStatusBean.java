package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;

/**
 * Answer of the requests that move a repair order on (cancel, accept or refuse, hurry, re-repair,
 * evaluate): the order's new status and update time.
 */
public class RepairOrderStatusBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String order_id;
        private String order_status;
        private String order_status_name;
        /**
         * Cancel, hurry and re-repair each send update_time, so this new value is the one a
         * following request carries.
         */
        private String update_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
