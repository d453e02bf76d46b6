package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * The payload of the "signed in elsewhere" push: the text to show.
 */
public class RenterOfflineBean implements Serializable {
    /**
     * obj is null when the push has no body. Check it before calling getContent.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Nested as static so it serializes on its own, without an outer instance.
     */
    public static class ObjBean implements java.io.Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
