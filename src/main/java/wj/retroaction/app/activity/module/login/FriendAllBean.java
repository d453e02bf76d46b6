package wj.retroaction.app.activity.module.login;

import java.io.Serializable;

/**
 * Someone the signed-in user has to do with (0614: followed, fans, friends), kept by DBService so
 * that chat screens can show names and avatars. The server's user id is copied into uid before a
 * row is saved, since the local store numbers its rows by id.
 */
public class FriendAllBean implements Serializable {
    /**
     * After DBService saves the row, id is its local row number. The server's id must already be
     * in uid.
     */
    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    /**
     * This is an int, unlike Friend's Integer gender, so a missing value reads as 0, the same as a
     * woman.
     */
    private int gender;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
