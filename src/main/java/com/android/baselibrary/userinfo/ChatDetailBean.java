/*
 * Describes the asking user and the target group as plain fields, each with a getter and setter;
 * nothing is checked here.
 */
package com.android.baselibrary.userinfo;

/**
 * Who is asking customer service: name, phone and city of the user and the service group to reach.
 */
public class ChatDetailBean {

    /**
     * BeanToMapUtil.objectToMap uses field names as map keys, so these underscore names would
     * become the keys and renaming a field would rename its key.
     */
    private String real_name;
    private String source;
    private String groupid;
    private String uid;
    private String phone_code;
    private String city_code;
    /**
     * Codes and names are all strings; nothing here checks that city_code and city_name agree.
     */
    private String city_name;
    private String district_code;
    private String circle_code;
    /** The customer-service agent to reach (0: any of the group). */
    private long staffid;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getCircle_code() {
        return circle_code;
    }

    public void setCircle_code(String circle_code) {
        this.circle_code = circle_code;
    }

    /**
     * staffid is a primitive long, so objectToMap always includes it (0 when unset) and
     * checkFieldValueNull never counts it as missing.
     */
    public long getStaffid() {
        return staffid;
    }

    public void setStaffid(long staffid) {
        this.staffid = staffid;
    }
}
