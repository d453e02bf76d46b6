package com.android.baselibrary.base;

import java.io.Serializable;

/**
 * The envelope of every server answer: code 200 is success, anything else a refusal whose msg is
 * shown. Subclasses add their own "obj" (and "currentTime") fields.
 */
public class BaseBean implements Serializable {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;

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

    /**
     * Only exactly 200 counts as success; an answer without a code keeps the default 0 and so
     * reads as a refusal.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
