/*
 * Models the login answer as nested beans. LoginBean carries obj, whose ObjBean holds ids, a token
 * and flags together with a HuanxinBean and a UserInfoBean. The three nested classes implement
 * Serializable so that an ObjBean graph can be written with Java serialization, which needs every
 * field's type to be serializable as well. Every member is a plain field with a getter and setter;
 * no value is checked or derived.
 */
package com.android.baselibrary.userinfo;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;

/**
 * The answer of a login: the user's ids and token, flags, and profile (userInfo). Stored as it is
 * under "sp_login_object" while the user is signed in.
 */
public class LoginBean extends BaseBean {

    /**
     * Null until set; check it before reading any field of obj.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so it can be created and serialized without a LoginBean. Java derives the
     * serial version from the class shape, so adding, removing or retyping a field makes copies
     * serialized before the change fail to read with InvalidClassException.
     */
    public static class ObjBean implements Serializable {
        private String uid;
        private String token;
        private String cid;
        /**
         * isCer, isRenter and isHaveNewPackage are primitive ints that read as 0 when absent;
         * their meanings are not defined here.
         */
        private int isCer;
        private int isRenter;
        private int isHaveNewPackage;
        private String degreeInfo;
        /**
         * Refers to the nested HuanxinBean below, not the package's separate HuanXinBean class
         * (capital X), which has only a getter.
         */
        private HuanxinBean huanxin;
        /**
         * May be null, so reach the profile fields through a null check.
         */
        private UserInfoBean userInfo;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public int getIsCer() {
            return isCer;
        }

        public void setIsCer(int isCer) {
            this.isCer = isCer;
        }

        public int getIsRenter() {
            return isRenter;
        }

        public void setIsRenter(int isRenter) {
            this.isRenter = isRenter;
        }

        public int getIsHaveNewPackage() {
            return isHaveNewPackage;
        }

        public void setIsHaveNewPackage(int isHaveNewPackage) {
            this.isHaveNewPackage = isHaveNewPackage;
        }

        public String getDegreeInfo() {
            return degreeInfo;
        }

        public void setDegreeInfo(String degreeInfo) {
            this.degreeInfo = degreeInfo;
        }

        public HuanxinBean getHuanxin() {
            return huanxin;
        }

        public void setHuanxin(HuanxinBean huanxin) {
            this.huanxin = huanxin;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Profile fields; the bind and password flags are strings, and this class neither parses nor
     * checks them.
     */
    public static class UserInfoBean implements Serializable {
        private String nickname;
        private String avatar;
        /**
         * A primitive int, 0 when unset.
         */
        private int sex;
        private String birthYear;
        private String mobilePhone;
        private String realName;
        private String idcardNum;
        /**
         * A boxed Long, so it can be null, and unboxing getUpdateTime() into a long then throws
         * NullPointerException.
         */
        private Long updateTime;
        private String wxIsBind;
        private String qqIsBind;
        private String wbIsBind;
        private String phoneIsBind;
        private String isHavePassword;
        private String occupation_icon_url;
        private String occupation_tag_id;
        private String occupation_tag_name;
        private String interest_tag_ids;
        private String interest_tag_name;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public String getWxIsBind() {
            return wxIsBind;
        }

        public void setWxIsBind(String wxIsBind) {
            this.wxIsBind = wxIsBind;
        }

        public String getQqIsBind() {
            return qqIsBind;
        }

        public void setQqIsBind(String qqIsBind) {
            this.qqIsBind = qqIsBind;
        }

        public String getWbIsBind() {
            return wbIsBind;
        }

        public void setWbIsBind(String wbIsBind) {
            this.wbIsBind = wbIsBind;
        }

        public String getPhoneIsBind() {
            return phoneIsBind;
        }

        public void setPhoneIsBind(String phoneIsBind) {
            this.phoneIsBind = phoneIsBind;
        }

        public String getIsHavePassword() {
            return isHavePassword;
        }

        public void setIsHavePassword(String isHavePassword) {
            this.isHavePassword = isHavePassword;
        }

        public String getOccupation_icon_url() {
            return occupation_icon_url;
        }

        public void setOccupation_icon_url(String occupation_icon_url) {
            this.occupation_icon_url = occupation_icon_url;
        }

        public String getOccupation_tag_id() {
            return occupation_tag_id;
        }

        public void setOccupation_tag_id(String occupation_tag_id) {
            this.occupation_tag_id = occupation_tag_id;
        }

        public String getOccupation_tag_name() {
            return occupation_tag_name;
        }

        public void setOccupation_tag_name(String occupation_tag_name) {
            this.occupation_tag_name = occupation_tag_name;
        }

        public String getInterest_tag_ids() {
            return interest_tag_ids;
        }

        public void setInterest_tag_ids(String interest_tag_ids) {
            this.interest_tag_ids = interest_tag_ids;
        }

        public String getInterest_tag_name() {
            return interest_tag_name;
        }

        public void setInterest_tag_name(String interest_tag_name) {
            this.interest_tag_name = interest_tag_name;
        }
    }

    /**
     * Serializable because ObjBean holds one; a non-serializable field type would make serializing
     * ObjBean throw NotSerializableException.
     */
    public static class HuanxinBean implements Serializable {
        private String huanxinName;

        public String getHuanxinName() {
            return huanxinName;
        }

        public void setHuanxinName(String huanxinName) {
            this.huanxinName = huanxinName;
        }
    }
}
