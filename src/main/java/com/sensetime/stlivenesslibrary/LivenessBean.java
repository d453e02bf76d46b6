/*
 * Serializable result record that the liveness screen returns in Intent extras; OcrApiModule reads
 * it under the key "obj" and copies sign_id and each MotionBean into the map it sends to JS. All
 * state sits behind plain getters and setters, though errCode is also public and can be set
 * directly.
 */
package com.sensetime.stlivenesslibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LivenessBean implements Serializable {
    public int errCode;   //错误码
    private ArrayList<MotionBean> motionBean;
    private String sign_id;
    private String cvFinanceFrame;
    private String msg;


    public ArrayList<MotionBean> getMotionBean() {
        return motionBean;
    }

    public void setMotionBean(ArrayList<MotionBean> motionBean) {
        this.motionBean = motionBean;
    }

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getCvFinanceFrame() {
        return cvFinanceFrame;
    }

    public void setCvFinanceFrame(String cvFinanceFrame) {
        this.cvFinanceFrame = cvFinanceFrame;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
