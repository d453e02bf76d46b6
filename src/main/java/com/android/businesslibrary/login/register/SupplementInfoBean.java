/*
 * Holds the post-registration profile as seven String fields with plain getters and setters that
 * neither check nor convert values.
 */
package com.android.businesslibrary.login.register;

/**
 * The profile completed after registering, sent field by field (a field left null is not sent):
 * sex is "0" (woman) or "1" (man), occupation is the occupation tag's name.
 */
public class SupplementInfoBean {
    /**
     * Every field starts null, so under the sending rule above, a bean with only uid set sends
     * only uid.
     */
    private String uid;
    private String avatar;
    private String nickname;
    /**
     * A String, not an enum or an int, so any text is accepted here; only "0" and "1" carry
     * meaning.
     */
    private String sex;
    /**
     * occupation and occupation_tag_id are set independently; nothing here keeps the name matching
     * its tag id.
     */
    private String occupation;
    private String occupation_tag_id;
    /**
     * One String, not a list, and it is never parsed here.
     */
    private String interest_tag_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupation_tag_id() {
        return occupation_tag_id;
    }

    public void setOccupation_tag_id(String occupation_tag_id) {
        this.occupation_tag_id = occupation_tag_id;
    }

    public String getInterest_tag_id() {
        return interest_tag_id;
    }

    public void setInterest_tag_id(String interest_tag_id) {
        this.interest_tag_id = interest_tag_id;
    }
}
