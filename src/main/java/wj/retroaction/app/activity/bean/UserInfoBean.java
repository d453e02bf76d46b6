package wj.retroaction.app.activity.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as 0301 answers it: the mine tab's header and the profile rows
 * (avatar, nickname, sex 1 man / 0 woman, occupation, tags as codes and names joined by "-", the
 * identity card number once verified). Kept in the disk cache, so it is Serializable.
 */
public class UserInfoBean implements Serializable {
    private String avatar;
    private String nickname;
    /**
     * This is an int, so an absent sex reads as 0, the same as woman.
     */
    private int sex;
    private String occupation;
    /**
     * Both labels are "-"-joined lists; split each one to get the tags, e.g. "1-2" gives the codes
     * 1 and 2.
     */
    private String labelCode;
    private String labelName;
    private String idcardNum;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getIdcardNum() {
        return idcardNum;
    }
}
