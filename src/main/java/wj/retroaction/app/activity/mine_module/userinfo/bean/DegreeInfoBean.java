package wj.retroaction.app.activity.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * The answer of a profile change (api/common/0302): how complete the profile now is, e.g. "60%".
 */
public class DegreeInfoBean extends BaseBean {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        /**
         * Kept as text such as "60%", so it must be parsed before any arithmetic or comparison.
         */
        private String degreeInfo;

        public String getDegreeInfo() {
            return degreeInfo;
        }

        public void setDegreeInfo(String degreeInfo) {
            this.degreeInfo = degreeInfo;
        }
    }
}
