/*
 * Plain holder for the list of feedback reasons, read and written only through getters and
 * setters. Nothing is checked, so obj may be null or empty and codes may repeat as sent.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 房源反馈的原因标签：obj 里每项一个标签，提交时发送 label_code，页面上显示 label_name
 */
public class FankuiBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Text, not a number, so keep it as sent.
         */
        private String label_code;
        private String label_name;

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
    }
}
