/*
 * Wraps the base response with a list of reason beans, each a code, a name and a choice mark.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * The reasons offered for a contract application (moving out, sublet) or for cancelling one;
 * selector is the screen's own choice mark.
 */
public class CompactSelectReasonBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Code and name come as a pair; the name is what the reason list shows.
         */
        private String label_code;
        private String label_name;
        /**
         * False on each new bean until the screen sets it; the adapter reads it to pick the ticked
         * or unticked icon.
         */
        private boolean selector;

        public String getLabel_code() {
            return label_code;
        }

        public void setLabel_code(String label_code) {
            this.label_code = label_code;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
