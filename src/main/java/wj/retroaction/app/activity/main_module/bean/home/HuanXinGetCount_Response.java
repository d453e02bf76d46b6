/*
 * Carries a response whose obj field holds one ObjBean with four string values: huanxinName,
 * huanxinNikename, huanxinPassword and uid. Only plain getters and setters are present, so obj and
 * each string are null until set.
 */
package wj.retroaction.app.activity.main_module.bean.home;

import com.android.baselibrary.base.BaseBean;

public class HuanXinGetCount_Response extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested class, so instances exist without an outer response object and can be built or
     * filled on their own.
     */
    public static class ObjBean {

        private String huanxinName;
        private String huanxinNikename;
        private String huanxinPassword;
        private String uid;

        public String getHuanxinName() {
            return huanxinName;
        }

        public void setHuanxinName(String huanxinName) {
            this.huanxinName = huanxinName;
        }

        public String getHuanxinNikename() {
            return huanxinNikename;
        }

        public void setHuanxinNikename(String huanxinNikename) {
            this.huanxinNikename = huanxinNikename;
        }

        public String getHuanxinPassword() {
            return huanxinPassword;
        }

        public void setHuanxinPassword(String huanxinPassword) {
            this.huanxinPassword = huanxinPassword;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
