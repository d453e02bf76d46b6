package com.android.businesslibrary.login.bean;

/**
 * A third-party sign-in (WeChat, QQ, Weibo) whose account has no phone yet: what the bind-phone
 * screen sends with the phone and code (thirdparty is "WX", "QQ" or "WEIBO").
 */
public class TripartiteBindPhoneBean {
    /**
     * Plain strings with no checks. openid and thirdparty together say which external account is
     * bound to the phone.
     */
    private String avatar;
    private String nickname;
    private String openid;
    /**
     * Must be exactly "WX", "QQ" or "WEIBO". Any other value names no supported third party.
     */
    private String thirdparty;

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

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getThirdparty() {
        return thirdparty;
    }

    public void setThirdparty(String thirdparty) {
        this.thirdparty = thirdparty;
    }
}
