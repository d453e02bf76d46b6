/*
 * Parses the list of feedback types. obj holds one ObjBean per type, each carrying three strings,
 * and the setters let the list or any field be replaced whole.
 */
package wj.retroaction.app.activity.mine_module.help_center.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The feedback types (api/common/1601): each with its code, name and a short hint.
 */
public class SuggestLabelBean extends BaseBean {
    /**
     * Null when the answer carries no obj, so callers must check before iterating. An empty list
     * simply yields no types.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Static, so an entry can exist without an enclosing SuggestLabelBean.
     */
    public static class ObjBean {
        private String label_code;
        private String label_name;
        private String label_desc;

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

        public String getLabel_desc() {
            return label_desc;
        }

        public void setLabel_desc(String label_desc) {
            this.label_desc = label_desc;
        }
    }
}
