/*
 * Maps the picture upload answer onto a bean: the status code and message sit at the top, and the
 * stored picture's id and url sit in the nested ObjectBean.
 */
package com.android.businesslibrary.bean.uploadbean;

/**
 * Answer of the picture upload service: {"code": 200, "msg": "...", "object": {"id": "...", "url": "..."}}.
 */
public class UploadImageBean {
    /**
     * An int that stays 0 when never set, so 0 cannot be told apart from a missing code.
     */
    private int code;
    private String msg;
    /**
     * Null until set; check it before calling getId or getUrl on it.
     */
    private ObjectBean object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static, so it can be built without an UploadImageBean instance.
     */
    public static class ObjectBean {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
