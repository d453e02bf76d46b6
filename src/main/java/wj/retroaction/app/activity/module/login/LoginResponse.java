/*
 * Holds one login. The constructor fixes uid and token, which have no setters, while the two flags
 * can still be changed later on the same object.
 */
package wj.retroaction.app.activity.module.login;

import java.io.Serializable;

/** The signed-in user as the older screens read it: uid, token, certified and renter flags (1 = yes). */
public class LoginResponse implements Serializable {

    private String uid;
    private String token;
    private int isCer;
    private int isRenter;

    public LoginResponse(String uid, String token, int isCer, int isRenter) {
        this.uid = uid;
        this.token = token;
        this.isCer = isCer;
        this.isRenter = isRenter;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getIsCer() {
        return isCer;
    }

    /**
     * Updates the flag in place, without building a new login.
     */
    public void setIsCer(int isCer) {
        this.isCer = isCer;
    }

    public int getIsRenter() {
        return isRenter;
    }

    public void setIsRenter(int isRenter) {
        this.isRenter = isRenter;
    }
}
