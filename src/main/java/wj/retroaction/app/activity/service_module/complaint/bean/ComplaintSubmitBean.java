package wj.retroaction.app.activity.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer of a filed complaint: the new complaint's id.
 */
public class ComplaintSubmitBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Null until set; check obj and this id before using them.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
