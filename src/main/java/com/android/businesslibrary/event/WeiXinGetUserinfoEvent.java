/*
 * An event object with three String fields, filled either all at once through the three-argument
 * constructor or one by one through the setters.
 */
package com.android.businesslibrary.event;

/**
 * Posted (tag "WeiXinGetUserinfoEvent") once WeChat sign-in has given the user's open id, nickname
 * and avatar.
 */
public class WeiXinGetUserinfoEvent {
    private String openid;
    private String nickname;
    private String avatar;

    /**
     * Leaves all three fields null; fill them with the setters before posting.
     */
    public WeiXinGetUserinfoEvent() {
    }

    /**
     * The arguments go in the order openid, nickname, avatar; all three are Strings, so swapped
     * arguments still compile.
     */
    public WeiXinGetUserinfoEvent(String openid, String nickname, String avatar) {
        this.openid = openid;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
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
}
