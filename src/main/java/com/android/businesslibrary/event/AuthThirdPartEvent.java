/*
 * Mutable holder for a third-party authorization result passed as an event: nickname, avatar, open
 * ID and a description, each stored and returned by its getter and setter unchanged, so any field
 * stays null until it is set.
 */
package com.android.businesslibrary.event;

/**
 * Description 第三方授权事件Eventbus
 */
public class AuthThirdPartEvent {
    public static final String TAG = "AuthThirdPartEvent";
    //昵称
    private String nickName;
    //头像
    private String avatar;
    //第三方
    private String openID;
    private String thirdDes;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avtar) {
        this.avatar = avtar;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getThirdDes() {
        return thirdDes;
    }

    public void setThirdDes(String thirdDes) {
        this.thirdDes = thirdDes;
    }
}
