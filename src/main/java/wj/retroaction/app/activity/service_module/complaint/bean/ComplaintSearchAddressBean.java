package wj.retroaction.app.activity.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * One page of the residential areas whose name matches a search.
 */
public class ComplaintSearchAddressBean extends BaseBean {

    /**
     * Null until set; a search with no match may leave it null or empty, so check both.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String residential_name;

        public String getResidential_name() {
            return residential_name;
        }
    }
}
