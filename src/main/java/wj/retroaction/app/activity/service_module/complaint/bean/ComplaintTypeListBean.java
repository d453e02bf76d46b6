package wj.retroaction.app.activity.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The complaint types offered on the complaint home screen: each a code and a name.
 */
public class ComplaintTypeListBean extends BaseBean {

    private List<ComplaintTypeBean> obj;

    public List<ComplaintTypeBean> getObj() {
        return obj;
    }

    /**
     * No setters: as with the other complaint beans, values reach these fields only by reflection.
     */
    public static class ComplaintTypeBean {
        private String label_code;
        private String label_name;

        public String getLabel_code() {
            return label_code;
        }

        public String getLabel_name() {
            return label_name;
        }
    }
}
