package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The reasons a finished repair can be asked for again: each a code and the text shown.
 */
public class RepeatReasonBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        /**
         * repair_reason is the code and repair_reason_name the text the user sees.
         */
        private String repair_reason;
        private String repair_reason_name;

        public String getRepair_reason() {
            return repair_reason;
        }

        public String getRepair_reason_name() {
            return repair_reason_name;
        }
    }
}
