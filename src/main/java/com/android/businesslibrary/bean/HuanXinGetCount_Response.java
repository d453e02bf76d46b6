/*
 * Holds a response that carries, on top of BaseBean, a nested ObjBean made of four string fields:
 * huanxinName, huanxinNikename, huanxinPassword and uid. The outer getObj and setObj only pass the
 * nested object through, and ObjBean's accessors only read and write their fields, so no value is
 * checked, trimmed or converted on the way in or out.
 */
package com.android.businesslibrary.bean;

import com.android.baselibrary.base.BaseBean;

/*
 * @备注:     环信获取账号返回信息
 */
public class HuanXinGetCount_Response extends BaseBean {

    /**
     * Null until setObj is called or something fills it, so callers of getObj must handle null
     * before reading any ObjBean field.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Declared static, so an instance can be created without an enclosing
     * HuanXinGetCount_Response.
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
