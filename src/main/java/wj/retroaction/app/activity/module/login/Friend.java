package wj.retroaction.app.activity.module.login;

import java.io.Serializable;

/**
 * A friend or a group member as the server lists them (0601 friends, 0609 group members) and as
 * DBService keeps them. The local store numbers its rows by id, so the server's user id is copied
 * into uid before a row is saved. gtype 1 marks a group member, whose sex is read from sex; other
 * lists carry it as gender (0 woman, 1 man).
 */
public class Friend implements Serializable {
    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    /**
     * gender and sex are Integer, so an absent value stays null rather than 0. Read sex when gtype
     * is 1, and gender otherwise.
     */
    private Integer gender;
    private Integer sex;
    private String premName;
    /**
     * gtype may be null, so check it or compare with equals before unboxing.
     */
    private Integer gtype;
    private int gid;
    /**
     * isGag and isAdminitor have only getters. They come from the server's list and nothing here
     * changes them.
     */
    private int isGag;
    private int isAdminitor;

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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getSex() {
        return sex;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public Integer getGtype() {
        return gtype;
    }

    public void setGtype(Integer gtype) {
        this.gtype = gtype;
    }

    public int getGid() {
        return gid;
    }

    public int getIsGag() {
        return isGag;
    }

    public int getIsAdminitor() {
        return isAdminitor;
    }
}
