/*
 * Holds a response whose obj part carries a HuanXin name, nickname, password and uid, on top of
 * whatever BaseBean holds. Values are only stored and returned, never checked, so each reads null
 * until set.
 */
package wj.retroaction.activity.app.mainmodule.bean.home;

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
     * Nested payload with four string fields; an instance with no setter calls returns null from
     * every getter.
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
