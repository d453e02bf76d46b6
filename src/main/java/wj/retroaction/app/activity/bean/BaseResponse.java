package wj.retroaction.app.activity.bean;

/** The server's answer envelope: code ("200" is success) and msg; subclasses add its obj. */
public class BaseResponse extends BaseBean {

    /**
     * The code is text, so a success check must use equals with "200", not ==.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
