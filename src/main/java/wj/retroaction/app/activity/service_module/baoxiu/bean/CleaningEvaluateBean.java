package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;

/**
 * Answer of the requests that move a cleaning order on (confirm arrival, evaluate, complain): the
 * order's new status and whether it may still be complained about ("Y"/"N").
 */
public class CleaningEvaluateBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String order_id;
        private String order_status;
        private String order_status_desc;
        /**
         * "Y" or "N" kept as a String, not a boolean; compare the text.
         */
        private String is_complaint;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public String getIs_complaint() {
            return is_complaint;
        }

        /**
         * The only setter, so a caller can change whether complaining is allowed locally without
         * another request.
         */
        public void setIs_complaint(String is_complaint) {
            this.is_complaint = is_complaint;
        }
    }
}
